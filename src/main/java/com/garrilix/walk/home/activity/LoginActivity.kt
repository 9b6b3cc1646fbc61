/*
 * Shows a login screen that offers Alipay login, WeChat login or skipping straight to
 * HomeActivity. The presenters report results through the callback methods, and the WeChat auth
 * code arrives as an EventBus event that is passed on to the WeChat presenter. A success that
 * arrives while the activity is not resumed only sets pendingJump or pendingBindJump, and onResume
 * performs the navigation later. An Alipay login for an RTA-targeted user first requests a
 * withdrawal through the view model, and its result decides when to leave.
 */
package com.garrilix.walk.home.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.animation.AnimationUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.AnswerEvent
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ActivityLoginBinding
import com.garrilix.walk.home.model.LoginViewModel
import com.garrilix.walk.home.presenter.WechatBindPresenter
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AlipayAuthPresenter
import unnamed.AppConfigHolder
import unnamed.BindResultCallback
import unnamed.BindView
import unnamed.EventTracker
import unnamed.SpCache
import unnamed.StatusBarHelper
import unnamed.TopInsetHelper
import unnamed.setOnSingleClickListener

@Route(path = "/b_walk_feed/LoginActivity")
class LoginActivity : BaseDbActivity<LoginViewModel, ActivityLoginBinding>(), BindView, BindResultCallback {
    private var wechatPresenter: WechatBindPresenter? = null
    private var alipayPresenter: AlipayAuthPresenter? = null
    /**
     * Set when a login succeeds while the activity is not resumed; onResume consumes it.
     */
    private var pendingJump = false
    /**
     * True only between onResume and the next onPause or onStop.
     */
    private var isResumed = false
    /**
     * Set when a withdrawal result arrives; onResume consumes it if the jump could not happen at
     * once.
     */
    private var pendingBindJump = false

