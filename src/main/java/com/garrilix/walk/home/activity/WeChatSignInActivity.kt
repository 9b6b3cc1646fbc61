/*
 * Shows a WeChat sign-in screen whose pulsing button starts a WeChat auth request through
 * WechatBindPresenter, tagged with the AnswerEvent.POSITION_WECHAT position string. The resulting
 * code comes back as a BindWXEvent on EventBus, is filtered by that same position, and is handed
 * to the presenter to request an access token. Outcomes land in the BindView callbacks
 * onWechatLoginSuccess and onWechatBindFailed. When the config requires it, a protocol checkbox
 * must be ticked before the button works. Back and Home keys forward the launch extras to
 * HomeActivity, and font scale is pinned to 1.0 for the whole screen.
 */
package com.garrilix.walk.home.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf

import com.hjq.shape.layout.ShapeLinearLayout
import com.garrilix.ad.msdk.presenter.ExpressAdPresenter
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.AnswerEvent
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AppConfigHolder
import com.garrilix.walk.home.presenter.WechatBindPresenter
import unnamed.BindView
import unnamed.EventTracker
import unnamed.SpCache
import unnamed.StatusBarHelper
import unnamed.TopInsetHelper

/**
 * 微信登录页
 */
class WeChatSignInActivity : AppCompatActivity(), BindView, View.OnClickListener {

    /** 微信登录按钮 */
    private val llWechat by lazy { findViewById<ShapeLinearLayout>(R.id.llWechat) }

    /** 微信绑定P */
    private var wechatPresenter: WechatBindPresenter? = null

    /** 关闭按钮 */
    private val tvFinish by lazy { findViewById<TextView>(R.id.tvFinish) }

    /** 沉浸式状态栏的顶部view */
    private val flTranslucent: FrameLayout by lazy { findViewById(R.id.flTranslucent) }

    /**
     * cbAgreeProtocol's state is copied into isProtocolAgreed by setupListeners; gpAgreeProtocol
     * and textView3 are shown alternately depending on AppConfig.isProtocolRequired().
     */
    private val cbAgreeProtocol by lazy { findViewById<CheckBox>(R.id.cb_agree_protocol) }
    private val gpAgreeProtocol by lazy { findViewById<Group>(R.id.gp_agree_protocol) }
    private val textView3 by lazy { findViewById<TextView>(R.id.textView3) }
    private val textView5 by lazy { findViewById<TextView>(R.id.textView5) }
    private val tvProtocolName by lazy { findViewById<TextView>(R.id.tv_protocol_name) }

