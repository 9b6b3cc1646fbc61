package com.garrilix.common.network

import androidx.lifecycle.ViewModel
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.ApplyWithdrawBean
import com.garrilix.common.bean.qcjb.BindMobileBean
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.GameTaskResultBean
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.bean.qcjb.SendCodeBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WechatAuthBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YIDunAuthBean
import unnamed.CallbackPair
import unnamed.ResultCallback
import unnamed.RtaChecker

/**
 * The requests of the 千元闯关 home page, its dialogs and its wallet, made for one view model:
 * ApiRequest.from(viewModel).answerHome(CallbackPair(...)). Replies arrive on the main thread
 * while the view model lives (see ViewModelCalls).
 */
class ApiRequest private constructor(private val viewModel: ViewModel) {

    companion object {
        /** Code Yidun/oneclick answers with when the phone is verified. */
        const val PHONE_VERIFIED_CODE = 211

        /**
         * A new ApiRequest per call; it holds only the view model, so keeping one around saves
         * nothing.
         */
        @JvmStatic
        fun from(viewModel: ViewModel): ApiRequest = ApiRequest(viewModel)
    }

    /**
     * Read on every request, so a changed base URL or reset() applies to the next call.
     */
    private val service get() = ApiClient.service()

    /**
     * Built per request, so a token saved after login goes out with the next call.
     */
    private fun header() = ApiClient.header()

    /** 首页信息 */
    fun answerHome(callback: CallbackPair<AnswerHomeBean.Result?>) {
        // Endpoints without fields still get an empty form map.
        ViewModelCalls.enqueue(viewModel, service.getAnswerHome(header(), emptyMap()), callback)
    }

    /** 报名闯关 */
    fun signupActivity(callback: ResultCallback<SignupActivityBean.Result?>) {
        ViewModelCalls.enqueue(viewModel, service.signupActivity(header(), emptyMap()), callback)
    }

    /** 闯关结果 */
    fun answerResult(callback: CallbackPair<AnswerQYResultBean.Result?>) {
        ViewModelCalls.enqueue(viewModel, service.getAnswerQYResult(header(), emptyMap()), callback)
    }

    /** 跑马灯 */
    fun answerRollingList(callback: CallbackPair<AnswerRollingBean.Result?>) {
        ViewModelCalls.enqueue(viewModel, service.getBroadcastList(header(), emptyMap()), callback)
    }

    /** 首页签到列表 */
    fun answerSignInList(callback: CallbackPair<AnswerSignInBean.Result?>) {
        ViewModelCalls.enqueue(viewModel, service.getSignInPage(header(), emptyMap()), callback)
    }

    /**
     * 首页签到: type "1" normal, "2" after a video (the larger reward); day is the day of the
     * seven being signed.
     */
    fun answerSignIn(type: String, day: String, callback: CallbackPair<SignInResultBean.Result?>) {
        // type and day go out as given; nothing here checks them.
        val params = mapOf("type" to type, "day" to day)
        ViewModelCalls.enqueue(viewModel, service.getSignInResult(header(), params), callback)
    }

    /** 免费领能量 */
    fun takeLives(callback: CallbackPair<TakeLivesBean.Result?>) {
        ViewModelCalls.enqueue(viewModel, service.getUserLives(header(), emptyMap()), callback)
    }

    /** 排行榜: the reply carries both the level and the money ranking */
    fun rank(type: String, callback: CallbackPair<RankBean.Result?>) {
        // type is still sent although the reply holds both rankings.
        ViewModelCalls.enqueue(viewModel, service.getRank(header(), mapOf("type" to type)), callback)
    }

    /** 任务列表: is_new "1" today's tasks, "2" growth tasks */
    fun gameTaskList(isNew: String, callback: CallbackPair<GameTaskBean.Result?>) {
        ViewModelCalls.enqueue(viewModel, service.getTaskList(header(), mapOf("is_new" to isNew)), callback)
    }

    /** 领取任务红包 */
    fun gameTaskRed(taskId: String, callback: CallbackPair<GameTaskResultBean.Result?>) {
        ViewModelCalls.enqueue(viewModel, service.getTaskReward(header(), mapOf("task_id" to taskId)), callback)
    }

    /** 发送短信验证码 */
    fun sendVerifyCode(phone: String, callback: CallbackPair<SendCodeBean.Result?>) {
        ViewModelCalls.enqueue(viewModel, service.sendVerifyCode(header(), mapOf("phone" to phone)), callback)
    }

