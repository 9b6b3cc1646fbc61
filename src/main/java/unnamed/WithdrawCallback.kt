/*
 * A withdrawal result callback: success passes a WithdrawResult that may be null, and failure
 * passes an error string.
 */
package unnamed

import com.garrilix.common.bean.walk.WithdrawResult

interface WithdrawCallback {
    fun onSuccess(withdrawResult: WithdrawResult?)
    fun onError(error: String)
}
