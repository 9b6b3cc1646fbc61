package com.garrilix.answer.mvvm.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.event.AnswerEvent
import com.garrilix.common.network.ApiRequest
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.utils.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.BindCallback
import unnamed.BindView
import unnamed.CallbackPair
import unnamed.ResultCallback
import unnamed.UserManager
import com.garrilix.common.bean.tx.WechatBean
import unnamed.WechatBindRequest
import unnamed.WechatInfoRequest

/**
 * The wallet: balance and level-withdraw rules, the two-step withdrawal, WeChat binding, captcha
 * and phone checks, and free energy.
 */
class UserWalletViewModel : BaseViewModel() {

    /**
     * Null until the first load; a failed load carries only errMsg.
     */
    val walletData = MutableLiveData<ApiResponse<AnswerWithdrawBean.Result>?>()

    // 提现结果 (null when the request failed; the server's message is in withdrawErrorMsg)
    val withdrawResultLiveData = MutableLiveData<WithdrawResultBean.Result?>()
    val withdrawErrorMsg = MutableLiveData<String?>()

    // 报名闯关 "1" = signed up
    val withdrawStatus = MutableLiveData<String?>()
    val takeLivesLiveData = MutableLiveData<TakeLivesBean.Result?>()
    val bindWxLiveData = MutableLiveData<Boolean>()
    val phoneVerifyLiveData = MutableLiveData<Boolean>()
    /**
     * Has no initial value, so observers hear nothing until a captcha passes.
     */
    val yiDunVerifyLiveData = MutableLiveData<YiDunVerifyBean.Result>()
    val yiDunVerifyErrorLiveData = MutableLiveData<YiDunVerifyErrorBean.Result?>()

    fun loadWallet() {
        // setValue must run on the main thread, so these callbacks have to arrive there.
        ApiRequest.from(this).withdrawPage(CallbackPair(success = {
            walletData.value = ApiResponse.success(it)
        }, error = {
            walletData.value = ApiResponse.error(it.errMsg)
        }))
    }

    /**
     * 提现: showAccount "1" is the check before paying, "2" pays out; withdrawType "1" WeChat,
     * "2" Alipay.
     */
    fun withdraw(showAccount: String, withdrawId: String, withdrawType: String) {
        // The message is set before the result, so an observer of the result reads the message
        // that goes with it.
        ApiRequest.from(this).withdraw(showAccount, withdrawId, withdrawType, CallbackPair(success = {
            withdrawErrorMsg.value = null
            withdrawResultLiveData.value = it
        }, error = {
            withdrawErrorMsg.value = it.errMsg
            withdrawResultLiveData.value = null
        }))
    }

    /** 拉起微信授权; the code comes back as BindWXEvent with AUTH_POSITION */
    fun startAuth(activity: Activity) {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // The state carries AUTH_POSITION so the returned code can be routed back to this page.
        req.state = "wechat_sdk_bind_${AnswerEvent.AUTH_POSITION}"
        val api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false)
        api.registerApp("YOUR_WECHAT_APP_ID")
        api.sendReq(req)
        AppConfig.setLeaveApp(true)
    }

    /** 微信授权码 → 微信资料 → 绑定 */
    fun bindWx(code: String?) {
        // Two steps: fetch the profile, then bind it to the current user; a failure at either step
        // posts false.
        WechatInfoRequest(object : BindView {
            override fun onSuccess(bean: WechatBean) {
                WechatBindRequest(object : BindCallback {
                    override fun onFail(code: Int, msg: String?) {
                        bindWxLiveData.value = false
                    }

                    override fun onBindResult(code: Int, msg: String?) {
                        // Any bind result, whatever its code, posts true; only onFail posts false.
                        bindWxLiveData.value = true
                    }
                }).bind(UserManager.getInstance().getUserId(), bean)
            }

            override fun onBindWechatFail(msg: String?) {
                bindWxLiveData.value = false
            }
        }).request(code ?: "")
    }

    /** 一键认证: true when the server says the phone is verified */
    fun submitPhone(token: String, accessCode: String) {
        // A failure is toasted and also posts false, so observers always get an answer.
        ApiRequest.from(this).oneClickAuth(token, accessCode, CallbackPair(success = {
            phoneVerifyLiveData.value = true
        }, error = {
            ToastUtils.show(it.errMsg)
            phoneVerifyLiveData.value = false
        }))
    }

    fun verifyCaptcha(validate: String, captchaId: String) {
        // A null result posts nothing, and a failure only toasts, so observers can wait with no
        // reply.
        ApiRequest.from(this).verifyCaptcha(validate, captchaId, CallbackPair(success = {
            if (it != null) yiDunVerifyLiveData.value = it
        }, error = {
            ToastUtils.show(it.errMsg)
        }))
    }

    /** 验证码失败: recorded by the server, which says when the tries are used up */
    fun onVerifyFailed() {
        // Null means the report failed, not that tries remain.
        ApiRequest.from(this).reportVerifyError(CallbackPair(success = {
            yiDunVerifyErrorLiveData.value = it
        }, error = {
            yiDunVerifyErrorLiveData.value = null
        }))
    }

    /** 限时活动 报名闯关 */
    fun watchAd() {
        ApiRequest.from(this).signupActivity(ResultCallback(callback = { result ->
            withdrawStatus.value = result?.bm_is_success ?: "0"
            if (result?.bm_is_success == "1") {
                ToastUtils.show("报名成功")
            } else {
                // An empty server message falls back to 报名失败.
                ToastUtils.show(result?.msg?.takeIf { it.isNotEmpty() } ?: "报名失败")
            }
        }))
    }

    fun takeFreeLives() {
        // A failure is toasted and posts null, so the observer must handle a null result.
        ApiRequest.from(this).takeLives(CallbackPair(success = {
            takeLivesLiveData.value = it
        }, error = {
            ToastUtils.show(it.errMsg)
            takeLivesLiveData.value = null
        }))
    }
}
