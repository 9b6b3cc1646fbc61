/*
 * Adapts a one-argument callback to RtaChecker.RtaCallback: on success only the data is passed on
 * and the action and message are dropped, while errors are only logged under the tag serverError.
 */
package unnamed

import android.util.Log

class CallbackObserver<T>(private val onSuccessCallback: CalendarChangeCallback<T, Unit>) : RtaChecker.RtaCallback<T> {
    override fun onSuccess(data: T, action: Int, msg: String?) {
        onSuccessCallback.invoke(data)
    }
    override fun onError(isCommand: Boolean, code: Int, msg: String?) {
        Log.d("serverError", "createObserver: ${isCommand},${code},${msg}")
    }
}
