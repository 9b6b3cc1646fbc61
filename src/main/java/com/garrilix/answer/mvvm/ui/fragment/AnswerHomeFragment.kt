/*
 * Drives the home screen of a level-challenge game. Each reply to the home request redraws the top
 * bar, the progress area, the notice text and the rolling broadcast according to bmCgStatus, then
 * arms countdown timers whose finish sends another home request. Observers on view-model LiveData
 * handle the replies to sign-up, sign-in, energy claim, withdrawal and phone binding: they dismiss
 * the matching popup, refresh, and play a fly-to-target animation. tryShowPendingDialog is the
 * shared gate, consulted on load, on becoming visible and on the start tap, that decides whether a
 * sign-up popup or a result request must come first. Visibility callbacks start and stop music and
 * page tracking, and needRefresh defers a reload until the user returns from another screen.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.animation.Animator
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.garrilix.answer.R
import com.garrilix.answer.anim.AnimManager
import com.garrilix.answer.databinding.FramentAnswerHomeBinding
import com.garrilix.answer.databinding.ItemRollingInfoBinding
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.activity.WebActivity
import com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.RankDialog
import com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog
import com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppConfig
import com.garrilix.common.app.eventViewModel
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.Retryable
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.TimeFormatUtils
import com.garrilix.common.utils.ali.AliAuthHelper
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import com.garrilix.common.utils.*
import unnamed.EventTracker
import unnamed.MainThreadHandler
import unnamed.MusicPlayer
import unnamed.SafeRunnable
import unnamed.SpCache
import unnamed.StatusBarHelper
import unnamed.TopInsetHelper
import unnamed.setOnSingleClickListener
import unnamed.DurationFormatter

/**
 * SetTextI18n is suppressed because several text views get concatenated strings; Retryable lets an
 * outside retry call re-request the home data.
 */
