/*
 * Drives a red-packet withdrawal for the home screen, from loading the user's withdrawal info to
 * showing a success dialog. loadBindState asks NewWithdrawMoneyModel for the info, and onResult
 * passes it to dispatchWithdrawInfo, which picks the payout channel and then clears gates in
 * order: account binding, then the NetEase YiDun captcha, then phone verification. Each gate's
 * success handler clears its flag on the cached withdrawInfo and runs dispatchWithdrawInfo again,
 * so the same checks repeat until none is left and submitWithdraw is sent. All model replies come
 * back through onResult and onFailure, matched by request code. The callback gets 0 when the host
 * must handle phone verification and 1 when a step fails.
 */
package com.garrilix.walk.home.presenter

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.GuideCheckEvent
import com.garrilix.common.utils.*
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.dialogk.KNewTxSuccessDialog
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.model.AccountBindModel
import com.garrilix.walk.home.model.NewWithdrawMoneyModel
import com.garrilix.walk.home.model.VerifyModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import org.greenrobot.eventbus.EventBus
import unnamed.AlipayAuthPresenter
import unnamed.BankModel
import unnamed.BindAccountPresenter
import unnamed.BindResultCallback
import unnamed.BindView
import com.garrilix.common.utils.*
import unnamed.LogUtil
import unnamed.OneKeyLoginManager
import unnamed.ResultCallback
import unnamed.UserManager
import unnamed.isAlive

/**
 * Acts as the result sink for all four models and as the view/callback for the binding presenters,
 * so every asynchronous step lands back in this object.
 */
