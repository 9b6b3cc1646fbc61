/*
 * Shows the user's wallet balance and a list of withdrawal rules loaded through
 * UserWalletViewModel, and walks a chosen rule through a multi-step withdrawal. Clicking a
 * status-2 item starts the chain: a balance check, account binding, an optional phone check by
 * one-pass login or the message-auth screen, an optional captcha, and then two withdraw calls, the
 * first with showAccount "1" and the second with "2". Each step ends in a view-model call or a new
 * screen. The chain then resumes from a LiveData observer, an EventBus subscriber, a permission
 * result or a BindResultCallback method. The fields selectedRule, selectedIndex, withdrawType and
 * withdrawRequested carry the state between those re-entries, and withdrawResult holds the last
 * wallet payload they check against. Clicking a status-1 item instead starts the answer flow in
 * AnswerQYActivity, gated by bmCgStatus and lives.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentUserWalletBinding
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.activity.WebActivity
import com.garrilix.answer.mvvm.ui.adapter.WithdrawTaskAdapter
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog
import com.garrilix.answer.mvvm.viewmodel.UserWalletViewModel
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result.Rule_list
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.event.AnswerEvent
import com.garrilix.common.event.WalletEvent
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.Retryable
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.RouterUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AlipayAuthPresenter
import unnamed.BindResultCallback
import com.garrilix.common.utils.*
import unnamed.LogUtil
import unnamed.OneKeyLoginManager
import unnamed.StatusBarHelper
import unnamed.TopInsetHelper
import unnamed.setOnSingleClickListener
import java.util.ArrayList

/**
 * 钱包提现
 */
class UserWalletFragment : BaseVmDbFragment<UserWalletViewModel, FragmentUserWalletBinding>(), Retryable, BindResultCallback {

    companion object {
        private val TAG = UserWalletFragment::class.java.simpleName

        fun getTag(): String {
            return TAG
        }
    }


    /**
     * Holds the last wallet payload. It is replaced wholesale on every load, so the local edits
     * made in this class (bind_wx, bind_zfb, bmCgStatus) last only until the next refresh.
     */
    private var withdrawResult: AnswerWithdrawBean.Result? = null

    /**
     * Created in initView with this fragment as its BindResultCallback, so its outcomes come back
     * through onBindZfbSuccess and onBindZfbFailed.
     */
    private var withdrawHelper: AlipayAuthPresenter? = null
    /**
     * Built on the first captcha run and reused by every later run.
     */
    private var captchaListener: CaptchaListener? = null
    /**
     * Built once on first show; later calls only show it again.
     */
    private var limitedDialog: BasePopupView? = null
    private var adPresenter: AdPresenter? = null

    /**
     * Stays false until the first withdraw response for the current selection arrives non-null. It
     * picks showAccount in requestWithdraw and the branch taken in onWithdrawResult, and only a
     * status-2 item click resets it.
     */
    private var withdrawRequested = false
    /**
     * At click time this is the adapter item itself. After a reload replaces the list it is a
     * separate object, which is why the verification flags are cleared on both it and
     * getItemOrNull(selectedIndex).
     */
    private var selectedRule: Rule_list? = null
    /**
     * Set before leaving for another screen or after a successful withdrawal; onResume reloads
     * once and then clears it.
     */
    private var needRefresh = false

    // 能量不足弹窗
    private var energyOverDialog: BasePopupView? = null

    private val withdrawTaskAdapter by lazy { WithdrawTaskAdapter() }
    /**
     * Stays -1 until a status-2 item is clicked; getItemOrNull(-1) yields null, so the flag
     * updates on the list item are skipped in that case.
     */
    private var selectedIndex = -1
    /**
     * Set to 1 or 2 by checkBalanceAndWithdraw and sent as text with every withdraw call; it stays
     * -1 if no rule has gone through that check.
     */
    private var withdrawType = -1

