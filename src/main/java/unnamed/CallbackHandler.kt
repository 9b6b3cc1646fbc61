package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message

/** A Handler on the given looper that passes each message to a function. */
class CallbackHandler(looper: Looper, private val onMessage: (Message) -> Unit) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        // Every message runs on the given looper's thread, whichever thread sent it.
        onMessage(msg)
    }
}