    /** 是否同意用户协议 */
    private var isProtocolAgreed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView because the lazy views call findViewById on first access, and a
        // lookup done before the layout is set would cache null.
        setContentView(R.layout.activity_wechat_sign_in)
        initView()
        setupListeners()
    }

    private fun initView() {
        StatusBarHelper.setTranslucent(this)
        TopInsetHelper.applyTopInset(flTranslucent, StatusBarHelper.getStatusBarHeight(this))
        // The close button only appears when the config allows skipping WeChat login.
        tvFinish.visibility =
            if(AppConfigHolder.config.isJump_wx_login()) View.VISIBLE else View.GONE
        // The guard avoids registering twice, which EventBus rejects with an exception; onDestroy
        // undoes this.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Falls back to "0.00" when config, userData or money is null, and again on the next line
        // when money is an empty string.
        val money = AppConfigHolder.config?.userData?.money ?: "0.00"
        textView5.text = Html.fromHtml(
            if (!TextUtils.isEmpty(money)) money else "0.00", 0
        )
        gpAgreeProtocol.visibility = if (AppConfig.isProtocolRequired()) View.VISIBLE else View.GONE
        textView3.visibility = if (!AppConfig.isProtocolRequired()) View.VISIBLE else View.GONE
        setupProtocolText()
        llWechat.setOnClickListener(this@WeChatSignInActivity)
        tvFinish.setOnClickListener(this@WeChatSignInActivity)
        // Created after the click listeners are set, which is harmless because onClick calls the
        // presenter through a null-safe call.
        wechatPresenter = WechatBindPresenter(this, this)
        startScaleAnimation()
        ExpressAdPresenter.preload(this)
    }

    /** 设置协议 */
    private fun setupProtocolText() {
        // Span ranges are fixed offsets into the resource text: the first link covers characters 7
        // to 12 (end exclusive), the second covers the last six characters. For example, a
        // 20-character string gives the second link the range 14 to 20. A string shorter than 13
        // characters makes setSpan throw.
        val fullText = getString(R.string.login_agree_protocol)
        val spannableString = SpannableString(fullText)
        val protocolStart = 7
        val protocolEnd = 13

        val privacyEnd = fullText.length
        val privacyStart = privacyEnd - 6

        // Type 1 opens the user agreement; openAgreementPage treats any other type, here 2, as the
        // privacy policy.
        applyProtocolSpan(spannableString, 1, protocolStart, protocolEnd)
        applyProtocolSpan(spannableString, 2, privacyStart, privacyEnd)

        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        tvProtocolName.movementMethod = LinkMovementMethod.getInstance()
        tvProtocolName.text = spannableString
    }

    private fun applyProtocolSpan(
        span: SpannableString,
        type: Int,
        start: Int,
        end: Int
    ) {
        span.setSpan(
            ForegroundColorSpan(getColor(R.color.marketMainColor)),
            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        span.setSpan(
            StyleSpan(Typeface.BOLD),
            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The colour span and updateDrawState both set marketMainColor; updateDrawState also
        // removes the default link underline.
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                handleProtocolClick(this@WeChatSignInActivity, type)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = getColor(R.color.marketMainColor)
                ds.isUnderlineText = false
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Two independent animators with equal duration, started back to back, pulse X and Y scale
     * together from 1.0 to 1.2 and back every 1500 ms, repeating without end.
     */
    private fun startScaleAnimation() {
        val scaleUpX = ObjectAnimator.ofFloat(llWechat, "scaleX", 1.0f, 1.2f, 1.0f)
        scaleUpX.duration = 1500
        scaleUpX.repeatCount = ObjectAnimator.INFINITE
        scaleUpX.start()
        val scaleUpY = ObjectAnimator.ofFloat(llWechat, "scaleY", 1.0f, 1.2f, 1.0f)
        scaleUpY.duration = 1500
        scaleUpY.repeatCount = ObjectAnimator.INFINITE
        scaleUpY.start()
    }

    private fun setupListeners() {
        cbAgreeProtocol.setOnCheckedChangeListener { button, isChecked ->
            onProtocolCheckedChanged(this@WeChatSignInActivity, button, isChecked)
        }
    }

    companion object {
        /**
         * Takes the activity explicitly because companion functions have no instance; the button
         * argument is not used.
         */
        private fun onProtocolCheckedChanged(
            activity: WeChatSignInActivity,
            button: CompoundButton,
            isChecked: Boolean
        ) {
            activity.isProtocolAgreed = isChecked
        }

        fun handleProtocolClick(activity: WeChatSignInActivity, type: Int) {
            activity.openAgreementPage(type)
        }
    }

    private fun openAgreementPage(type: Int) {
        // A span tap can arrive after the activity is destroyed, so it returns early.
        if (isDestroyed) return
        val appConfig = AppConfigHolder.config
        // An empty configured URL falls back to the built-in page for that type.
        val url = if (type == 1) {
            if (TextUtils.isEmpty(appConfig.protocol_url)) {
                "https://legal-pages.example/xieyi/sdyonghu/index.html?id=29"
            } else {
                appConfig.protocol_url
            }
        } else {
            if (TextUtils.isEmpty(appConfig.conceal_url)) {
                "https://legal-pages.example/xieyi/yinsi/index.html?id=29"
            } else {
                appConfig.conceal_url
            }
        }

        // The title follows the same type rule as the URL, and the close button is hidden in the
        // web page.
        val webIntent = Intent(this, WebViewActivity::class.java)
            .putExtras(
                bundleOf(
                    "Url" to url,
                    "Title" to if (type == 1) "用户协议" else "隐私政策",
                    "Task" to "Login",
                    "isShowClose" to false
                )
            )
        startActivity(webIntent)
    }

    /**
     * 固定字体缩放为默认值，不随系统字体大小变化
     */
    override fun attachBaseContext(newBase: Context) {
        // On API 25 and above, a configuration context with fontScale 1 is built. Older APIs are
        // handled in getResources, and API 25 passes through both paths.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            val resources: Resources = newBase.resources
            val configuration: Configuration = resources.configuration
            if (configuration != null && configuration.fontScale != 1.0f) {
                configuration.fontScale = 1f // 设置默认值
            }
            super.attachBaseContext(newBase.createConfigurationContext(configuration))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        // On API 25 and below, each call resets a non-default fontScale to 1 and pushes it back
        // into the Resources with updateConfiguration.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            val configuration: Configuration = resources.configuration
            if (configuration != null && configuration.fontScale != 1.0f) {
                configuration.fontScale = 1f // 设置默认值
                resources.updateConfiguration(configuration, resources.displayMetrics)
            }
        }
        return resources
    }

    /**
     * Back does not just close the screen; it opens the home screen, as onKeyDown does for the
     * Back and Home keys.
     */
    override fun onBackPressed() {
        navigateToHome()
    }


    /**
     * 绑定微信的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent?) {
        if (isDestroyed
            || wechatPresenter == null
            || event == null
            || TextUtils.isEmpty(event.getCode())
            || !TextUtils.equals(event.getPosition(), "${AnswerEvent.POSITION_WECHAT}")
        ) {
            return
        }
        wechatPresenter?.requestAccessToken(event.getCode())
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvFinish -> finish()
            R.id.llWechat -> {
                // When the protocol is required and the box is unticked, a toast asks the user to
                // agree, and no auth request is sent.
                if (AppConfig.isProtocolRequired() && !isProtocolAgreed) {
                    ToastUtils.show("请先勾选同意协议")
                    return
                }
                wechatPresenter?.sendAuthRequest("${AnswerEvent.POSITION_WECHAT}")
                // The click is tracked even when the presenter is still null.
                EventTracker.get().track(this@WeChatSignInActivity, "registerpage_weixin_click")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered here so EventBus keeps no reference to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_HOME) || (keyCode == KeyEvent.KEYCODE_BACK)) {
            navigateToHome()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onWechatBindFailed(msg: String?) {
        if (isDestroyed) {
            return
        }
        // The msg argument is ignored; a fixed failure toast is shown instead.
        ToastUtils.show("绑定失败，请稍后再试！")
    }

    override fun onWechatLoginSuccess(bean: WechatBean?) {
        if (isDestroyed) {
            return
        }
        ToastUtils.show("登录成功！")
        // Stores that WeChat sign-in has completed and marks the cached user as WeChat-bound.
        SpCache.put("IS_SPLASH_WECHAT_SIGN_IN", true)
        AppConfigHolder.config?.userData?.setBind_wx(true)
        // Success only finishes this screen, unlike Back, which routes to HomeActivity.
        finish()
    }


    /**
     * 跳转首页并关闭当前页
     */
    private fun navigateToHome() {
        val homeIntent = Intent(this, HomeActivity::class.java)
        // Copies any launch extras to HomeActivity so it receives the same arguments this screen
        // was opened with.
        if (intent != null && intent.extras != null) {
            val bundle = intent.extras
            if (bundle != null) {
                homeIntent.putExtras(bundle)
            }
        }
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
        startActivity(homeIntent)
        finish()
    }

}