    /**
     * Each observer is either the wallet load or one step of the withdraw chain, with the fragment
     * itself as the lifecycle owner.
     */
    override fun createObserver() {
        mViewModel.walletData.observe(this) { response ->
            onWalletDataLoaded(response)
        }
        mViewModel.withdrawResultLiveData.observe(this) { withdrawResult ->
            onWithdrawResult(withdrawResult)
        }
        mViewModel.withdrawStatus.observe(this) { withdrawStatus ->
            onWithdrawStatusChanged(withdrawStatus)
        }
        mViewModel.takeLivesLiveData.observe(this) { result ->
            onTakeLivesResult(result)
        }
        mViewModel.bindWxLiveData.observe(this) { auth ->
            onBindWxResult(auth)
        }
        mViewModel.phoneVerifyLiveData.observe(this) { auth ->
            onPhoneVerifyResult(auth)
        }
        mViewModel.yiDunVerifyLiveData.observe(this) { result ->
            onYiDunVerifySuccess(result)
        }
        mViewModel.yiDunVerifyErrorLiveData.observe(this) { result ->
            onYiDunVerifyError(result)
        }
    }

    override fun initData() {
        mDatabind.proxy = this
        refreshData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // This registration is paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this)
        mDatabind.titleBar.root.setBackgroundColor(Color.WHITE)
        withdrawHelper = AlipayAuthPresenter(activity, this)

        initStatusBar()
        initYiDunAuth()
        initRecyclerView()
        initClickEvents()
    }

