package unnamed

import android.os.Handler
import android.os.Looper

/** Runs tasks on the main thread. */
object MainThreadHandler {

    /**
     * Bound to the main looper, so tasks run on the main thread whichever thread posts them.
     */
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(task: SafeRunnable) {
        handler.post(task)
    }

    @JvmStatic
    fun postDelayed(task: SafeRunnable, delayMillis: Long) {
        handler.postDelayed(task, delayMillis)
    }
}