    /** 绑定手机号: the phone and the SMS code sent to it */
    fun bindMobile(phone: String, yzm: String, callback: CallbackPair<BindMobileBean.Result?>) {
        // phone and yzm go out unchanged; neither is checked here.
        val params = mapOf("phone" to phone, "yzm" to yzm)
        ViewModelCalls.enqueue(viewModel, service.bindPhone(header(), params), callback)
    }

    /** 绑定微信: the WeChat profile; gender is "男" or "女" */
    fun wechatAuth(
        nickName: String,
        openid: String,
        province: String,
        avatarUrl: String,
        city: String,
        gender: String,
        unionid: String,
        callback: CallbackPair<WechatAuthBean?>
    ) {
        // The server's field names differ from the parameters: avatarUrl goes as headimgurl,
        // gender as sex, nickName as nickname.
        val params = mapOf(
            "nickname" to nickName,
            "openid" to openid,
            "province" to province,
            "headimgurl" to avatarUrl,
            "city" to city,
            "sex" to gender,
            "unionid" to unionid
        )
        ViewModelCalls.enqueue(viewModel, service.bindWechat(header(), params), callback)
    }

    /** 支付宝授权字符串 */
    fun alipayAuth(callback: CallbackPair<AlipayAuthBean.Result?>) {
        ViewModelCalls.enqueue(viewModel, service.getAlipayAuth(header(), emptyMap()), callback)
    }

    /** 绑定支付宝: what the Alipay SDK returned after authorisation */
    fun alipayBind(
        userId: String,
        alipayOpenId: String,
        authCode: String,
        callback: RtaChecker.RtaCallback<BaseRequestModel?>
    ) {
        val params = mapOf("user_id" to userId, "alipay_open_id" to alipayOpenId, "auth_code" to authCode)
        // The one request here whose callback is an RtaChecker.RtaCallback; it still goes through
        // ViewModelCalls.
        ViewModelCalls.enqueue(viewModel, service.aliPayUserAuth(header(), params), callback)
    }

    /** 申请提现 闯关奖金: the phone bound, and pay_type "1" WeChat or "2" Alipay */
    fun applyWithdraw(phone: String, payType: String, callback: CallbackPair<ApplyWithdrawBean.Result?>) {
        // payType is sent as pay_type with no check against "1" or "2".
        val params = mapOf("phone" to phone, "pay_type" to payType)
        ViewModelCalls.enqueue(viewModel, service.applyWithdraw(header(), params), callback)
    }

    /** 提现页面信息 */
    fun withdrawPage(callback: CallbackPair<AnswerWithdrawBean.Result?>) {
        ViewModelCalls.enqueue(viewModel, service.cashWithdrawYm(header(), emptyMap()), callback)
    }

    /**
     * 提现: prepay "1" only checks the withdrawal (the reply's prepay "1" says it may go on),
     * "2" pays out; payType "1" WeChat, "2" Alipay.
     */
    fun withdraw(prepay: String, withdrawId: String, payType: String, callback: CallbackPair<WithdrawResultBean.Result?>) {
        // Each stage is a separate request; this sends whichever prepay it is given.
        val params = mapOf("prepay" to prepay, "withdraw_id" to withdrawId, "pay_type" to payType)
        ViewModelCalls.enqueue(viewModel, service.getWithdrawResult(header(), params), callback)
    }

    /** 易盾验证码 校验: the captcha's validate token and the rule's captcha id */
    fun verifyCaptcha(validate: String, captchaId: String, callback: CallbackPair<YiDunVerifyBean.Result?>) {
        val params = mapOf("validate" to validate, "captcha_id" to captchaId)
        ViewModelCalls.enqueue(viewModel, service.verifyYiDun(header(), params), callback)
    }

    /** 易盾验证码 失败记录 */
    fun reportVerifyError(callback: CallbackPair<YiDunVerifyErrorBean.Result?>) {
        ViewModelCalls.enqueue(viewModel, service.reportVerifyError(header(), emptyMap()), callback)
    }

    /**
     * 易盾 一键认证: the one-pass login token and access code; the server answers
     * PHONE_VERIFIED_CODE when the phone is verified, which counts as success here.
     */
    fun oneClickAuth(token: String, accessToken: String, callback: CallbackPair<YIDunAuthBean.Result?>) {
        val params = mapOf("token" to token, "access_token" to accessToken)
        // PHONE_VERIFIED_CODE is passed as an extra success code; 200 still counts as success too.
        ViewModelCalls.enqueue(viewModel, service.oneClickAuth(header(), params), callback, PHONE_VERIFIED_CODE)
    }
}