    override fun layoutId(): Int = R.layout.fragment_user_wallet

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent?) {
        if (isFragmentInvalid()) return
        if (event == null) return
        // Only events with a non-empty code and a position equal to the AUTH_POSITION text are
        // used; startMessageAuthActivity opens its screen with that same position string.
        if (TextUtils.isEmpty(event.code)) return
        // 过滤筛选一下
        if (TextUtils.equals(event.position, "" + AnswerEvent.AUTH_POSITION)) {
            mViewModel.bindWx(event.code)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1000 is the request code that requestPhonePermission uses. The grant result is not read:
        // one-pass login runs either way, and the phone is submitted only when both returned
        // values are non-empty; otherwise the message-auth screen opens.
        if (requestCode == 1000) {
            OneKeyLoginManager.getInstance().onePassLogin { success, token ->
                if (token.isNotEmpty() && success.isNotEmpty()) {
                    if (isFragmentInvalid()) return@onePassLogin
                    mViewModel.submitPhone(success, token)
                } else {
                    if (isFragmentInvalid()) return@onePassLogin
                    startMessageAuthActivity()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            refreshData()
            needRefresh = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        if (isFragmentInvalid()) return
        // Reloads and resends without checkTwo, so no captcha is started from here; showAccount
        // still follows withdrawRequested.
        if (event?.isSuccess == true) {
            // 需要刷新数据
            refreshData()
            // 重新触发提现请求
            requestWithdraw()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserWalletWithdrawEvent(event: WalletEvent?) {
        // After the reward ad reports back, jlsp_num is cleared on both the selected rule and the
        // adapter item so the re-sent request does not loop into another ad.
        if (event != null && event.type == AnswerEvent.WITHDRAW_TYPE) {
            selectedRule?.jlsp_num = 0
            withdrawTaskAdapter.getItemOrNull(selectedIndex)?.jlsp_num = 0
            // Passing true lets requestWithdraw start the captcha first if the rule still has
            // is_verify_captcha set.
            requestWithdraw(true)
        }
    }

    /**
     * Retryable hook; reloads the wallet.
     */
    override fun retry() {
        refreshData()
    }

    private fun initStatusBar() {
        StatusBarHelper.setTranslucent(activity)
        StatusBarHelper.setLightStatusBar(activity)
        // Because the status bar is made translucent, flStatusBar gets a top inset equal to the
        // status-bar height to keep content below it.
        mDatabind.flStatusBar.let {
            TopInsetHelper.applyTopInset(it, StatusBarHelper.getStatusBarHeight(activity))
        }
    }

    private fun initClickEvents() {
        mDatabind.ivBack.setOnSingleClickListener {
            activity?.finish()
        }
        mDatabind.tvWithdrawDetail.setOnSingleClickListener {
            RouterUtils.navigateTo("/b_walk_feed/NewWithDrawDataActivity")
        }
        mDatabind.tvBtnWithdraw.setOnSingleClickListener {
            RouterUtils.navigateTo("/b_walk_feed/AtmWithDrawActivity")
        }
        mDatabind.srlRefresh.setOnRefreshListener {
            onPullRefresh()
        }
    }

    /**
     * 下拉刷新事件
     */
    private fun onPullRefresh() {
        refreshData()
        // Stops the spinner after 4 s even when no response comes; onWalletDataLoaded stops it
        // earlier when one does.
        mDatabind.root.postDelayed({
            stopRefreshing()
        }, 4000L)
    }

    private fun refreshData() {
        mViewModel.loadWallet()
    }

    private fun initRecyclerView() {
        mDatabind.rvWithdraw.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LinearSpacingItemDecoration(ScreenUtils.dp2px(13), 0, false))
            adapter = withdrawTaskAdapter
        }
        // Only the status button is registered for child clicks.
        withdrawTaskAdapter.addChildClickViewIds(R.id.stv_status_btn)
        withdrawTaskAdapter.setOnItemChildClickListener { _, view, position ->
            val item = withdrawTaskAdapter.getItem(position)
            if (view.id == R.id.stv_status_btn) {
                // A null status counts as 0, which, like any value other than 1 or 2, does
                // nothing. Status 1 enters the answer flow. Status 2 starts the withdraw chain
                // with withdrawRequested reset, so the first call uses showAccount "1".
                val type = item.withdraw_status ?: 0
                when (type) {
                    1 -> {
                        needRefresh = true
                        handleWithdraw()
                    }
                    2-> {
                        withdrawRequested = false
                        selectedRule = item
                        selectedIndex = position
                        checkBalanceAndWithdraw()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun initYiDunAuth() {
        // Prefetches one-pass login early; when its callback fires and the fragment is still
        // valid, the message-auth screen opens.
        if (activity == null) return
        OneKeyLoginManager.getInstance().initAndPrefetch(activity!!) {
            if (isFragmentInvalid()) return@initAndPrefetch
            startMessageAuthActivity()
        }
    }

    private fun showLimitedActivityDialog() {
        // The dialog and its callbacks are built once. onPlay hands off to the view model's
        // watchAd, and onClose opens the rules page from ctivity_rules_link or shows a toast when
        // that link is empty.
        if (limitedDialog == null && activity != null) {
            val popupBuilder = createPopupBuilder()
            popupBuilder.popupWidth(ScreenUtils.getScreenWidth(context))
            val limitedDialogCustom = LimitedActivityDialog(
                activity!!,
                object : LimitedActivityDialog.Callback2 {
                    override fun onClose() {
                        // 打开活动规则网页
                        val linkUrl = withdrawResult?.ctivity_rules_link
                        if (!TextUtils.isEmpty(linkUrl)) {
                            val intent = Intent(context, WebActivity::class.java)
                            intent.putExtras(
                                bundleOf(
                                    "web_url" to linkUrl,
                                    "web_titlebar_bg_is_alpha" to true
                                )
                            )
                            activity?.startActivity(intent)
                        } else {
                            ToastUtils.show("暂无链接")
                        }
                    }

                    override fun onPlay() {
                        mViewModel.watchAd()
                    }

                    override fun onCancel() {
                    }
                }
            )
            popupBuilder.asCustom(limitedDialogCustom)
            limitedDialog = limitedDialogCustom
        }
        limitedDialog?.show()
    }

    private fun startMessageAuthActivity() {
        try {
            // Loaded by class name, so this module needs no compile-time reference to that class;
            // if it cannot be loaded, the exception is printed and nothing opens.
            val intent = Intent(activity, Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity"))
            intent.putExtra("position", "${AnswerEvent.AUTH_POSITION}")
            activity?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onYiDunVerifySuccess(result: YiDunVerifyBean.Result) {
        if (isFragmentInvalid()) return
        // Clearing is_verify_captcha on both the rule and its list item keeps a later
        // requestWithdraw(true) from starting the captcha again. A false or null result does
        // nothing here.
        if (result.result == true) {
            withdrawTaskAdapter.getItemOrNull(selectedIndex)?.is_verify_captcha = false
            selectedRule?.is_verify_captcha = false
            // 这里就是验证成功了~
            val phoneVerify = selectedRule?.is_verify_phone == 1
            if (phoneVerify) {
                // 需要手机号认证
                checkPhoneVerification()
            } else {
                // 发起提现请求
                requestWithdraw()
            }
        }
    }

    /**
     * 触发提现~
     */
    private fun requestWithdraw(checkTwo: Boolean = false) {
        // 需要人机验证时先拉起易盾验证码
        if (checkTwo && selectedRule?.is_verify_captcha == true) {
            startYiDunCaptcha()
            return
        }
        // showAccount is "1" before the first non-null response and "2" after it. With no rule
        // selected, withdraw_id becomes the text "null", and an unset withdrawType is sent as
        // "-1".
        val showAccount = if (withdrawRequested.not()) "1" else "2"
        mViewModel.withdraw(showAccount, selectedRule?.withdraw_id.toString(), withdrawType.toString())
    }

    private fun onYiDunVerifyError(result: YiDunVerifyErrorBean.Result?) {
        if (isFragmentInvalid()) return
        if (result == null) return
        // 验证码超出次数
        if (result.captcha_verify_out == true) {
            // Destroying the Captcha singleton means the next startYiDunCaptcha builds it again
            // through init. The toast below shows whether or not the limit was hit.
            try {
                Captcha.getInstance().destroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (!TextUtils.isEmpty(result.captcha_verify_out_text)) {
            ToastUtils.show((result.captcha_verify_out_text).toString())
        }
    }

    private fun startYiDunCaptcha() {
        // Marks the app as being left before the captcha opens, as the binding steps also do.
        AppConfig.setLeaveApp(true)
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        LogUtil.d(UserWalletFragment.getTag(), "YiDunVerify onClose 用户关闭验证码 ")
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        LogUtil.d(UserWalletFragment.getTag(), "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        LogUtil.d(UserWalletFragment.getTag(), "YiDunVerify onClose loading关闭")
                    }
                }

                override fun onError(code: Int, msg: String) {
                    LogUtil.d(UserWalletFragment.getTag(), "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    LogUtil.d(UserWalletFragment.getTag(), "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    LogUtil.d(UserWalletFragment.getTag(), "YiDunVerify result = $result validate = $validate msg = $msg")
                    // A non-empty validate token is sent to verifyCaptcha with the rule's
                    // captcha_id (empty text if null), and the answer arrives through
                    // onYiDunVerifySuccess or onYiDunVerifyError. An empty token goes to
                    // onVerifyFailed instead.
                    if (!TextUtils.isEmpty(validate)) {
                        LogUtil.d(UserWalletFragment.getTag(), "YiDunVerify 验证成功 ")
                        selectedRule?.let { mViewModel.verifyCaptcha(validate, it.captcha_id ?: "") }
                    } else {
                        LogUtil.d(UserWalletFragment.getTag(), "YiDunVerify 验证失败 ")
                        mViewModel.onVerifyFailed()
                    }
                }
            }
        }
        selectedRule?.let {
            val captchaId = it.captcha_id
            // With no rule selected or an empty captcha_id, no captcha is shown and the chain
            // stops here.
            if (!TextUtils.isEmpty(captchaId)) {
                // verify_mode is compared with the enum's string form; only a value equal to
                // MODE_CAPTCHA selects the visible captcha, and any other value, including null,
                // picks the no-sense mode.
                val isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == selectedRule?.verify_mode
                LogUtil.d(TAG, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
                val configuration = CaptchaConfiguration.Builder()
                    .captchaId(captchaId)
                    // 验证码大小
                    .size("small")
                    // 模式
                    .mode(if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                    // 设置滑块验证监听器
                    .listener(captchaListener)
                    // 超时时间(单位：毫秒)
                    .timeout(10 * 1000L)
                    // 设置debug
                    .debug(AppConfig.isDebug())
                    .build(activity)
                val captcha = Captcha.getInstance().init(configuration)
                // 验证
                captcha.validate()
            }
        }
    }

    /**
     * 检测验证
     */
    private fun checkPhoneVerification() {
        if (isFragmentInvalid()) return
        // When ClickUtils.canClick() is false, the step is dropped and the chain does not
        // continue.
        if (ClickUtils.canClick().not()) return
        requestPhonePermission()
    }

    /**
     * @return true 余额检测失败，不可以提现，反之可以提现
     */
    private fun checkBalanceEnough(): Boolean {
        // Returns true when the rule needs more than the balance. Example: rule money 1.0 and
        // balance 0.5 give 1.0 > 0.5, so the withdrawal is refused; equal amounts pass. A missing
        // value counts as 0.
        val ruleBalance = selectedRule?.money?.toFloat() ?: 0f
        val balance = withdrawResult?.money?.toFloat() ?: 0f
        // 检查当前余额的正确性
        return ruleBalance > balance
    }

    private fun checkBalanceAndWithdraw() {
        // 检测提现余额
        if (checkBalanceEnough()) {
            ToastUtils.show("账户余额不足\n无法提现")
            return
        }
        val isBindZFB = withdrawResult?.bind_zfb
        val isBind = withdrawResult?.bind_wx
        // Only an explicit false counts as unbound; a null bind_zfb or bind_wx takes the bound
        // path. When both are unbound, no withdraw call is made here: below 0.3 the type is 2 and
        // withdrawHelper is released, otherwise the type is 1 and startAuth runs.
        if (activity == null) return
        // 支付宝和微信都未绑定
        if (isBindZFB == false && isBind == false) {
            AppConfig.setLeaveApp(true)
            val ruleBalance = selectedRule?.money?.toFloat() ?: 0f
            // Example: rule money 0.2 gives type 2 and 0.5 gives type 1; 0.3 itself does not count
            // as below.
            if (ruleBalance < 0.3f) {
                withdrawType = 2
                withdrawHelper?.release()
            } else {
                withdrawType = 1
                mViewModel.startAuth(activity!!)
            }
        } else {
            // 处理支付宝情况
            if (isBindZFB == false) {
                // Here bind_zfb is false and bind_wx is not. Below 0.3 the type is 2 and the
                // method stops after releasing withdrawHelper. At 0.3 or more the type is 1 and
                // the flow goes on to the phone check. Example: 0.5 with bind_wx true reaches
                // requestWithdraw as type 1.
                val ruleBalance = selectedRule?.money?.toFloat() ?: 0f
                if (ruleBalance < 0.3f) {
                    withdrawType = 2
                    AppConfig.setLeaveApp(true)
                    withdrawHelper?.release()
                    return
                } else {
                    withdrawType = 1
                    if (isBind == false) {
                        AppConfig.setLeaveApp(true)
                        mViewModel.startAuth(activity!!)
                        return
                    }
                }
            } else {
                // When bind_zfb is true or null, the type is 2 whatever the amount.
                withdrawType = 2
            }
            // 检测验证
            val phoneVerify = selectedRule?.is_verify_phone == 1
            if (phoneVerify) {
                // 需要手机号认证
                checkPhoneVerification()
            } else {
                // 发起提现请求
                requestWithdraw()
            }
        }
    }

    /**
     * 微信绑定结果
     */
    private fun onBindWxResult(auth: Boolean) {
        if (auth) {
            ToastUtils.show("绑定微信成功")
            // Set locally so a later checkBalanceAndWithdraw in this session skips the auth step,
            // until a reload replaces the payload.
            withdrawResult?.bind_wx = true
            val phoneVerify = selectedRule?.is_verify_phone == 1
            if (phoneVerify) {
                // 需要手机号认证
                checkPhoneVerification()
            } else {
                // 发起提现请求
                requestWithdraw()
            }
        } else {
            ToastUtils.show("绑定微信失败")
        }
    }

    private fun onPhoneVerifyResult(auth: Boolean) {
        if (isFragmentInvalid()) return
        if (auth) {
            // Clearing is_verify_phone on both the rule and its list item keeps later passes from
            // asking again. On failure, one-pass login is prefetched again, and the message-auth
            // screen opens when its callback fires.
            withdrawTaskAdapter.getItemOrNull(selectedIndex)?.is_verify_phone = 0
            selectedRule?.is_verify_phone = 0
            ToastUtils.show("手机号认证成功")
            // 发起提现请求
            requestWithdraw()
        } else {
            OneKeyLoginManager.getInstance().initAndPrefetch(activity!!) {
                if (isFragmentInvalid()) return@initAndPrefetch
                startMessageAuthActivity()
            }
        }
    }

    /**
     * 展示激励广告
     */
    private fun showRewardAd() {
        if (adPresenter == null) {
            adPresenter = AdPresenter.getInstance(activity)
        }
        adPresenter?.apply {
            // The load is keyed with AnswerEvent.WITHDRAW_TYPE, the type onUserWalletWithdrawEvent
            // filters on; no callback is set here.
            loadAd(AnswerEvent.WITHDRAW_TYPE, "", "")
            setCallback(null)
            val adId = 1014
            showAd(adId, activity)
        }
    }

    private fun onTakeLivesResult(result: TakeLivesBean.Result?) {
        // The energy dialog closes whatever the result. withdrawResult.lives is not changed, so
        // handleWithdraw sees the old count until the wallet reloads.
        energyOverDialog?.dismiss()
        result?.let {
            // 领取能量成功了
            ToastUtils.show("免费领能量成功")
        }
    }

    private fun onWalletDataLoaded(apiResponse: ApiResponse<AnswerWithdrawBean.Result>?) {
        // The binding result and the spinner are updated before the validity check. withdrawResult
        // is replaced even on a non-success status, possibly with null, while selectedRule keeps
        // pointing at the old rule object.
        mDatabind.result = apiResponse
        mDatabind.srlRefresh.isRefreshing = false
        if (isFragmentInvalid()) return
        apiResponse?.run {
            withdrawResult = data
            mDatabind.tvMoney.text = withdrawResult?.money
            when (status) {
                Status.SUCCESS -> {
                    val levelRule = withdrawResult?.level_withdraw
                    mDatabind.tvLevelTitle.text = levelRule?.title
                    mDatabind.tvLevelDesc.text = levelRule?.desc

                    val ruleList = levelRule?.rule_list
                    // An empty or null rule list hides flRules and shows tvNoData; other statuses
                    // hide tvNoData and leave the list as it was.
                    mDatabind.flRules.visibility = if (ruleList.isNullOrEmpty()) View.GONE else View.VISIBLE
                    withdrawTaskAdapter.setList(ruleList)
                    mDatabind.tvNoData.visibility = if (ruleList.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
                else -> {
                    mDatabind.tvNoData.gone()
                }
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun requestPhonePermission() {
        val needPermission = ArrayList<String>()
        if (context == null) return
        // API 30 and above check READ_PHONE_NUMBERS; older versions check READ_PHONE_STATE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            Manifest.permission.READ_PHONE_NUMBERS
        else
            Manifest.permission.READ_PHONE_STATE
        try {
            if (ContextCompat.checkSelfPermission(context!!, permission) != PackageManager.PERMISSION_GRANTED) {
                needPermission.add(permission)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If the permission is already granted, one-pass login runs at once. Otherwise the request
        // uses code 1000 and is answered in onRequestPermissionsResult; if requesting throws, the
        // message-auth screen opens instead.
        if (needPermission.isEmpty()) {
            OneKeyLoginManager.getInstance().onePassLogin { success, token ->
                if (token.isNotEmpty() && success.isNotEmpty()) {
                    if (isFragmentInvalid()) return@onePassLogin
                    mViewModel.submitPhone(success, token)
                } else {
                    if (isFragmentInvalid()) return@onePassLogin
                    startMessageAuthActivity()
                }
            }
        } else {
            // 申请权限
            try {
                requestPermissions(needPermission.toTypedArray(), 1000)
            } catch (e: Exception) {
                e.printStackTrace()
                startMessageAuthActivity()
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showEnergyOverDialog() {
        if (activity == null) return
        if (energyOverDialog == null) {
            val popupBuilder = createPopupBuilder()
            // Built once, 40 dp narrower than the screen; its action asks for free lives, and the
            // answer arrives in onTakeLivesResult.
            popupBuilder.popupWidth(ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(40))
            val dialog = EnergyOverDialog(activity!!) {
                // 免费领体力
                mViewModel.takeFreeLives()
            }
            popupBuilder.asCustom(dialog)
            energyOverDialog = dialog
        }
        energyOverDialog?.show()
    }

    /**
     * 状态为 "1" 时关闭活动弹窗并继续提现流程
     */
    private fun onWithdrawStatusChanged(status: String?) {
        // Setting bmCgStatus to 2 makes handleBmCgPending return false and makes handleWithdraw
        // skip the lives check, so the answer screen opens directly.
        if (!isFragmentInvalid() && TextUtils.equals(status, "1")) {
            limitedDialog?.dismiss()
            withdrawResult?.bmCgStatus = 2
            handleWithdraw()
        }
    }

    private fun handleWithdraw() {
        // The order matters: bmCgStatus 1 shows the limited-time dialog and stops, 2 skips the
        // lives check, and any other value needs lives above 0. Example: status 0 with lives 0
        // shows the energy dialog, while status 0 with lives 3 opens AnswerQYActivity.
        if (handleBmCgPending()) return
        val bmCgStatus = withdrawResult?.bmCgStatus
        // 判断能量够不够，不够就去获取能量
        if (bmCgStatus == 2) {
            // 不校验能量
        } else {
            val lives = withdrawResult?.lives ?: 0
            if (lives <= 0) {
                showEnergyOverDialog()
                return
            }
        }
        if (bmCgStatus == 2) {
            this@UserWalletFragment.startActivity(
                Intent(
                    activity,
                    AnswerQYActivity::class.java
                )
            )
        } else {
            startActivity(Intent(activity, AnswerQYActivity::class.java))
        }
    }

    private fun stopRefreshing() {
        // postDelayed can fire after the view is gone, hence the validity check.
        if (isFragmentInvalid()) return
        mDatabind.srlRefresh.isRefreshing = false
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private fun handleBmCgPending(): Boolean {
        // A null status counts as 0, so only a status of 1 holds the flow.
        val bmCgStatus = withdrawResult?.bmCgStatus ?: 0
        // bmCgStatus 为 1 时弹出限时活动弹窗
        if (bmCgStatus == 1) {
            showLimitedActivityDialog()
            return true
        }
        return false
    }

    /**
     * 提现结果
     */
    private fun onWithdrawResult(withdrawData: WithdrawResultBean.Result?) {
        // First pass: a non-null response sets withdrawRequested. Then jlsp_num 1 plays the reward
        // ad, and any other value sends the second request through requestWithdraw(true). A null
        // response leaves the flag false, so the next try is again a first pass. Example with
        // bind_zfb true and no phone or captcha check: withdraw("1", id, "2"), a response,
        // withdraw("2", id, "2"), then the account dialog.
        if (isFragmentInvalid()) return
        if (withdrawRequested.not()) {
            // 首次点击提现
            withdrawRequested = withdrawData != null
            withdrawData?.run {
                if (selectedRule?.jlsp_num == 1) {
                    showRewardAd()
                } else {
                    requestWithdraw(true)
                }
            }
        } else {
            // 第二次点击提现
            if (withdrawData != null) {
                // The second pass succeeded. needRefresh adds one more reload on the next resume
                // on top of the reload below, and withdrawRequested stays true until another
                // status-2 click resets it.
                needRefresh = true
                val withdrawMoney = withdrawData.money ?: ""
                var withdraw_tips_title = withdrawData.withdraw_tips_title ?: ""
                var withdraw_tips = withdrawData.withdraw_tips ?: ""
                showWithdrawAccountDialog(withdrawMoney, withdraw_tips_title, withdraw_tips)
                // 刷新数据
                refreshData()
            } else {
                // 处理错误情况
                val errorTips = mViewModel.withdrawErrorMsg.value
                // On a null second response, the message comes from the view model's
                // withdrawErrorMsg; nothing shows if it is empty.
                if (TextUtils.isEmpty(errorTips).not()) {
                    ToastUtils.show(errorTips ?: "")
                }
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showWithdrawAccountDialog(withdrawMoney: String, title: String, description: String) {
        if (activity == null) return
        // A new dialog is built on each call and receives withdrawType; its confirm action sets
        // needRefresh and enters the answer flow through handleWithdraw.
        val popupBuilder = createPopupBuilder()
        popupBuilder.popupWidth(ScreenUtils.getScreenWidth(context))
        val dialog = WithdrawAccountDialog(
            activity!!,
            withdrawMoney,
            title,
            description,
            withdrawType
        ) {
            // 刷新数据
            needRefresh = true
            handleWithdraw()
        }
        popupBuilder.asCustom(dialog)
        dialog.show()
    }

    /**
     * 支付宝绑定成功回调
     */
    override fun onBindZfbSuccess() {
        if (isFragmentInvalid()) return
        ToastUtils.show("绑定支付宝成功")
        // The toast shows even when no rule is selected; in that case the flow stops before
        // bind_zfb is set.
        val rule = selectedRule ?: return
        withdrawResult?.bind_zfb = true
        // 检测验证
        val phoneVerify = rule.is_verify_phone == 1
        if (phoneVerify) {
            // 需要手机号认证
            checkPhoneVerification()
        } else {
            // 发起提现请求
            requestWithdraw()
        }
    }

    /**
     * 支付宝绑定失败回调
     */
    override fun onBindZfbFailed(code: String?) {
        if (isFragmentInvalid()) return
        // Only shows a toast; withdrawType stays as checkBalanceAndWithdraw set it, and nothing is
        // retried.
        ToastUtils.show("绑定支付宝失败，请稍后再试！")
    }

}
