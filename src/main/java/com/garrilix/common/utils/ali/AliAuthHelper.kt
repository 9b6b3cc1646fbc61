package com.garrilix.common.utils.ali

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.AuthTask
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.event.AuthResultEvent
import com.garrilix.common.network.ApiCallback
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.LoginSession
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.WalkApi
import unnamed.UserManager

/**
 * 支付宝授权: runs the Alipay SDK with the auth string the server signed, then hands the account to
 * the server — bound to the logged-in user, or, without one, as the login by Alipay (the session
 * it sends back is kept). success gets the step that was done; fail gets the reason.
 */
object AliAuthHelper {

    /**
     * resultStatus values from the SDK: auth finished, and cancelled by the user.
     */
    private const val STATUS_DONE = "9000"
    private const val STATUS_CANCELLED = "6001"

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun auth(activity: Activity, authInfo: String, success: (AuthResultEvent) -> Unit, fail: (String?) -> Unit) {
        // The SDK blocks while Alipay is open, so it must not run on the main thread.
        Thread {
            // A null answer becomes an empty map, which fails the status check and ends in fail.
            val answer = AuthTask(activity).authV2(authInfo, true) ?: emptyMap()
            // Both callbacks therefore run on the main thread, here and in the network replies.
            mainHandler.post { onSdkAnswer(answer, success, fail) }
        }.start()
    }

    private fun onSdkAnswer(answer: Map<String, String>, success: (AuthResultEvent) -> Unit, fail: (String?) -> Unit) {
        val status = answer["resultStatus"]
        val fields = parseResult(answer["result"])
        val authCode = fields["auth_code"]
        // All three are needed: the SDK status, result_code inside the result text, and a
        // non-empty auth code.
        if (status != STATUS_DONE || fields["result_code"] != "200" || authCode.isNullOrEmpty()) {
            // Only a cancel gets its own message; every other failure gets the generic one.
            fail(if (status == STATUS_CANCELLED) "已取消授权" else "授权失败")
            return
        }
        // Falls back to user_id when the result has no alipay_open_id, and to an empty string when
        // it has neither.
        val openId = fields["alipay_open_id"] ?: fields["user_id"] ?: ""
        val user = UserManager.getInstance()
        if (user.isLogin) {
            val params = mapOf("user_id" to user.userId, "alipay_open_id" to openId, "auth_code" to authCode)
            ApiClient.enqueue(ApiClient.service().aliPayUserAuth(ApiClient.header(), params),
                object : ApiCallback<BaseRequestModel> {
                    override fun onSuccess(result: BaseRequestModel?, code: Int, msg: String?) {
                        // The reply body is not read; any success reply counts as bound.
                        success(AuthResultEvent("alipay", "bind", openId))
                    }

                    override fun onError(serverError: Boolean, code: Int, msg: String?) {
                        // The server's message is passed on as is and may be null.
                        fail(msg)
                    }
                })
        } else {
            val credentials = mapOf("auth_code" to authCode, "alipay_open_id" to openId)
            NetworkClient().login("alipay", credentials, object : ApiCallback<WalkApi.LoginResult> {
                override fun onSuccess(result: WalkApi.LoginResult?, code: Int, msg: String?) {
                    // Saved before success is called, so the callback runs after the session is
                    // stored.
                    LoginSession.save(result)
                    success(AuthResultEvent("alipay", "login", openId))
                }

                override fun onError(serverError: Boolean, code: Int, msg: String?) {
                    fail(msg)
                }
            })
        }
    }

    /** "success=true&auth_code=x&..." as name -> value. */
    private fun parseResult(result: String?): Map<String, String> {
        if (result.isNullOrEmpty()) return emptyMap()
        return result.split("&").mapNotNull { pair ->
            val eq = pair.indexOf('=')
            // Splits at the first '=' only, so values containing '=' stay whole; pairs with no
            // name are skipped and surrounding quotes dropped. Example: result_code="200" gives
            // result_code -> 200.
            if (eq <= 0) null else pair.substring(0, eq) to pair.substring(eq + 1).trim('"')
        }.toMap()
    }
}