class HongBaoTxPresenter(val activity: Activity, private val callback: (Int) -> Unit) : ResultCallback<Any>,
    BindView, BindResultCallback {

    private val tag = "HongBaoTxPresenter"

    private val withdrawModel = NewWithdrawMoneyModel(this)
    private var bindPresenter = BindAccountPresenter(activity,this)
    private var authPresenter = AlipayAuthPresenter(activity,this)

    /**
     * Sends the actual withdrawal; its reply carries txModel.requestCode.
     */
    private val txModel = AccountBindModel(this)
    private val captchaModel = VerifyModel(this)
    private val phoneModel = BankModel(this)

    /**
     * Built on the first captcha and reused for every later one.
     */
    private var captchaListener: CaptchaListener? = null

    /**
     * The latest withdrawal info. Its flags are changed in place as gates pass, and it is sent
     * through dispatch again after each one.
     */
    private var withdrawInfo: HomeWithdrawMoneyInfo? = null

    /**
     * Channel chosen by the last dispatch, copied into the WithdrawResult so the success dialog
     * shows the right one.
     */
    private var txType = 1

    init {
        // The block given here opens the SMS verification screen through openMessageAuth.
        OneKeyLoginManager.getInstance().initAndPrefetch(activity) {
            openMessageAuth("", "")
        }
    }

    /**
     * Null input is ignored, so a missing reply leaves withdrawInfo unchanged.
     */
    private fun dispatchWithdrawInfo(data: HomeWithdrawMoneyInfo?) {
        if (data == null) return
        // Amounts of 0.3 or more default to channel 1 unless only Alipay is bound. Smaller amounts
        // always use channel 2. Example: money 0.5 with Alipay bound and WeChat unbound gives 2,
        // money 0.5 with both bound gives 1, and money 0.2 gives 2 whatever is bound.
        if (data.money >= 0.3){
            if (data.isBind_ali  && !data.isBind_wx) {
                data.txType = 2
            } else {
                data.txType = 1
            }
        } else {
            data.txType = 2
        }
        // The choice is stored before any early return, so a later bound callback sends this same
        // object through again.
        txType = data.txType
        withdrawInfo = data
        when (data.txType) {
            1 -> {
                if(!data.isBind_wx) {
                    // Marks the app as being left, then starts WeChat binding. onWechatBound sets
                    // the flag and runs dispatch again.
                    AppConfig.setLeaveApp(true)
                    bindPresenter.startBind(tag)
                    return
                }
            }
            2 -> {
                // Unbound Alipay stops here. Dispatch only resumes through onAlipayBound.
                if (!data.isBind_ali) {
                    AppConfig.setLeaveApp(true)
                    authPresenter.release()
                    return
                }
            }
        }

        // The captcha check comes before the phone check, so both flags must be cleared in turn
        // before submission.
        if (data.isIs_verify_captcha) {
            showCaptcha(data)
            return
        }

        if (data.isIs_verify_phone) {
            // Phone verification is handed to the host through callback(0). onPhoneVerifyDone
            // later clears the flag.
            callback(0)
            return
        }
        // money is sent as Double.toString and the channel as its number in text.
        submitWithdraw(data.money.toString(), "${data.txType}")
    }

    fun submitWithdraw(money:String?,txType:String?) {
        // Nothing is sent if either value is null or empty.
        if (!TextUtils.isEmpty(money) && !TextUtils.isEmpty(txType)) {
            txModel.withdraw(UserManager.getInstance().userId, money, txType)
        }
    }

    fun submitCode(code: String) {
        bindPresenter.verifyCode(code)
    }

    override fun openMessageAuth(id: String?, msg: String?) {
        // Returns early unless the activity is still alive, so a finished screen is not used to
        // start an activity.
        if (!activity.isAlive()) return
        val intent = Intent(activity, MessageAuthActivity::class.java)
        // Tags the launch with this presenter's tag as the "position" extra.
        intent.putExtra("position", tag)
        activity.startActivity(intent)
    }

    fun verifyCaptcha(token: String, captchaId: String) {
        captchaModel.verify(token, captchaId)
    }

    fun resetCaptcha() {
        captchaModel.reset()
    }

    /**
     * Reports failure to the host with code 1 so it can end the flow.
     */
    override fun onBindWechatFail(er: String?) {
        ToastUtils.show("绑定失败，请稍后再试！")
        callback(1)
    }

    override fun onWithdrawFailed(er: String?) {
        ToastUtils.show("绑定失败，请稍后再试！")
        callback(1)
    }

    fun loadBindState() {
        withdrawModel.request()
    }

    /**
     * Has no effect before info has loaded. Otherwise the Alipay gate counts as passed and
     * dispatch runs again.
     */
    override fun onAlipayBound() {
        withdrawInfo?.let {
            it.isBind_ali = true
            dispatchWithdrawInfo(withdrawInfo)
        }
    }

    override fun onWechatBound(data: WechatBean?) {
        withdrawInfo?.let {
            it.isBind_wx = true
            dispatchWithdrawInfo(withdrawInfo)
        }
    }

    /**
     * Runs the one-pass login. When it returns a non-empty code and message, these go to the phone
     * model. Otherwise the SMS screen opens instead.
     */
    fun verifyPhone() {
        OneKeyLoginManager.getInstance().onePassLogin { code, msg ->
            if (code.isNotEmpty() && msg.isNotEmpty()) {
                onPhoneVerified(code, msg)
            } else {
                //授权失败，打开短信验证页面
                openMessageAuth("", "")
            }
        }
    }

    /**
     * Clears the phone gate and runs dispatch again, which now reaches submitWithdraw if no other
     * gate is left.
     */
    fun onPhoneVerifyDone() {
        withdrawInfo?.let {
            it.isIs_verify_phone = false
            dispatchWithdrawInfo(withdrawInfo)
        }
    }

    override fun onPhoneVerified(token: String?, accessToken: String?) {
        submitPhoneCode(token, accessToken)
    }

    fun submitPhoneCode(token: String?, accessToken: String?) {
        phoneModel.submitPhone(UserManager.getInstance().userId,token, accessToken)
    }

    /**
     * 弹出易盾验证码，校验通过后继续提现流程
     */
    private fun showCaptcha(info: HomeWithdrawMoneyInfo) {
        // Set before the captcha dialog appears, like the binding steps.
        AppConfig.setLeaveApp(true)

        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                /*
                 *  ready事件：验证码准备完毕时回调
                 */
                override fun onReady() {
                    LogUtil.d(tag, "YiDunVerify onReady")
                }

                /*
                 * 验证结果回调，validate 非空表示校验成功，否则重置验证码
                 */
                override fun onValidate(result: String, validate: String, msg: String) {
                    LogUtil.d(tag, "YiDunVerify result = $result validate = $validate msg = $msg")
                    // A non-empty validate string is checked on the server through VerifyModel.
                    // The result comes back in onResult under captchaModel.requestCode.
                    if (!TextUtils.isEmpty(validate)) {
                        LogUtil.d(tag, "YiDunVerify 验证成功 ")
                        verifyCaptcha(validate, info.captcha_id ?: "")
                    } else {
                        // Failure, close and error all post the guide-check event, but only when
                        // the main guide should show.
                        postTxEvent()
                        LogUtil.d(tag, "YiDunVerify 验证失败 ")
                        resetCaptcha()
                    }
                }

                /*
                 * 关闭事件：验证码关闭之后触发的回调函数
                 */
                override fun onClose(closeType: Captcha.CloseType) {
                    postTxEvent()
                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE -> {
                            LogUtil.d(tag, "YiDunVerify onClose 用户关闭验证码 ")
                        }
                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> {
                            LogUtil.d(tag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        }
                        Captcha.CloseType.TIP_CLOSE -> {
                            LogUtil.d(tag, "YiDunVerify onClose loading关闭")
                        }
                        else -> {}
                    }
                }

                /*
                 * 验证码错误回调
                 */
                override fun onError(code: Int, msg: String) {
                    postTxEvent()
                    LogUtil.d(tag, "YiDunVerify code = $code msg = $msg")
                }
            }
        }

        // With an empty captcha_id no captcha is shown and the flow goes no further from here.
        if (!TextUtils.isEmpty(info.captcha_id)) {
            val captchaId = info.captcha_id ?: ""
            //判断验证码校验类型
            val isModeCaptcha =
                CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == info.verify_mode
            // Any verify_mode other than the MODE_CAPTCHA name falls back to intelligent no-sense
            // mode.
            LogUtil.d(tag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
            //初始化验证码配置信息
            val configuration: CaptchaConfiguration = CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .mode(
                    if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
                )
                .listener(captchaListener)
                .timeout(10000)
                .debug(AppConfig.isDebug())
                .build(activity)

            //初始化及弹出验证码
            Captcha.getInstance().init(configuration).validate()
        }
    }

    private fun postTxEvent() {
        // Posts GuideCheckEvent(true) only when the main guide is due.
        if (GuideMainUtils.shouldShowMainGuide()) EventBus.getDefault().post(
            GuideCheckEvent(true)
        )
    }

    /**
     * Ignores every reply once the activity is no longer alive. Otherwise it routes each reply by
     * comparing type with each model's request code.
     */
    override fun onResult(data: Any?, type: Int) {
        if (!activity.isAlive()) return
        if (type == withdrawModel.requestType) {
            if (data is HomeWithdrawMoneyInfo) {
                dispatchWithdrawInfo(data)
            }
        } else if (type == txModel.requestCode) {
            if (data != null && data is WithdrawResult) {
                // Records the chosen channel and turns off the calendar reminder before showing
                // the success dialog.
                data.payType = txType
                data.showCalendarRemind = false
                //提现成功 弹窗
                showTxSuccDialog(data)
            }
        } else if (type == captchaModel.requestCode) {
            if (data != null && data is YiDunVerifyBean){
                // A true result clears the captcha gate and runs dispatch again. A false result
                // shows a toast and sends callback(1).
                if (data.isResult) {
                    withdrawInfo?.let {
                        it.isIs_verify_captcha = false
                        dispatchWithdrawInfo(withdrawInfo)
                    }
                }else {
                    ToastUtils.show("验证失败，请重新验证!")
                    callback(1)
                }
            }
        } else if (type == phoneModel.requestCode) {
            // Any non-null phone reply counts as verified.
            if (data != null) {
                onPhoneVerifyDone()
            }
        }
    }

    /**
     * Only captcha failures end the flow with callback(1). For other failures the error text is
     * shown if present, and the host gets no callback.
     */
    override fun onFailure(er: String?, type: Int) {
        if (type == captchaModel.requestCode) {
            ToastUtils.show("验证失败，请重新验证!")
            callback(1)
        } else {
            er?.let { ToastUtils.show(it) }
        }
    }

    private fun showTxSuccDialog(result: WithdrawResult?) {
        if (!activity.isAlive()) return
        result?.let {
            val builder = XPopup.Builder(activity)
            builder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            builder.ໂ(false)
            builder.dismissOnBackPressed(false)
            builder.ᓶ(true)
            builder.ᆮ(false)
            builder.ߚ(false)
            builder.dismissOnTouchOutside(false)
            // The dialog width is the screen width minus 40 dp, 20 dp on each side.
            builder.popupWidth(ScreenUtils.getScreenWidth(activity) - ScreenUtils.dp2px(40))
            // Closing the success dialog's action posts a home refresh event for the main
            // position.
            val payGetDialog = KNewTxSuccessDialog(activity, it) {
                EventBus.getDefault().post(
                    RefreshHomeEvent(
                        true,
                        RefreshHomeEvent.POSITION_HOME_MAIN
                    )
                )
            }
            builder.asCustom(payGetDialog)
            payGetDialog.show()
        }
    }

}
