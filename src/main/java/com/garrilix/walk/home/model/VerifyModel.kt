package com.garrilix.walk.home.model

import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.network.ApiCallback
import com.garrilix.common.network.NetworkClient
import com.garrilix.walk.consdef.ModelRequestType
import retrofit2.Call

import unnamed.ResultCallback

/**
 * 易盾验证码校验
 */
class VerifyModel(private val listener: ResultCallback<Any>) {
    val requestCode: Int = ModelRequestType.NEW_YI_DUN_VERIFY_MODEL.ordinal
    /** Same as requestCode, for the callers that use this name. */
    val tag: Int = requestCode
    private val networkClient = NetworkClient()
    private var pending: Call<*>? = null

    /** Checks the captcha result token (validate) of captcha captchaId. */
    fun verify(token: String, captchaId: String) {
        pending?.cancel()
        var call: Call<*>? = null
        call = networkClient.verifyCaptcha(token, captchaId, object : ApiCallback<YiDunVerifyBean> {
            override fun onSuccess(result: YiDunVerifyBean?, code: Int, msg: String?) {
                if (call?.isCanceled == true) return
                listener.onSuccess(result, requestCode)
            }

            override fun onError(serverError: Boolean, code: Int, msg: String?) {
                if (call?.isCanceled == true) return
                listener.onFailure(msg, requestCode)
            }
        })
        pending = call
    }

    /** Same request as verify. */
    fun submit(validate: String, captchaId: String) {
        verify(validate, captchaId)
    }

    /** Whether the user has already passed the captcha. */
    fun load() {
        networkClient.fetchCaptchaState(object : ApiCallback<YiDunVerifyBean> {
            override fun onSuccess(result: YiDunVerifyBean?, code: Int, msg: String?) {
                listener.onSuccess(result, requestCode)
            }

            override fun onError(serverError: Boolean, code: Int, msg: String?) {
                listener.onFailure(msg, requestCode)
            }
        })
    }

    /** Drops a check still under way, so its answer is not delivered. */
    fun reset() {
        pending?.cancel()
        pending = null
    }
}
