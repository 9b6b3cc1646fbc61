package unnamed

import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.NetworkClient

/**
 * The server side of the NetEase captcha before a withdrawal. validate sends the captcha's token
 * and the rule's captcha id (a YiDunVerifyBean reaches onSuccess); start records a failed or
 * abandoned captcha (a YiDunVerifyErrorBean reaches onSuccess, saying whether the attempts are
 * used up).
 */
class CaptchaPresenter(private val callback: Callback2<Any?>) {

    fun start() {
        val call = ApiClient.service().reportVerifyError(ApiClient.header(), emptyMap())
        // Both requests answer through the same callback; the bean type reaching onSuccess tells
        // them apart.
        ApiClient.enqueue(call, NetworkClient.of(callback))
    }

    fun validate(validate: String, captchaId: String?) {
        // A missing captcha id is sent as an empty string.
        val params = mapOf("validate" to validate, "captcha_id" to (captchaId ?: ""))
        val call = ApiClient.service().verifyYiDun(ApiClient.header(), params)
        ApiClient.enqueue(call, NetworkClient.of(callback))
    }
}
