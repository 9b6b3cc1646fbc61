/*
 * A centered popup that drives a withdrawal. If the config says an Alipay binding is still needed,
 * a click on withdraw stops until AlipayAuthPresenter reports success. Once binding is done, a
 * real withdrawal first shows a transition dialog and a reward video, then resumes when a matching
 * GoldContinueEvent arrives. Otherwise it calls the view model directly. A success from the view
 * model passes the money string to successListener and dismisses the popup. show2 builds and shows
 * an instance.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.event.AnswerEvent
import com.garrilix.common.event.GoldContinueEvent
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogHomeRtaWithdrawBinding
import com.garrilix.walk.home.model.HomeRtaWithdrawViewModel
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AlipayAuthPresenter
import unnamed.AppConfigHolder
import unnamed.BindResultCallback
import unnamed.EventTracker

@SuppressLint("ViewConstructor")
class HomeRtaWithdrawDialog(
    private val mActivity: Activity,
    private var realWithdraw: Boolean,
    private val successListener: (String) -> Unit,
    private val closeListener: () -> Unit,
) : BaseCenterPopup(mActivity), BindResultCallback {

    /**
     * Null until onCreate binds popupImplView; all view access goes through let.
     */
    private var binding: DialogHomeRtaWithdrawBinding? = null
    private var helper: AlipayAuthPresenter? = null
    /**
     * Passed to the binding as its clickListener variable, so the layout's click bindings reach
     * these handlers.
     */
    private val controller by lazy { WithdrawClickHandler() }

    /**
     * Created on first use in observeViewModel, giving one view model per dialog.
     */
    private val vm: HomeRtaWithdrawViewModel by lazy { HomeRtaWithdrawViewModel() }

    override fun getImplLayoutId(): Int = R.layout.dialog_home_rta_withdraw

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        // The dialog is passed as the BindResultCallback, so bind outcomes arrive in
        // onAlipayBindSuccess and onAlipayBindFail.
        helper = AlipayAuthPresenter(mActivity, this)
        binding?.let { b ->

            b.clickListener = controller
            val alphaAnimation =
                AnimationUtils.loadAnimation(mActivity, R.anim.btn_scale_anim)
            b.tvGet.animation = alphaAnimation

            // Comparing with true sends a missing config to the else label.
            if (AppConfigHolder.config?.isIs_show_zfb_sign_in == true)
                b.tvWithdraw.text = "立即提现至支付宝"
            else
                b.tvWithdraw.text = "开心收下"
        }
        observeViewModel()
        EventTracker.getInstance().logEvent(AppConfig.appContext, "cashpopup-show")
    }

    private fun observeViewModel() {
        // Observed with the popup as lifecycle owner. A null bean or a null money value reaches
        // successListener as "".
        vm.success.observe(this) { withdrawBean ->
            if (mActivity.isDestroyed) return@observe
            EventTracker.getInstance()
                .logEvent(AppConfig.appContext, "cashpopup-withdraw-success")
            successListener(withdrawBean?.money ?: "")
            dismiss()
        }
    }

    private fun startWithdraw(isContinueWithdraw: Boolean) {
        // While binding is required, the withdrawal ends here. It resumes from onAlipayBindSuccess
        // after the flag is cleared. A null config skips this check entirely.
        AppConfigHolder.config?.let { config ->
            if (config.isIs_show_zfb_sign_in) {
                // 需要绑定支付宝
                AppConfig.setLeaveApp(true)
                helper?.release()
                return
            }
        }
        // If realWithdraw is true on a first attempt, the video path runs. If realWithdraw is
        // false, or on the continuation after the video, the request goes straight to the view
        // model.
        if (realWithdraw && !isContinueWithdraw) {
            ADTransitionDialog.show(mActivity) { requestRewardVideo() }
        } else {
            vm.requestWithdraw()
        }
    }

    /**
     * Only registered in requestRewardVideo, so these events arrive only after a video has been
     * requested.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerHomeSignInEvent(homeSignInEvent: GoldContinueEvent?) {
        homeSignInEvent?.let {
            // Ignores continue events meant for other positions.
            if (it.position == AnswerEvent.HOME_RTA_WITHDRAW) {
                // Passing true bypasses the video branch, so the continuation cannot start a
                // second video.
                startWithdraw(true)
            }
        }
    }

    override fun onAlipayBindSuccess() {
        if (mActivity.isDestroyed) return
        EventTracker.getInstance()
            .logEvent(AppConfig.appContext, "cashpopup-alipay-success")
        ToastUtils.show("绑定支付宝成功")
        // Clearing the flag lets the next startWithdraw pass the binding check.
        AppConfigHolder.config?.let {
            it.setIs_show_zfb_sign_in(false)
        }
        // With false, a real withdrawal still goes through the transition dialog and video first.
        startWithdraw(isContinueWithdraw = false)
    }

    override fun onAlipayBindFail(msg: String?) {
        if (mActivity.isDestroyed) return
        ToastUtils.show("支付宝绑定不成功，打款失败")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check is needed because registration happens only if a video was requested.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun requestRewardVideo() {
        // EventBus throws on a second register of the same subscriber, which would otherwise
        // happen on a repeated video request.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val rewardVideoParam = RewardVideoParam()
        rewardVideoParam.taskId = ""
        rewardVideoParam.did = ""
        // The same constant that onAnswerHomeSignInEvent checks before continuing.
        rewardVideoParam.position = AnswerEvent.HOME_RTA_WITHDRAW
        rewardVideoParam.type = 5000
        showRewardVideo(rewardVideoParam)
    }

    inner class WithdrawClickHandler {
        fun onWithdrawClick() {
            // Logs the first event only when the flag is explicitly false. A true flag or a
            // missing config logs the second.
            if (AppConfigHolder.config?.isIs_show_zfb_sign_in == false)
                EventTracker.getInstance()
                    .logEvent(AppConfig.appContext, "cashpopup-ljlq-click")
            else
                EventTracker.getInstance()
                    .logEvent(AppConfig.appContext, "cashpopup-kxsx-click")
            startWithdraw(isContinueWithdraw = false)
        }

        fun onCloseClick() {
            EventTracker.getInstance()
                .logEvent(AppConfig.appContext, "cashpopup-close-click")
            // Dismissal starts before closeListener runs.
            dismiss()
            closeListener()
        }
    }

    companion object {
        /**
         * Applies the activity's status-bar and navigation-bar options, wraps a new dialog, shows
         * it, and returns the popup so the caller can dismiss it later.
         */
        fun show2(
            mActivity: Activity,
            realWithdraw: Boolean,
            successListener: (String) -> Unit,
            closeListener: () -> Unit,
        ): BasePopupView {
            val builder = DialogUtils.createPopupBuilder(mActivity)
            builder.hasStatusBar(ScreenUtils.statusBarOption(mActivity))
            builder.hasNavigationBar(ScreenUtils.navigationBarOption(mActivity))
            return builder.asCustom(
                HomeRtaWithdrawDialog(
                    mActivity,
                    realWithdraw,
                    successListener,
                    closeListener
                )
            ).also { it.show() }
        }
    }
}
