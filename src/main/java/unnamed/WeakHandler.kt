package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/**
 * A main-thread Handler that holds its callback weakly, so pending messages do not keep a
 * finished page alive; messages that arrive after the callback is gone are dropped.
 */
class WeakHandler(callback: MessageCallback) : Handler(Looper.getMainLooper()) {

    interface MessageCallback {
        fun handleMsg(msg: Message)
    }

    private val callbackRef = WeakReference(callback)

    override fun handleMessage(msg: Message) {
        callbackRef.get()?.handleMsg(msg)
    }
}
