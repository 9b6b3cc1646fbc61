package com.garrilix.common.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.garrilix.common.app.AppConfig

/**
 * Toasts shown on the main thread with the app context. A new toast replaces the one still on
 * screen, so quick successive messages do not queue up.
 */
object ToastUtils {

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Read and written only inside runOnMain blocks, so it needs no lock.
     */
    private var current: Toast? = null

    /**
     * @param short false shows the message for the long duration
     * @param center true places the message in the middle of the screen
     */
    @JvmStatic
    @JvmOverloads
    fun show(msg: String?, short: Boolean = true, center: Boolean = false) {
        // Null or empty messages show no toast.
        if (msg.isNullOrEmpty()) return
        runOnMain {
            val toast = Toast.makeText(
                AppConfig.appContext, msg, if (short) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
            )
            if (center) toast.setGravity(Gravity.CENTER, 0, 0)
            replace(toast)
        }
    }

    @JvmStatic
    fun showLong(msg: String?) = show(msg, false)

    /**
     * Debug message: always logged under the tag, shown as a toast only in debuggable builds.
     */
    @JvmStatic
    fun show(tag: String, msg: String) {
        Log.d(tag, msg)
        // Release builds only log the message.
        if (AppConfig.isDebug()) {
            show(msg)
        }
    }

    /**
     * Shows a ready-made view as a centred toast; without a context the app context is used.
     */
    @JvmStatic
    fun showView(context: Context?, view: View) {
        runOnMain {
            @Suppress("DEPRECATION")
            val toast = Toast(context ?: AppConfig.appContext).apply {
                // Custom-view toasts are deprecated and, on newer Android, not shown while the app
                // is in the background.
                this.view = view
                duration = Toast.LENGTH_SHORT
                setGravity(Gravity.CENTER, 0, 0)
            }
            replace(toast)
        }
    }

    private fun replace(toast: Toast) {
        // Cancelling the toast still shown or queued lets the new one appear at once.
        current?.cancel()
        current = toast
        toast.show()
    }

    private fun runOnMain(block: () -> Unit) {
        // On the main thread the toast is made at once; from other threads it is posted and
        // appears after the caller has returned.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}
