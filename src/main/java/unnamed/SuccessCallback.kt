package unnamed

import com.garrilix.common.network.ApiCallback

/**
 * A request whose caller only wants the result: success gets it, a failure is dropped.
 * Handed to ApiClient.enqueue directly.
 */
class SuccessCallback<T>(val success: (T) -> Unit) : ApiCallback<T> {

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: T?, code: Int, msg: String?) {
        // A null result is passed on as null; success must accept null despite its type.
        success(result as T)
    }

    override fun onError(serverError: Boolean, code: Int, msg: String?) {
    }
}
