package unnamed

import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.network.ApiCallback

/**
 * A request's two outcomes as lambdas: success gets the result, error gets the failure with the
 * server's code (or ApiClient.NETWORK_ERROR) and message. Handed to ApiClient.enqueue directly.
 */
class CallbackPair<T>(
    val success: (T) -> Unit,
    val error: (RequestFailModel) -> Unit
) : ApiCallback<T> {

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: T?, code: Int, msg: String?) {
        // A null result is passed on through the unchecked cast, so success can receive null.
        success(result as T)
    }

    override fun onError(serverError: Boolean, code: Int, msg: String?) {
        // serverError is dropped, and a null message becomes empty.
        error(RequestFailModel(code, msg ?: ""))
    }
}