    override fun layoutId(): Int {
        return R.layout.activity_login
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent?) {
        if (isDestroyed)
            return
        // The event is handled only if the presenter exists, the code is non-empty and the
        // position matches the one this screen sent, so auth codes requested from other screens
        // are ignored.
        if (wechatPresenter != null && event != null && !TextUtils.isEmpty(event.getCode())) {
            if (TextUtils.equals(event.position, AnswerEvent.LOGIN_WECHAT_POSITION.toString())) {
                wechatPresenter?.requestAccessToken(event.getCode())
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        pendingBindJump = false
        pendingJump = false
        // EventBus throws if a subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setupStatusBar()
        initClickListeners()
        refreshMoneyText()
        wechatPresenter = WechatBindPresenter(this, this)
        alipayPresenter = AlipayAuthPresenter(this, this)
    }

    private fun setupStatusBar() {
        TopInsetHelper.applyTopInset(mDatabind.flStatusBar, StatusBarHelper.getStatusBarHeight(this))
    }

    private fun refreshMoneyText() {
        val moneyText = AppConfigHolder.config?.userData?.new_money_text ?: "0.00"
        // A value of "0" is shown as "0.00"; any other value is shown unchanged, e.g. "1.5"
        // becomes "1.5元".
        val formatted = if (TextUtils.equals(moneyText, "0")) "0.00" else moneyText

        val display = SpannableString("${formatted}元").apply {
            // The span covers only the last character, the 元 suffix, and sets it to 20dp.
            val start = length - 1
            val end = length
            setSpan(AbsoluteSizeSpan(20, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        mDatabind.tvMoney.text = display

        val anim = AnimationUtils.loadAnimation(this, R.anim.anim_login_badge)
        mDatabind.ivBadge.animation = anim
    }

    private fun initClickListeners() {
        mDatabind.dctvAlipayLogin.setOnSingleClickListener {
            // Clearing pendingJump stops an older success from navigating when the user returns
            // from the external app.
            pendingJump = false
            AppConfig.setLeaveApp(true)
            EventTracker.getInstance().onEvent(AppConfig.loginPage, "loginpage-alipay-click")
            alipayPresenter?.release()
        }

        mDatabind.sclWechatLogin.setOnSingleClickListener {
            pendingJump = false
            AppConfig.setLeaveApp(true)
            EventTracker.getInstance().onEvent(AppConfig.loginPage, "loginpage-wechat-click")
            // This position string is the one onBindWXEvent checks for before it uses the returned
            // code.
            wechatPresenter?.sendAuthRequest(AnswerEvent.LOGIN_WECHAT_POSITION.toString())
        }

        mDatabind.tvBtnJump.setOnSingleClickListener {
            EventTracker.getInstance().onEvent(AppConfig.loginPage, "loginpage-skip-click")
            jumpToHome()
        }

    }

    private fun showWechatGroup() {
        val gpWechat = mDatabind.gpWechatLogin
        gpWechat.visible()
    }

    private fun jumpToHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        // Disables the transition animation; finish removes the login screen from the back stack.
        overridePendingTransition(0, 0)
        finish()
    }

    override fun createObserver() {
        mViewModel.newUserMoney().observe(this) { refreshMoneyText() }
        mViewModel.withdrawResult().observe(this) { bean ->
            if (isDestroyed)
                return@observe
            if (bean != null) {
                EventTracker.getInstance().onEvent(
                    AppConfig.loginPage,
                    "loginpage-withdraw-success"
                )
                AppConfigHolder.config.isRta_is_tx = true
                val money = bean!!.money ?: "0.00"
                ToastUtils.show("支付宝成功打款${money}元", false)
            }
            // Set whether or not bean is null, so any withdrawal result leads to HomeActivity.
            pendingBindJump = true
            if (isResumed) {
                jumpToHome()
                pendingBindJump = false
            }
        }
    }

    override fun onDestroy() {
        AppConfig.setLeaveApp(false)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // pendingJump is checked first and each flag is cleared before jumping, so one resume
        // navigates at most once.
        if (pendingJump) {
            pendingJump = false
            jumpToHome()
        } else if (pendingBindJump) {
            pendingBindJump = false
            jumpToHome()
        }

        // Runs on every resume, including one that has just started navigating away.
        SpCache.put("KEY_IS_JUMP_LOGIN_PAGE", true)
        AppConfig.setLeaveApp(true)
        EventTracker.getInstance().onEvent(AppConfig.loginPage, "loginpage-show")
        // Reveal the hidden WeChat login option after a short delay.
        if (mDatabind.gpWechatLogin.visibility == View.GONE) {
            // The reveal waits 3000 ms; a resume that happens while the group is still gone queues
            // another reveal.
            mDatabind.root.postDelayed({ showWechatGroup() }, 3000)
        }
    }

    override fun onStop() {
        super.onStop()
        // Cleared here as well, so a success that arrives while the activity is stopped is
        // deferred.
        isResumed = false
    }

    override fun onWechatBindFailed(message: String) {
        if (isDestroyed)
            return
        // Clearing pendingJump means a failure cancels any deferred navigation from an earlier
        // success.
        pendingJump = false
        AppConfig.setLeaveApp(false)
        ToastUtils.show("微信登录失败")
    }

    override fun onWechatBindSuccess(wechatBean: WechatBean) {

        if (isDestroyed)
            return

        ToastUtils.show("微信登录成功")
        EventTracker.getInstance().onEvent(AppConfig.loginPage, "loginpage-wechat-success")
        pendingJump = true
        // Jumps now if the activity is in the foreground; otherwise onResume finishes the jump.
        if (isResumed) {
            jumpToHome()
            pendingJump = false
        }
    }

    override fun onAlipayBindSuccess() {
        if (isDestroyed)
            return
        AppConfigHolder.config.setIs_show_zfb_sign_in(false)
        ToastUtils.show("支付宝登录成功")
        val config = AppConfigHolder.config
        // This branch skips navigation here; the withdrawResult observer in createObserver sets
        // pendingBindJump and leaves once the result arrives.
        if (config.isIs_rta_target && !config.isRta_is_tx && config.isZfb_rta_switch) {
            pendingBindJump = false
            mViewModel.requestRtaTarget()
        } else {
            pendingJump = true
            if (isResumed) {
                jumpToHome()
                pendingJump = false
            }
        }
        EventTracker.getInstance().onEvent(
            AppConfig.loginPage,
            "loginpage-alipay-success"
        )
    }

    override fun onAlipayBindFailed(message: String) {
        if (isDestroyed)
            return
        // Mirrors the WeChat failure path: clears pendingJump, resets the leave-app flag and shows
        // a toast.
        pendingJump = false
        AppConfig.setLeaveApp(false)
        ToastUtils.show("支付宝登录失败")
    }
}
