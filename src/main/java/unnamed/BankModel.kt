package unnamed

import com.garrilix.common.bean.qcjb.YIDunAuthBean
import com.garrilix.common.network.ApiCallback
import com.garrilix.common.network.NetworkClient
import com.garrilix.walk.consdef.ModelRequestType

/**
 * Verifies the user's phone with the tokens of the one-tap login (一键登录认证). The listener gets
 * the server's answer, or the failure message, with this model's request code.
 */
class BankModel(private val listener: ResultCallback<Any>) : ApiCallback<YIDunAuthBean.Result> {

    val requestCode: Int = ModelRequestType.NEW_USER_AUTH_MODEL.ordinal

    /** Same as requestCode, for the callers that use this name. */
    val tag: Int = requestCode

    private val client = NetworkClient()

    /**
     * submitPhone and bind send the same request, and both answer with this model's request code.
     */
    fun submitPhone(uid: String?, token: String?, accessToken: String?) {
        client.verifyPhone(uid, token, accessToken, this)
    }

    fun bind(uid: String?, token: String?, accessToken: String?) {
        client.verifyPhone(uid, token, accessToken, this)
    }

    /**
     * The verdict is the reply's code (NetworkClient.PHONE_VERIFIED); a reply without a body
     * still hands the listener a result, with the server's message.
     */
    override fun onSuccess(result: YIDunAuthBean.Result?, code: Int, msg: String?) {
        // The listener never gets null: an empty body becomes a result built from the message, or
        // from "" when that is null too.
        listener.onSuccess(result ?: YIDunAuthBean.Result(msg ?: ""), requestCode)
    }

    override fun onError(serverError: Boolean, code: Int, msg: String?) {
        // The server's code is dropped; only the message, possibly null, reaches the listener.
        listener.onFailure(msg, requestCode)
    }
}