@SuppressLint("SetTextI18n")
class AnswerHomeFragment : BaseVmDbFragment<AnswerHomeViewModel, FramentAnswerHomeBinding>(),
    Retryable {
    /**
     * Set once startHomeSession has sent its first home request, so later visibility changes do
     * not send that initial request again; onCreateView resets it so a recreated view loads again.
     */
    private var statusBarInited = false
    /**
     * True until the first onResume completes; setUserVisibleHint and onResume use it to tell the
     * initial display apart from later returns to the page.
     */
    private var isFirstShow = true
    /**
     * Cleared by the first home reply that carries data, so that reply is the one that starts the
     * music.
     */
    private var isFirstLoad = true

    /**
     * Set before leaving for the wallet or the quiz screen; onResume consumes it with one refresh
     * and clears it, so returning shows up-to-date lives and balances.
     */
    private var needRefresh = false

    // 首页数据
    private var homeData: AnswerHomeBean.Result? = null

    // 初始加载是否完成（首次 success 之后置 true）
    private var initialLoadDone = false
    /**
     * Set when the first successful load shows a pending dialog instead of asking for the sign-in
     * list; the closing callbacks of the limited-activity and result dialogs then request the list
     * and clear the flag, so the sign-in popup waits for the earlier one.
     */
    private var limitedDialogPending = false

    // 倒计时结束后等待处理结果弹框
    private var pendingCountdownEnd = false

    // 闯关剩余时间计时
    private var energyTimer: CountDownTimer? = null

    // 下次体力恢复计时的剩余毫秒
    private var remainingMillis = 0L

    /**
     * Counts down to the next life from next_live_time; only one instance runs because
     * startSjjsbTimer cancels the previous one first.
     */
    private var sjjsbTimer: CountDownTimer? = null
    /**
     * Seeded from sjjsb_time only while bmCgStatus is 2; each tick of the life timer lowers it by
     * one while the countdown flag is set and it is above zero.
     */
    private var sjjsbSeconds = 0

    /**
     * Has no per-tick work; when the cgadopt seconds elapse it only re-requests the home data.
     */
    private var cgAdoptTimer: CountDownTimer? = null

    // AnimManager 复用
    private var answerAnimManager: AnimManager? = null
    /**
     * Built lazily on first use and then reused, so the start view passed on that first call stays
     * fixed for the manager's lifetime.
     */
    private var energyAnimManager: AnimManager? = null
    private var redAnimManager: AnimManager? = null

    /**
     * Most popups here are built once and shown again on later calls; the limited-activity and
     * challenge-result popups are instead rebuilt every time they are shown.
     */
    private var limitedActivityDialog: BasePopupView? = null
    private var energyOverDialog: BasePopupView? = null
    private var withdrawWayDialog: BasePopupView? = null
    private var signInDialog: BasePopupView? = null
    private var gameTaskDialog: BasePopupView? = null
    private var challengeResultDialog: BasePopupView? = null
    private var securityDialog: BasePopupView? = null
    private var rankDialog: BasePopupView? = null

    // 复用的动画
    private var tipAnimator: Animator? = null

    /**
     * Throttled by ClickUtils.canClick, so a burst of retry calls inside its window sends only one
     * home request.
     */
    override fun retry() {
        if (!ClickUtils.canClick()) {
            return
        }
        refreshHomeData()
    }

    override fun layoutId(): Int {
        return R.layout.frament_answer_home
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A view recreated after onDestroyView must act like a first display: the initial request,
        // the first-load music start and the first-resume session start all depend on these flags.
        statusBarInited = false
        isFirstShow = true
        isFirstLoad = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initData() {
        // The layout calls RankClickHandler through data binding, and the lifecycle owner lets
        // bound LiveData expressions update on their own.
        mDatabind.rankClick = RankClickHandler()
        mDatabind.lifecycleOwner = this
    }

    override fun createObserver() {
        // 首页数据返回
        mViewModel.answerHomeLiveData.observe(this) { response: ApiResponse<AnswerHomeBean.Result>? ->
            mDatabind.swipeRefresh.isRefreshing = false
            mDatabind.homeResult = response
            homeData = response?.data
            updateHomeUi(response)
        }

        // 报名闯关结果
        mViewModel.signUpStatusLiveData.observe(this) { state: String? ->
            if (!isFragmentInvalid() && state == "1") {
                limitedActivityDialog?.dismiss()
                // The status is set to 2 locally before the refresh reply arrives, so the end of
                // the animation started next treats the user as in a challenge and skips the lives
                // check, unless that reply has already replaced homeData.
                homeData?.bmCgStatus = 2
                refreshHomeData()
                startAnswerAnimation(mDatabind.includeHomeTopBar.energyTarget)
            }
        }

        // 每日签到状态返回
        mViewModel.signInListLiveData.observe(this) { response: AnswerSignInBean.Result? ->
            if (isFragmentInvalid()) return@observe
            if (response != null) {
                // The whole sign-in run is finished, so there is nothing to offer.
                if (response.signed_finish == true) {
                    return@observe
                }
                // Takes the first entry marked as today. Example: today's entry has is_signed 0,
                // or no entry is marked today so the value stays null; in both cases the dialog is
                // shown. Only is_signed 1 suppresses it.
                val todaySignedList = response.daily_gold?.filter { it.is_today == true }
                val todaySignedInfo = if (!todaySignedList.isNullOrEmpty())
                    todaySignedList[0].is_signed
                else null
                if (todaySignedInfo == 1) {
                    return@observe
                }
                showSignInDialog(response.daily_gold)
            }
        }

        // 签到结果返回
        mViewModel.signInLiveData.observe(this) { response: SignInResultBean.Result? ->
            if (!isFragmentInvalid() && response != null) {
                // On success the sign-in popup closes, the data reloads, and the page scrolls to
                // the top so the red-packet animation flies between visible views.
                signInDialog?.dismiss()
                refreshHomeData()
                mDatabind.scrollView.smoothScrollTo(0, 0)
                startRedAnimation(mDatabind.ivRedPacket)
            } else {
                // Shown when the sign-in reply carries no result.
                ToastUtils.show("签到失败！")
            }
        }

        // 滚动信息返回
        mViewModel.rollingLiveData.observe(this) { response: AnswerRollingBean.Result? ->
            if (isFragmentInvalid()) return@observe
            if (response != null) {
                showRollingInfo(response)
            }
        }

        // 展示结果弹框
        mViewModel.qyResultLiveData.observe(this) { response: AnswerQYResultBean.Result? ->
            if (isFragmentInvalid()) return@observe
            if (response != null) {
                // Maps the result status to the dialog type: 2 gives type 0 and 5 gives type 1.
                // Any other status shows nothing, so a result request made for status 1 or 3 only
                // produces a dialog when the server reports 2 or 5.
                when (response.bm_cg_status) {
                    2 -> {
                        showChallengeResultDialog(0)
                    }

                    5 -> {
                        showChallengeResultDialog(1)
                    }
                }
            }
        }

        // 支付宝授权信息返回
        mViewModel.alipayAuthLiveData.observe(this) { response: AlipayAuthBean.Result? ->
            if (!isFragmentInvalid() && response != null && activity != null) {
                // A null auth string is passed as empty. A successful authorization reloads the
                // home data so the page reflects the new authorization; a failure shows the
                // helper's message or a default one.
                AliAuthHelper.auth(
                    requireActivity(), response.auth_str ?: "",
                    {
                        // 刷新首页数据
                        refreshHomeData()
                        ToastUtils.show("授权成功!")
                    },
                    { errorMessage: String? ->
                        ToastUtils.show(errorMessage ?: "授权失败")
                    }
                )
            }
        }

        // 领取能量返回
        mViewModel.takeLivesLiveData.observe(this) { response: TakeLivesBean.Result? ->
            energyOverDialog?.dismiss()
            if (response != null) {
                refreshHomeData()
                startEnergyAnimation(mDatabind.ivRedPacket)
            }
            if (response != null) {
                ToastUtils.show("免费领能量成功")
            }
        }

        // 提现申请返回
        mViewModel.applyWithdrawResultLiveData.observe(this) { state: Boolean ->
            if (isFragmentInvalid()) return@observe
            // The withdraw-way popup closes whatever the outcome; on success the not-yet-withdrawn
            // prompt is hidden at once, without waiting for a refresh.
            withdrawWayDialog?.dismiss()
            if (state) {
                val message = getString(R.string.apply_withdraw_success)
                ToastUtils.show(message)
                mDatabind.gpNoWithdraw.gone()
            }
        }

        // 绑定手机号返回
        mViewModel.bindMobileResultLiveData.observe(this) { state: Boolean ->
            if (state) {
                // bind_phone is set locally so the next withdrawal tap in the result dialog skips
                // the security step; the withdraw-way popup then opens straight away.
                homeData?.bind_phone = true
                securityDialog?.dismiss()
                showWithdrawWayDialog()
            }
        }

        // 接收刷新信号
        eventViewModel.answerRefreshEvent
            .observeInFragment(this) { state: Boolean? ->
                if (state == true) {
                    // A true event asks for the challenge result, which may open the result dialog
                    // for status 2 or 5, and also reloads the page.
                    mViewModel.requestAnswerResult()
                    // 刷新首页
                    refreshHomeData()
                }
            }
    }

    override fun onDestroyView() {
        // The three timers' callbacks write to binding views or send requests, so they are stopped
        // before the view goes. The tip animator is dropped here, and initView builds a new one
        // for the next view.
        cancelEnergyTimer()
        cancelSjjsbTimer()
        cancelCgAdoptTimer()
        tipAnimator?.cancel()
        tipAnimator = null
        super.onDestroyView()
    }

    // ─────────────────────────────────────────────────────────────────────────
    // UI 更新入口（根据 API 状态刷新页面）
    // ─────────────────────────────────────────────────────────────────────────
    /**
     * 根据 API 返回更新 UI
     *
     * @param response 首页数据响应
     */
    private fun updateHomeUi(response: ApiResponse<AnswerHomeBean.Result>?) {
        // Nothing is drawn until a reply with data exists, which also keeps the music from
        // starting on an empty load.
        if (isFragmentInvalid() || homeData == null) return
        // 是否是第一次加载
        if (isFirstLoad) {
            // 首次加载数据完成，开始播放声音
            MusicPlayer.start()
            isFirstLoad = false
        }
        // Replies that are not a success leave the last drawn state untouched.
        if (response?.status == Status.SUCCESS) {
            // 重置"第三次答题结果弹框"显示标识
            if ((homeData?.bmCgStatus ?: 0) != 3) {
                SpCache.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", false)
            }

            // 如果是初始加载阶段，检查是否需要弹出弹框
            if (!initialLoadDone) {
                // Only the first successful reply runs this. Example: status 1 with bm_count 0
                // opens the limited-activity popup and returns true, so the sign-in list is
                // deferred via limitedDialogPending; status 2 returns false and the list is
                // requested at once.
                val needDialog = tryShowPendingDialog()
                if (!needDialog) {
                    mViewModel.requestAnswerSignInList()
                } else {
                    // 等弹框关闭后再请求
                    limitedDialogPending = true
                }
                initialLoadDone = true
            }
            // 更新任务引导可见性
            updateTaskGuideVisibility()

            // 滚动信息显隐控制
            val hiddenFlipper = homeData?.bmCgStatus == 3
            if (!hiddenFlipper) {
                if (homeData?.bmCgStatus == 4) {
                    mDatabind.vfRollingInfo.gone()
                } else {
                    mViewModel.requestAnswerRollingList()
                    mDatabind.vfRollingInfo.visible()
                }
            } else {
                mDatabind.vfRollingInfo.gone()
            }
            // 倒计时结束 → 触发展示结果弹框
            val currentRemainingTime = homeData?.cgingInfo?.remainingTime ?: 0
            // pendingCountdownEnd is set by the challenge timer's onFinish. It is handled only
            // once the server also reports no time left; while remainingTime is still positive the
            // flag stays set for a later reply. Status 3 marks the third result as shown and asks
            // for the result; other statuses go through tryShowPendingDialog.
            if (currentRemainingTime <= 0 && pendingCountdownEnd) {
                pendingCountdownEnd = false
                if ((homeData?.bmCgStatus ?: 0) == 3) {
                    // 设置已经弹出过"第三次答题结果弹框"标识
                    SpCache.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
                    mViewModel.requestAnswerResult()
                } else {
                    tryShowPendingDialog()
                }

            }
            val currentLives: Int? = homeData?.live?.lives
            val currentNextLiveTime = homeData?.live?.next_live_time
            val sjjsb = homeData?.cgingInfo?.sjjsb_time

            // ── 顶部状态区 ───────────────────────────────────────────────────
            mDatabind.includeHomeTopBar.run {
                // 体力值
                tvLives.text = currentLives.toString()
                // 提现金额
                tvWithdrawal.text = "¥${homeData?.withdrawalLimit}"
                // 下次体力恢复
                tvNextLiveTime.text = if (currentNextLiveTime == -1) {
                    "已满"
                } else {
                    TimeFormatUtils.formatTime(currentNextLiveTime?.toLong())
                }
                // The speed-up row is updated only in status 2; in other statuses its visibility
                // stays as last set.
                if (homeData?.bmCgStatus == 2) {
                    sjjsbContainer.visibility = if ((sjjsb ?: 0) > 0) View.VISIBLE else View.GONE
                    sjjsbSeconds = sjjsb ?: 0
                }
                // 体力恢复倒计时
                if (currentNextLiveTime == -1 || (currentNextLiveTime ?: 0) <= 0) {
                    cancelSjjsbTimer()
                } else {
                    startSjjsbTimer(
                        (currentNextLiveTime ?: 0).toLong() * 1000,
                        (sjjsb ?: 0) > 0
                    )
                }
            }


            // ── 未提现提示显隐 ───────────────────────────────────────────────
            val currentCgadopt = homeData?.cgadopt ?: 0
            mDatabind.gpNoWithdraw.visibility = if (currentCgadopt > 0) View.VISIBLE else View.GONE
            if (currentCgadopt > 0) {
                startCgAdoptTimer(currentCgadopt.toLong() * 1000)
            }
            // ── 开始按钮重置 ─────────────────────────────────────────────────
            val status = homeData?.bmCgStatus
            // Statuses 1, 3 and 4 put the start button back in its idle form: a 36 dp top margin,
            // the start image, the progress bar hidden and the notice text shown.
            if (status == 3 || status == 4 || status == 1) {
                mDatabind.ivAnswerStart.layoutParams =
                    (mDatabind.ivAnswerStart.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topMargin = ScreenUtils.dp2px(36)
                    }

                mDatabind.ivAnswerStart.setImageResource(R.mipmap.btn_start_up)
                mDatabind.includePassProgressBar.root.gone()
                mDatabind.tvNoticeInfo.visible()
            }

            // ── 提示语 / 按钮切换 ────────────────────────────────────────────
            when (homeData?.bmCgStatus) {
                // Status 1 means not signed up: the animated tip shows and the notice advertises
                // signing up.
                1 -> {
                    setTipVisible(true)
                    mDatabind.tvNoticeInfo.text = Html.fromHtml(
                        "报名闯关，最高可得<font color='#F0393A'>1000元</font>",
                        Html.FROM_HTML_MODE_LEGACY
                    )
                }

                2 -> {
                    // Status 2 is an active challenge: the button moves up by a bottom margin and
                    // turns into "continue", and the progress bar replaces the notice.
                    mDatabind.ivAnswerStart.layoutParams =
                        (mDatabind.ivAnswerStart.layoutParams as ConstraintLayout.LayoutParams).apply {
                            bottomMargin = ScreenUtils.dp2px(25)
                        }
                    setTipVisible(true)
                    mDatabind.ivAnswerStart.setImageResource(R.mipmap.btn_continue_pass)
                    mDatabind.includePassProgressBar.root.visible()
                    mDatabind.tvNoticeInfo.gone()
                    val bar = homeData?.cgingInfo
                    mDatabind.includePassProgressBar.run {
                        // cgNum serves both as the bar's progress and as the numerator of the
                        // fixed total of 1000 levels, for example "250/1000".
                        progressBar.progress = bar?.cgNum ?: 0
                        tvTimeLeft.text = Html.fromHtml(
                            "剩余时间:<font color='#F0393A'>" +
                                    "${DurationFormatter.format(bar?.remainingTime?.toLong())}</font>",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                        tvCgNum.text = "${bar?.cgNum}/1000"
                        // The challenge timer is restarted on every reply, in milliseconds: a
                        // remainingTime of 3600 gives a 3600000 ms countdown whose ticks rewrite
                        // the text each second. A remaining time of zero starts nothing.
                        if ((bar?.remainingTime ?: 0) > 0) {
                            startEnergyTimer((bar?.remainingTime ?: 0) * 1000L)
                        }
                        tvPassed.text = Html.fromHtml(
                            "已闯:<font color='#F0393A'>" +
                                    "${bar?.cgNum}关</font>",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    }
                }

                3 -> {
                    // Status 3: money is parsed as a number. A value above zero, for example "0.3"
                    // with num 5, reads as five more levels to withdraw 0.3; "0" or a missing
                    // value falls back to the routine_money wording.
                    setTipVisible(false)
                    val info = homeData?.drawRule
                    val formattedNum = if ((info?.money ?: "0").toFloat() > 0f) Html.fromHtml(
                        "再闯<font color='#F0393A'>${info?.num}关，</font>" +
                                "可提现<font color='#F0393A'>${info?.money}元</font>",
                        Html.FROM_HTML_MODE_LEGACY
                    )
                    else
                        Html.fromHtml(
                            "再赚<font color='#F0393A'>${info?.routine_money}" +
                                    "</font>元，即可提现",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    mDatabind.tvNoticeInfo.text = formattedNum
                }

                4 -> {
                    // Status 4 uses only the routine_money wording, and the animated tip stays
                    // hidden.
                    setTipVisible(false)
                    val info = homeData?.drawRule
                    mDatabind.tvNoticeInfo.text = Html.fromHtml(
                        "再赚<font color='#F0393A'>${info?.routine_money}</font>元，即可提现",
                        Html.FROM_HTML_MODE_LEGACY
                    )
                }
            }
        }
    }
    // ─────────────────────────────────────────────────────────────────────────
    // 事件绑定
    // ─────────────────────────────────────────────────────────────────────────
    /** 初始化所有点击事件 */
    private fun initClickEvents() {
        // 顶部背景音乐开关
        mDatabind.includeHomeTopBar.ivSwitchBg.setOnSingleClickListener {
            // The stored music switch defaults to on; each tap flips it, saves it and applies it
            // to playback and the icon.
            SpCache.run {
                val openMusic = !getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
                putBoolean("KEY_OPEN_ANSWER_MUSIC", openMusic)
                setMusicState(openMusic)
            }
        }
        // 顶部活动规则链接
        mDatabind.includeHomeTopBar.stvRule.setOnSingleClickListener {
            // With a rules link set, it opens in the web screen with a transparent title bar; with
            // none, a toast says there is no link.
            val link = homeData?.ctivity_rules_link
            if (!TextUtils.isEmpty(link)) {
                startActivity(Intent(getContext(), WebActivity::class.java).apply {
                    putExtras(
                        bundleOf(
                            "web_url" to link,
                            "web_titlebar_bg_is_alpha" to true
                        )
                    )
                })
            } else {
                ToastUtils.show("暂无链接")
            }
        }
        // 中心开始冲关按钮
        mDatabind.ivAnswerStart.setOnClickListener {
            if (!ClickUtils.canClick()) {
                return@setOnClickListener
            }
            // Marking the third result as shown before startAnswer means that, in status 3, this
            // tap goes straight to the answer animation instead of requesting the result.
            SpCache.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
            startAnswer()
        }
        // 下拉刷新
        mDatabind.swipeRefresh.setOnRefreshListener {
            // The spinner is cleared by the home reply or, failing that, by onSwipeRefresh's
            // four-second fallback.
            onSwipeRefresh()
        }
        // 跳转钱包
        mDatabind.includeHomeTopBar.toTxIv.setOnSingleClickListener {
            // needRefresh makes onResume reload after the wallet screen closes.
            needRefresh = true
            EventTracker.getInstance().onEvent(AppConfig.appContext, "cgpg_cashenter_click")
            BaseReplaceFragmentActivity.startFragment(UserWalletFragment(), activity)
        }
        // 未提现入口
        mDatabind.lavUnWithdraw.setOnSingleClickListener {
            EventTracker.getInstance().onEvent(AppConfig.appContext, "qytxpopup_show")
            // Opens the type-0 result dialog with whatever result qyResultLiveData currently
            // holds.
            showChallengeResultDialog(0)
        }
        // 任务入口
        mDatabind.lavTask.setOnSingleClickListener {
            // The first tap stores the guide flag and hides the guide for good;
            // updateTaskGuideVisibility checks the same flag.
            if (!SpCache.getBoolean("KEY_ANSWER_TASK_GUIDE", false)) {
                SpCache.putBoolean("KEY_ANSWER_TASK_GUIDE", true)
                mDatabind.lavTaskLookup.gone()
            }
            EventTracker.getInstance().onEvent(AppConfig.appContext, "cgpg_task_click")
            showGameTaskDialog()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.includeBackground.root.setBackgroundColor(Color.WHITE)
        // initTipAnimator runs after the binding exists because the animator's target is a bound
        // view.
        initStatusBar()
        mDatabind.includeHomeTopBar.run {
            musicIcon.setImageResource(
                if (SpCache.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)) {
                    R.mipmap.icon_open_vioce
                } else {
                    R.mipmap.icon_close_vioce
                }
            )
        }
        initClickEvents()
        initTipAnimator()
    }

    /**
     * Visibility callback for paged use. A visible hint after the first show restarts the session
     * and reapplies the stored music choice once data exists. The else branch runs on hiding, and
     * also on a visible hint before the first onResume: it stops music, closes the sign-up and
     * sign-in popups and ends page tracking.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isFirstShow && isVisibleToUser) {
            if (homeData != null) {
                setMusicState(SpCache.getBoolean("KEY_OPEN_ANSWER_MUSIC", true))
            }
            startHomeSession()
        } else {
            MusicPlayer.stop()
            // 页面变为不可见时关闭弹框
            limitedActivityDialog?.dismiss()
            signInDialog?.dismiss()
            EventTracker.getInstance().onPageEnd(null, "cghomepage_view")
        }
    }

    override fun onPause() {
        super.onPause()
        // Tracking and music run only once data has loaded, so they are stopped only in that case.
        if (homeData != null) {
            EventTracker.getInstance().onPageEnd(null, "cghomepage_view")
            MusicPlayer.stop()
        }
    }

    override fun onResume() {
        super.onResume()
        // On returning to a visible page after the first show, music and the flipper resume once
        // data exists.
        if (!isFirstShow && userVisibleHint) {
            if (homeData != null) {
                MusicPlayer.start()
                if (!mDatabind.vfRollingInfo.isFlipping) {
                    mDatabind.vfRollingInfo.startFlipping()
                }
            }
        }
        // The first resume on a visible page starts the session; clearing isFirstShow right after
        // keeps that from happening twice.
        if (userVisibleHint && isFirstShow) {
            startHomeSession()
        }
        isFirstShow = false
        // Consumes the deferred reload set before opening another screen.
        if (needRefresh) {
            refreshHomeData()
            needRefresh = false
        }
    }

    //////////////////////////////// 辅助函数 ////////////////////////////////
    private fun initStatusBar() {
        StatusBarHelper.setTranslucent(activity)
        // The status bar is made translucent, and flStatusBar is inset by its height so the
        // content is not drawn beneath it.
        val statusHeight = StatusBarHelper.getStatusBarHeight(activity)
        TopInsetHelper.applyTopInset(
            mDatabind.flStatusBar,
            statusHeight
        )
    }

    /**
     * On the first call homeData is still null, so the method sends the initial request and stops
     * after it. On later calls it resumes the flipper, checks for a pending dialog and starts the
     * music.
     */
    private fun startHomeSession() {
        // 开启页面统计
        EventTracker.getInstance().onPageStart(null, "cghomepage_view")
        EventTracker.getInstance().onEvent(AppConfig.appContext, "cgpg_ready")
        // 首次请求首页数据
        if (!statusBarInited) {
            refreshHomeData()
            statusBarInited = true
        }
        if (homeData == null) return
        // 滚动信息启动
        if (!mDatabind.vfRollingInfo.isFlipping) {
            mDatabind.vfRollingInfo.startFlipping()
        }
        // 检查是否有待展示的弹框
        tryShowPendingDialog()
        // 启动声音播放
        MusicPlayer.start()
    }

    /**
     * 设置音频状态
     */
    private fun setMusicState(isPlaying: Boolean) {
        // Changes playback and the top-bar icon only; the stored switch is saved by the click
        // handler.
        if (isPlaying) {
            // 启动声音播放
            MusicPlayer.start()
            mDatabind.includeHomeTopBar.musicIcon.setImageResource(R.mipmap.icon_open_vioce)
        } else {
            // 关闭声音播放
            MusicPlayer.stop()
            mDatabind.includeHomeTopBar.musicIcon.setImageResource(R.mipmap.icon_close_vioce)
        }
    }

    /**
     * 刷新任务引导可见性
     */
    private fun updateTaskGuideVisibility() {
        // The look-up guide shows until the task entry has been tapped once; when a task reward is
        // flagged, the reward hint takes its place.
        if (isFragmentInvalid()) return
        // 未点过任务入口时显示引导
        if (!SpCache.getBoolean("KEY_ANSWER_TASK_GUIDE", false)) {
            mDatabind.lavTaskLookup.visible()
        }
        // 是否有任务奖励标记
        if (homeData?.is_task_tip == true) {
            mDatabind.lavTaskTakeAward.visible()
            mDatabind.lavTaskLookup.gone()
        } else {
            mDatabind.lavTaskTakeAward.gone()
        }
    }

    /**
     * 初始化提示语动画
     */
    private fun initTipAnimator() {
        // The animator is loaded once per view; setTipVisible starts it or pauses it as the status
        // changes.
        tipAnimator = AnimatorInflater.loadAnimator(
            context,
            R.animator.repeat_infinite_rotate_y_10_dp
        ).apply {
            setTarget(mDatabind.tvThousandsYuanTip)
        }
    }

    /**
     * 开始答题：没有待处理的弹框时播放动画并进入答题
     */
    fun startAnswer() {
        // A pending popup or result request takes priority over starting the game; the animation
        // flies from the energy target to the answer target.
        val consumed = tryShowPendingDialog()
        if (!consumed) {
            startAnswerAnimation(mDatabind.includeHomeTopBar.energyTarget)
        }
    }

    ////////////////////////////////////////////////////////////////////////
    /**
     * 尝试展示待展示的弹框
     *
     * @return true 表示已处理弹框
     */
    private fun tryShowPendingDialog(): Boolean {
        // Status 1 with earlier sign-ups (bm_count above 0) asks for the result, which the result
        // observer shows only for status 2 or 5; with none it opens the sign-up popup. Status 3
        // asks for the result once, guarded by the stored flag. Example: status 3 with the flag
        // unset returns true and sets it, and the next call returns false.
        val apiStatus = homeData?.bmCgStatus ?: 0
        if (homeData != null && apiStatus == 1) {
            if ((homeData?.bm_count ?: 0) > 0) {
                mViewModel.requestAnswerResult()
            } else {
                EventTracker.getInstance().onEvent(AppConfig.appContext, "cgpg_qycgpopup_show")
                showLimitedActivityDialog()
            }
            return true
        }
        if (apiStatus == 3 && !SpCache.getBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", false)) {
            mViewModel.requestAnswerResult()
            SpCache.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
            return true
        }
        return false
    }

    /**
     * 设置提示语显隐
     *
     * @param visible 是否可见
     */
    private fun setTipVisible(visible: Boolean) {
        // Only the rotating tip is affected here; the notice text is set separately by
        // updateHomeUi.
        if (visible) {
            mDatabind.tvThousandsYuanTip.visible()
            if (tipAnimator?.isRunning != true) {
                tipAnimator?.start()
            }
        } else {
            mDatabind.tvThousandsYuanTip.gone()
            if (tipAnimator?.isRunning == true) {
                tipAnimator?.pause()
            }
        }
    }

    /**
     * 开始闯关剩余时间倒计时
     */
    private fun startEnergyTimer(duration: Long) {
        // The previous timer is cancelled first so only one countdown writes the text. Ticks pass
        // whole seconds to the formatter; onFinish sets pendingCountdownEnd and reloads, and
        // updateHomeUi then decides which result to show.
        cancelEnergyTimer()
        energyTimer = object : CountDownTimer(duration, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                mDatabind.includePassProgressBar.tvTimeLeft.text = Html.fromHtml(
                    "剩余时间:<font color='#F0393A'>" +
                            "${DurationFormatter.format(millisUntilFinished / 1000)}</font>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            }

            override fun onFinish() {
                cancelEnergyTimer()
                pendingCountdownEnd = true
                refreshHomeData()
            }
        }.apply { start() }
    }

    /**
     * 取消闯关剩余时间计时
     */
    private fun cancelEnergyTimer() {
        energyTimer?.cancel()
    }

    /**
     * 开始下次体力恢复倒计时
     *
     * @param durationMs  倒计时总毫秒数
     * @param isCountdown 是否同时计算加速时间
     */
    private fun startSjjsbTimer(durationMs: Long, isCountdown: Boolean) {
        cancelSjjsbTimer()
        // remainingMillis starts at the full duration and then follows each tick.
        remainingMillis = durationMs
        sjjsbTimer = object : CountDownTimer(durationMs, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                remainingMillis = millisUntilFinished
                mDatabind.includeHomeTopBar.tvNextLiveTime.text =
                    TimeFormatUtils.formatTime(millisUntilFinished / 1000)
                if (isCountdown && sjjsbSeconds > 0) {
                    sjjsbSeconds--
                }
            }

            // When the next life is due the data is reloaded, so the life count and the next time
            // come from the server.
            override fun onFinish() {
                cancelSjjsbTimer()
                refreshHomeData()
            }
        }.apply { start() }
    }

    private fun cancelSjjsbTimer() {
        sjjsbTimer?.cancel()
    }

    /**
     * 开始未提现提示倒计时
     *
     * @param durationMs 倒计时总毫秒数
     */
    private fun startCgAdoptTimer(durationMs: Long) {
        // Cancelling first keeps a single pending reload even though every home reply with
        // positive cgadopt restarts this timer.
        cancelCgAdoptTimer()
        cgAdoptTimer = object : CountDownTimer(durationMs, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                cancelCgAdoptTimer()
                refreshHomeData()
            }
        }.apply { start() }
    }

    private fun cancelCgAdoptTimer() {
        cgAdoptTimer?.cancel()
    }

    /**
     * 开始下拉刷新
     */
    private fun onSwipeRefresh() {
        // 4秒后取消刷新状态
        mDatabind.root.postDelayed({ stopSwipeRefresh() }, 4000L)
        refreshHomeData()
    }

    /**
     * 刷新首页数据
     */
    private fun refreshHomeData() {
        // The one entry point for the home request; the answerHomeLiveData observer handles every
        // reply.
        mViewModel.requestAnswerHome()
    }

    /**
     * 关闭刷新状态
     */
    private fun stopSwipeRefresh() {
        if (isFragmentInvalid()) return
        mDatabind.swipeRefresh.isRefreshing = false
    }

    /**
     * 启动红包动画（飞向顶部红包位置）
     */
    private fun startRedAnimation(ivEnergy: View?) {
        // The manager is built on the first call with fixed start and end views; later calls reuse
        // it. Five plays follow: one now and one each at 100, 200, 300 and 400 ms. Each play's end
        // schedules stopAnimations two seconds later.
        if (isFragmentInvalid()) return
        if (ivEnergy == null || activity == null) return
        if (redAnimManager == null) {
            redAnimManager = AnimManager.Builder().apply {
                setActivity(requireActivity())
                setAnimModule(AnimManager.AnimModule.SMALL)
                setStartView(ivEnergy)
                setEndView(mDatabind.includeHomeTopBar.redTarget)
                setAnimListener(object : AnimManager.AnimListener {
                    override fun onAnimEnd(manager: AnimManager) {
                        MainThreadHandler.postDelayed(object : SafeRunnable {
                            override fun run() {
                                stopAnimations()
                            }
                        }, 2000L)
                    }

                    override fun onAnimStart(manager: AnimManager) {
                    }
                })
                setImageUrl("red")
                setDuration(1000L)
            }.build()
        }
        // 立即播放一次，随后每隔100毫秒再播放
        stopRedAnimation()
        schedulePostRedStop(100L)
        schedulePostRedStop(200L)
        schedulePostRedStop(300L)
        schedulePostRedStop(400L)
    }

    /**
     * 播放一次红包动画
     */
    private fun stopRedAnimation() {
        // Plays the red-packet animation once; the validity check matters because this also runs
        // from delayed posts that can fire after the view is gone.
        if (isFragmentInvalid()) return
        redAnimManager?.startAnim()
    }

    /**
     * 延迟播放红包动画
     */
    private fun schedulePostRedStop(delayMillis: Long) {
        // Each delayed post plays the red-packet animation once more through the main-thread
        // handler.
        MainThreadHandler.postDelayed(object : SafeRunnable {
            override fun run() {
                stopRedAnimation()
            }
        }, delayMillis)
    }

    /**
     * 启动能量动画（飞向顶部能量位置）
     */
    private fun startEnergyAnimation(ivEnergy: View?) {
        // Same scheme as the red-packet animation, but the flight ends at the energy target; used
        // after lives are claimed.
        if (isFragmentInvalid()) return
        if (ivEnergy == null || activity == null) return
        if (energyAnimManager == null) {
            energyAnimManager = AnimManager.Builder().apply {
                setActivity(requireActivity())
                setAnimModule(AnimManager.AnimModule.SMALL)
                setStartView(ivEnergy)
                setEndView(mDatabind.includeHomeTopBar.energyTarget)
                setAnimListener(object : AnimManager.AnimListener {
                    override fun onAnimEnd(manager: AnimManager) {
                        MainThreadHandler.postDelayed(object : SafeRunnable {
                            override fun run() {
                                stopAnimations()
                            }
                        }, 2000L)
                    }

                    override fun onAnimStart(manager: AnimManager) {
                    }
                })
                setImageUrl("")
                setDuration(1000L)
            }.build()
        }
        // 立即播放一次，随后每隔100毫秒再播放
        stopEnergyAnimation()
        schedulePostEnergyStop(100L)
        schedulePostEnergyStop(200L)
        schedulePostEnergyStop(300L)
        schedulePostEnergyStop(400L)
    }

    /**
     * 播放一次能量动画
     */
    private fun stopEnergyAnimation() {
        // Plays the energy animation once, checking validity because delayed posts call it too.
        if (isFragmentInvalid()) return
        energyAnimManager?.startAnim()
    }

    /**
     * 延迟播放能量动画
     */
    private fun schedulePostEnergyStop(delayMillis: Long) {
        // Each delayed post plays the energy animation once more.
        MainThreadHandler.postDelayed(object : SafeRunnable {
            override fun run() {
                stopEnergyAnimation()
            }
        }, delayMillis)
    }

    /**
     * 停止所有动画
     */
    private fun stopAnimations() {
        // 红包动画停止
        redAnimManager?.stopAnim()
        // 答题动画停止
        answerAnimManager?.stopAnim()
        // 能量动画停止
        energyAnimManager?.stopAnim()
    }

    /**
     * 启动答题动画（动画结束后进入答题）
     */
    private fun startAnswerAnimation(ivEnergy: View?) {
        // A window of its own guards against starting the answer animation twice in a row; the tap
        // or reply that leads here has passed its own check.
        if (!ClickUtils.canClick("startAnswerAnimation", 500) || ivEnergy == null) return
        // The manager is built once. When the animation ends it stops itself; outside status 2,
        // zero lives opens the energy-over popup and stops there. Otherwise needRefresh is set so
        // the page reloads on return, status 2 is logged, and both branches open the same quiz
        // activity.
        if (activity == null) return
        if (answerAnimManager == null) {
            answerAnimManager = AnimManager.Builder().apply {
                setActivity(requireActivity())
                setDuration(600L)
                setAnimModule(AnimManager.AnimModule.SMALL)
                setStartView(ivEnergy)
                setEndView(mDatabind.answerTarget)
                setAnimListener(object : AnimManager.AnimListener {
                    override fun onAnimEnd(manager: AnimManager) {
                        answerAnimManager?.stopAnim()
                        if (homeData?.bmCgStatus != 2) {
                            if ((homeData?.live?.lives ?: 0) <= 0) {
                                showEnergyOverDialog()
                                return
                            }
                        }
                        needRefresh = true
                        if (homeData?.bmCgStatus == 2) {
                            EventTracker.getInstance()
                                .onEvent(AppConfig.appContext, "cgpg_qycganswer_ready")
                        }
                        // 进入答题页面
                        if (homeData?.bmCgStatus != 2) {
                            startActivity(Intent(getActivity(), AnswerQYActivity::class.java))
                        } else {
                            startActivity(Intent(getActivity(), AnswerQYActivity::class.java))
                        }
                    }

                    override fun onAnimStart(manager: AnimManager) {
                    }
                })
                setImageUrl("animImgUrl")
            }.build()
        }
        // 动画开启
        answerAnimManager?.startAnim()
    }

    ////////////////////////////////////////////////////////////////////////
    // 弹框处理（全部走 XPopup）
    ////////////////////////////////////////////////////////////////////////
    /** 限时活动弹框（bm_cg_status=1） */
    private fun showLimitedActivityDialog() {
        // A new popup is built on every call at full screen width. onClose opens the rules link;
        // onPlay requests sign-up, whose reply reaches the signUpStatusLiveData observer; onCancel
        // sends the deferred sign-in list request.
        if (activity == null) return
        val xPopup = createPopupBuilder()
        xPopup.popupWidth(ScreenUtils.getScreenWidth(context))
        limitedActivityDialog = xPopup.asCustom(
            LimitedActivityDialog(
                requireActivity(),
                object : LimitedActivityDialog.Callback2 {
                    override fun onClose() {
                        val link = homeData?.ctivity_rules_link
                        if (!TextUtils.isEmpty(link)) {
                            val intent = Intent(getContext(), WebActivity::class.java).apply {
                                putExtras(
                                    bundleOf(
                                        "web_url" to link,
                                        "web_titlebar_bg_is_alpha" to true
                                    )
                                )
                            }
                            activity?.startActivity(intent)
                        } else {
                            ToastUtils.show("暂无链接")
                        }
                    }

                    override fun onPlay() {
                        EventTracker.getInstance().onEvent(AppConfig.appContext, "cgpg_qycgpopup_click")
                        mViewModel.requestSignupActivity()
                    }

                    override fun onCancel() {
                        // 如果有待处理的请求，处理完成
                        if (limitedDialogPending) {
                            mViewModel.requestAnswerSignInList()
                            limitedDialogPending = false
                        }
                    }
                })
        )
        limitedActivityDialog?.show()
    }

    /**
     * 能量耗尽弹框
     */
    private fun showEnergyOverDialog() {
        // Built once; its claim button requests free lives, and the takeLivesLiveData observer
        // closes it and animates.
        if (activity == null) return
        if (energyOverDialog == null) {
            val xPopup = createPopupBuilder()
            xPopup.popupWidth(ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(40))
            energyOverDialog = xPopup.asCustom(
                EnergyOverDialog(requireActivity()) {
                    // 免费领取能量
                    mViewModel.requestTakeLives()
                }
            )
        }
        energyOverDialog?.show()
    }

    /**
     * 提现方式选择弹框
     */
    private fun showWithdrawWayDialog() {
        // The dialog works through the shared view model, and its outcome reaches the
        // applyWithdrawResultLiveData observer, which closes it.
        if (activity == null) return
        if (withdrawWayDialog == null) {
            val xPopup = createPopupBuilder()
            xPopup.popupWidth(ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(40))
            withdrawWayDialog = xPopup.asCustom(
                SelectWithdrawWayDialog(
                    requireActivity(),
                    mViewModel
                )
            )
        }
        withdrawWayDialog?.show()
    }

    /**
     * 每日签到弹框
     */
    private fun showSignInDialog(data: List<AnswerSignInBean.Result.Daily_gold>?) {
        // The event is logged on every call, but the popup is built only on the first, so later
        // shows reuse the list passed then.
        if (activity == null) return
        // 上报签到弹框埋点
        EventTracker.getInstance().onEvent(AppConfig.appContext, "cgpg_signmoneypopup_show")
        if (signInDialog == null) {
            val xPopup = createPopupBuilder()
            xPopup.popupWidth(ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(40))
            signInDialog = xPopup.asCustom(
                AnswerHomeSignInDialog(
                    requireActivity(),
                    mViewModel,
                    data
                )
            )
        }
        signInDialog?.show()
    }

    /**
     * 任务弹框
     */
    private fun showGameTaskDialog() {
        if (activity == null) return
        if (gameTaskDialog == null) {
            // Slides in from the bottom and ignores the back key. Its callbacks, in order: start
            // the game, skipping the third-result request; open the wallet with a reload on
            // return; after a reward, reload and play the red packet when flagged; request the
            // sign-in list.
            gameTaskDialog = XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnBackPressed(false)
                .ᓶ(true)
                .popupWidth(ScreenUtils.getScreenWidth(context))
                .asCustom(
                    GameTaskDialog(
                        requireActivity(),
                        mViewModel,
                        {
                            EventTracker.getInstance()
                                .onEvent(AppConfig.appContext, "cgtasklist_cgbutton_click")
                            SpCache.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
                            startAnswer()
                        },
                        {
                            needRefresh = true
                            BaseReplaceFragmentActivity.startFragment(
                                UserWalletFragment(),
                                activity
                            )
                        },
                        { maybeRedPacket: Boolean ->
                            refreshHomeData()
                            if (maybeRedPacket) {
                                startRedAnimation(mDatabind.ivRedPacket)
                            }
                        },
                        {
                            mViewModel.requestAnswerSignInList()
                        }
                    )
                )
        }
        gameTaskDialog?.show()
    }

    /**
     * 挑战结果弹框
     *
     * @param resultType 0 对应 bm_cg_status=2，1 对应 bm_cg_status=5
     */
    private fun showChallengeResultDialog(resultType: Int) {
        // Any showing result popup is closed and a new one is built, which receives the latest
        // value of qyResultLiveData.
        if (activity == null) return
        if (challengeResultDialog?.isShow == true) {
            challengeResultDialog?.dismiss()
        }
        val xPopup = createPopupBuilder()
        val dialog = AnswerResultDialog(
            requireActivity(),
            resultType,
            mViewModel.qyResultLiveData.value,
            { type: Int ->
                if (type == 0) {
                    mViewModel.requestSignupActivity()
                } else if (type == 1) {
                    EventTracker.getInstance()
                        .onEvent(AppConfig.appContext, "qytxpopup_click")
                    // 未绑定手机号时先进行安全验证
                    if (homeData?.bind_phone == false) {
                        showSecurityDialog()
                    } else {
                        showWithdrawWayDialog()
                    }
                }
            },
            {
                // 如果有待处理的请求，处理完成
                if (limitedDialogPending) {
                    mViewModel.requestAnswerSignInList()
                    limitedDialogPending = false
                }
            }
        )
        // asCustom attaches the builder's settings to the dialog, and the dialog itself is then
        // stored and shown.
        xPopup.asCustom(dialog)
        challengeResultDialog = dialog
        dialog.show()
    }

    /**
     * 安全验证弹框
     */
    private fun showSecurityDialog() {
        // Built once and reused; the bindMobileResultLiveData observer closes it and continues to
        // the withdraw-way popup.
        if (activity == null) return
        if (securityDialog == null) {
            val xPopup = createPopupBuilder()
            xPopup.ᬙ(true)
            xPopup.ᯡ(true)
            securityDialog = xPopup.asCustom(
                SecurityVerificationDialog(
                    requireActivity(),
                    mViewModel
                )
            )
        }
        securityDialog?.show()
    }

    /**
     * 排行榜弹框
     */
    private fun showRankDialog() {
        // Built once around the shared view model and reused on later taps.
        if (activity == null) return
        if (rankDialog == null) {
            val xPopup = createPopupBuilder()
            xPopup.popupWidth(ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(40))
            rankDialog = xPopup.asCustom(
                RankDialog(
                    requireActivity(),
                    mViewModel
                )
            )
        }
        rankDialog?.show()
    }

    /**
     * 处理滚动信息
     */
    private fun showRollingInfo(data: AnswerRollingBean.Result) {
        // Old pages are dropped and flipping stops before rebuilding. An empty list leaves the
        // flipper empty and stopped; a null list gives zero pages but flipping still restarts.
        mDatabind.vfRollingInfo.removeAllViews()
        if (mDatabind.vfRollingInfo.isFlipping) {
            mDatabind.vfRollingInfo.stopFlipping()
        }
        // 无滚动内容
        if (data.broadcastList != null && data.broadcastList!!.isEmpty()) {
            return
        }
        val itemCount: Int = data.broadcastList?.size ?: 0
        // Two items per page, rounding up: 5 items give 3 pages holding items 0–1, 2–3 and 4.
        val pageCount =
            if (itemCount % 2 == 1) (itemCount / 2) + 1 else (itemCount / 2)
        for (i in 0 until pageCount) {
            val pageLayout = LinearLayout(context)
            pageLayout.orientation = LinearLayout.VERTICAL
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Both items on a page share this params object, each sitting 8 dp below the previous
            // view.
            lp.topMargin = ScreenUtils.dp2px(8)
            var index = i * 2
            if (index < itemCount) {
                val itemBinding = ItemRollingInfoBinding.inflate(
                    layoutInflater
                )
                itemBinding.info = data.broadcastList?.get(index)
                pageLayout.addView(itemBinding.root, lp)
            }
            index += 1
            if (index < itemCount) {
                val itemBinding = ItemRollingInfoBinding.inflate(
                    layoutInflater
                )
                itemBinding.info = data.broadcastList?.get(index)
                pageLayout.addView(itemBinding.root, lp)
            }
            mDatabind.vfRollingInfo.addView(pageLayout)
        }
        mDatabind.vfRollingInfo.startFlipping()
    }

    /**
     * An inner class so the data-bound rank action can reach the fragment's popup builder;
     * throttled by ClickUtils before logging and opening the ranking popup.
     */
    inner class RankClickHandler {
        fun onRankClick() {
            if (!ClickUtils.canClick()) return
            EventTracker.getInstance().onEvent(AppConfig.appContext, "cgpg_rankinglist_click")
            showRankDialog()
        }
    }
}
