/*
 * Runs one screen of an idiom-filling puzzle. A question page is loaded through the view model,
 * its idioms are laid onto an 81-cell grid and a key pad of answer characters, and the player
 * fills blank cells by tapping keys. When every blank matches its right character the question is
 * reported, and the answer result decides whether a withdraw dialog, a red-pack dialog or simply
 * the next page follows. Rewarded ads come back as EventBus GoldContinueEvents and are routed by
 * their position. A one-second CountDownTimer, started once, counts down the timers held in
 * pageBean in place and drives the related buttons and texts, while SpCache keys keep guides and
 * dialogs from repeating.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import com.binioter.guideview.GuideBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentAnswerQyBinding
import com.garrilix.answer.dialog.IdiomGuideDialogFragment
import com.garrilix.answer.dialog.RandomRedPackDialogFragment
import com.garrilix.answer.dialog.TxTaskDialogFragment
import com.garrilix.answer.mvvm.ui.adapter.AnswerIdiomAdapter
import com.garrilix.answer.mvvm.ui.adapter.AnswerIdiomKeyAdapter
import com.garrilix.answer.mvvm.ui.adapter.AnswerLevelAdapter
import com.garrilix.answer.mvvm.ui.dialog.AnswerBackDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerCashPacketDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerLotteryPdRetainDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerTxLevelDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel
import com.garrilix.common.app.eventViewModel
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.ccy.AnswerKeyBean
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.AnswerUserInfoBean
import com.garrilix.common.bean.ccy.IdiomCharsBean
import com.garrilix.common.bean.ccy.LiveBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.bean.ccy.QuestionsBean
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.event.AnswerEvent
import com.garrilix.common.event.GoldContinueEvent
import com.garrilix.common.utils.*
import com.garrilix.common.utils.AnimationHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DateUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.isActivityAlive
import unnamed.AdCounter
import unnamed.AdPassGuideComponent
import unnamed.AnswerFastPassLayer
import com.garrilix.common.utils.*
import unnamed.DurationFormatter
import unnamed.EventTracker
import unnamed.LotteryGuideComponent
import unnamed.SignInGuideComponent
import unnamed.SpCache
import unnamed.StatusBarHelper
import com.garrilix.common.utils.TimeFormatUtils
import unnamed.TopInsetHelper

/**
 * Every server result reaches this fragment through the observers set up in createObserver; most
 * handlers check isFragmentInvalid before they touch views.
 */
class AnswerQYFragment : BaseVmDbFragment<AnswerQYViewModel, FragmentAnswerQyBinding>() {

    /**
     * Latest question page. The timer and several handlers decrement its nested cgInfo and live
     * counters in place, so it holds the current cooldowns until the next load replaces it.
     */
    private var pageBean: QuestionIdiomBean? = null
    /**
     * Idioms of the current question, each with its own grids; updateGridIdiom copies entered
     * characters into them so completion checks see what the player typed.
     */
    private var idiomList: List<IdiomCharsBean>? = null
    /**
     * A fixed set of 81 cells indexed by grid id, created on the first page and reset with
     * resetBean on later ones; because a cell's index equals its id, an id also serves as an
     * adapter position.
     */
    private var gridList = ArrayList<IdiomCharsBean.GridsBean>()
    /**
     * One key per character of answer_str. A key's id is the id of the grid cell it currently
     * fills, or -1 while it is free, which is how a cleared cell finds its key again.
     */
    private var keyList = ArrayList<AnswerKeyBean>()
    /**
     * Grid ids of idioms that became complete during the latest check, one per idiom; refilled by
     * checkIdiomComplete and read by playCompleteAnim.
     */
    private var animatingPositions = mutableListOf<Int>()

    /**
     * Number of fully matching idioms counted in the latest check; updateLevelProgress turns it
     * into the fractional part of the level progress.
     */
    private var completedIdiomCount = 0
    /**
     * Question number waiting to be submitted for a red pack, or -1 when nothing is pending.
     */
    private var pendingRewardValue = -1
    /**
     * Counts consecutive red-pack closes; opening a pack resets it, and the close handler uses it
     * to choose between an interstitial and a full-screen ad.
     */
    private var redPackClickCount = 0
    /**
     * These three flags mean a cooldown was shown on the last tick; they start true so the first
     * tick without a cooldown still resets the related button and text once.
     */
    private var cjEnabled = true
    private var cgLookEnabled = true
    private var liveEnabled = true
    /**
     * Set by the timer while cgInfo.partTime counts down; while true, the sign-in icon and the
     * withdraw and red-pack dialogs are held back and back press asks for confirmation.
     */
    private var isPartTime = false
    /**
     * Blocks a second quick-pass request until onFastPassDone or onWithdrawFail clears it.
     */
    private var quickPassing = false
    /**
     * Becomes false once exitPage runs, so a further back press finishes the activity directly
     * instead of asking the server for the answer-back dialog again.
     */
    private var canExit = true
    /**
     * Shared by all four guides so only one overlay is on screen at a time; each guide's onDismiss
     * clears it.
     */
    private var guideShowing = false
    /**
     * Lets the lucky-pack pulse start only once per page; showIdiomView clears it when a new page
     * is laid out.
     */
    private var luckyPackAnimating = false
    /**
     * True when the question was passed by watching an ad, so onAnswerResult shows a progress
     * toast; a normal completion sets it false before reporting.
     */
    private var adWatchFlag = false
    /**
     * Set when a red pack was due but a withdraw dialog was shown first; the dialog's result
     * callback then shows the red pack.
     */
    private var pendingRedPack = false
    /**
     * Set when a withdraw dialog was due during part time; endPartTime shows it once part time
     * ends.
     */
    private var pendingWithdrawDialog = false
    /**
     * Set while the next-life countdown runs, so user info is fetched once when the countdown
     * reaches zero.
     */
    private var pendingRefresh = false

    /**
     * Copy of the level_video_switch given to showRedPackDialog; 1 means opening the pack first
     * plays a reward video.
     */
    private var redPackType = -1
    /**
     * Question number last sent through loadAnswer, used to skip a second report of the same
     * question; reset to -1 when the pass-red request fails.
     */
    private var lastQuestionNum = -1
    /**
     * The grid cell that key taps fill; chosen when a page is laid out and when a blank cell is
     * tapped.
     */
    private var selectedGrid: IdiomCharsBean.GridsBean? = null

    /**
     * These dialogs are created once and reused, so their listeners read the fragment's fields at
     * call time rather than values fixed at creation.
     */
    private var txTaskDialog: TxTaskDialogFragment? = null
    private var signInDialog: AnswerQYSignInDialog? = null
    private var guideDialog: IdiomGuideDialogFragment? = null
    private var redPackDialog: RandomRedPackDialogFragment? = null
    /**
     * Runs for the fragment's whole life and is cancelled in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null
    private var scaleAnimation: ScaleAnimation? = null
    private var lotteryLauncher: ActivityResultLauncher<Intent>? = null

    private val levelAdapter: AnswerLevelAdapter by lazy { AnswerLevelAdapter() }
    private val idiomAdapter: AnswerIdiomAdapter by lazy { AnswerIdiomAdapter() }
    private val idiomKeyAdapter: AnswerIdiomKeyAdapter by lazy { AnswerIdiomKeyAdapter() }
    private val tag = "AnswerQYFragment"

    override fun layoutId(): Int {
        return R.layout.fragment_answer_qy
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Makes the status bar translucent and pads the top container by its height so content
        // does not sit under it.
        activity?.let { activity ->
            StatusBarHelper.setTranslucent(activity)
            val statusHeight = StatusBarHelper.getStatusBarHeight(activity)
            TopInsetHelper.applyTopInset(mDatabind.flTranslucent, statusHeight)
        }
        // Layout click handlers call the public onClick methods of this fragment, and the bindings
        // read live values from the view model.
        mDatabind.inClick = this
        mDatabind.viewModel = mViewModel
        // Registered here, before the fragment is started, as the Activity Result API requires;
        // any result from the lottery screen, even a cancel, reloads the page.
        lotteryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            requestPageData()
        }
        // Pull-to-refresh reloads the page; onQuestionLoaded and onLoadFail both end the refresh.
        mDatabind.refreshLayout.setOnRefreshListener { requestPageData() }
        (mDatabind.idiomRv.itemAnimator as DefaultItemAnimator?)?.supportsChangeAnimations = false
        mDatabind.levelRv.adapter = levelAdapter
        mDatabind.idiomRv.adapter = idiomAdapter
        mDatabind.keyRv.adapter = idiomKeyAdapter
        initAdapterListeners()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapterListeners() {
        // Tapping a grid cell: completed cells ignore taps; a blank cell becomes the only selected
        // cell, and if it already held a character, that character is cleared and its key goes
        // back to the pad.
        idiomAdapter.setOnItemClickListener { baseQuickAdapter, _, position ->
            AdCounter.onClick()
            val bean = idiomAdapter.data[position]
            if (bean.isComplete) return@setOnItemClickListener
            if (bean.isSpace) {
                // An empty blank only moves the selection; every other cell is deselected in the
                // same pass.
                if (TextUtils.isEmpty(bean.idiom)) {
                    for (i in gridList.indices) {
                        val grids = gridList[i]
                        grids.showAnim = true
                        if (grids.id == bean.id) {
                            grids.select = true
                            selectedGrid = grids
                        } else {
                            grids.select = false
                        }
                    }
                    baseQuickAdapter.notifyDataSetChanged()
                } else {
                    for (i in gridList.indices) {
                        val grids = gridList[i]
                        grids.showAnim = true
                        if (grids.id == bean.id) {
                            grids.select = true
                            selectedGrid = grids
                        } else {
                            grids.select = false
                        }
                    }
                    // Clearing the character and then syncing it through updateGridIdiom keeps
                    // idiomList in step with the grid, so a later completion check counts this
                    // idiom as unfinished.
                    bean.idiom = ""
                    baseQuickAdapter.notifyDataSetChanged()
                    updateGridIdiom(bean)
                    // The key that filled this cell still carries the cell's id; it is found by
                    // that id and made visible, enabled and free again with id -1.
                    if (keyList.isNotEmpty()) {
                        // 还原该格子占用的按键
                        lifecycleScope.launch {
                            keyList.firstOrNull { it.id == bean.id }?.apply {
                                autoClick = false
                                hide = false
                                keyEnable = true
                                id = -1
                            }
                            idiomKeyAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
        // Tapping a key fills the selected cell. If the cell already held a character, the key
        // that filled it is freed first, so one cell is never bound to two keys.
        idiomKeyAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            AdCounter.onClick()
            // Key taps do nothing until a cell is selected.
            val bean = selectedGrid ?: return@setOnItemClickListener
            if (bean.isComplete) return@setOnItemClickListener
            if (!TextUtils.isEmpty(bean.idiom)) {
                for (adapterKeyBean in idiomKeyAdapter.data) {
                    if (adapterKeyBean.id == bean.id) {
                        adapterKeyBean.autoClick = false
                        adapterKeyBean.hide = false
                        adapterKeyBean.keyEnable = true
                        adapterKeyBean.id = -1
                        break
                    }
                }
            }
            // The tapped key is hidden and bound to the cell by id; the cell shows the character
            // even when it is wrong and stays selected, so the next tap replaces it.
            val keyBean = idiomKeyAdapter.data[position]
            keyBean.hide = true
            keyBean.keyEnable = false
            keyBean.id = bean.id
            bean.idiom = keyBean.answer_str
            // Only a correct character is copied into idiomList and triggers a completion check; a
            // wrong one lives in the grid alone, so its idiom cannot count as complete.
            if (TextUtils.equals(bean.idiom, bean.rightKey)) {
                bean.select = false
                updateGridIdiom(bean)
                checkIdiomComplete()
            }
            idiomAdapter.notifyDataSetChanged()
            // The key pad refresh is posted to the key RecyclerView, so it runs after the current
            // click has been handled.
            mDatabind.keyRv.post {
                idiomKeyAdapter.notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun showToast(msg : String){
        val toastRoot = LayoutInflater.from(activity).inflate(R.layout.view_toast_tips,null)
        val tvContent = toastRoot.findViewById<TextView>(R.id.textView)
        tvContent.text = msg
        ToastUtils.showView(activity,toastRoot)
    }

    /**
     * Each view-model result is routed to one handler; requests made elsewhere, such as
     * requestPageData, loadAnswer or fastAdPass, only take effect through these observers.
     */
    override fun createObserver() {
        mViewModel.openNotifyResult.observe(this) { bean: BaseRequestModel -> onExitRequest(bean) }
        mViewModel.answerBack.observe(this) { bean: AnswerBackBean? -> onAnswerBack(bean) }
        mViewModel.questionIdiom.observe(this) { bean: QuestionIdiomBean? -> onQuestionLoaded(bean) }
        mViewModel.questionIdiomError.observe(this) { bean: RequestFailModel -> onLoadFail(bean) }
        mViewModel.liveInfo.observe(this) { bean: LiveBean? -> onAddEnergySuccess(bean) }
        mViewModel.addLifeError.observe(this) { bean: RequestFailModel -> ToastUtils.show(bean.errMsg) }
        mViewModel.redPackage.observe(this) { bean: RedPackageBean -> onRedPackReceived(bean) }
        mViewModel.openNotifyError.observe(this) { bean: RequestFailModel -> ToastUtils.show(bean.errMsg) }
        mViewModel.userInfo.observe(this) { bean -> onUserInfoChanged(bean) }
        mViewModel.answerResult.observe(this) { bean: AnswerResultBean -> onAnswerResult(bean) }
        mViewModel.passRedError.observe(this) { bean -> onRecordFail(bean) }
        mViewModel.fastAdResult.observe(this) { bean -> onFastPassDone(bean) }
        mViewModel.fastAdError.observe(this) { bean -> onWithdrawFail(bean) }
        mViewModel.signInList.observe(this) { result -> onSignInInfo(result) }
        mViewModel.signInResult.observe(this) { result -> onSignInSuccess(result) }
        mViewModel.dailyTaskResult.observe(this) { result -> onDailyTask(result) }
    }

    /**
     * Server decision for back press: is_show 1 opens the answer-back dialog; anything else,
     * including a null result, closes the page.
     */
    private fun onAnswerBack(bean: AnswerBackBean?) {
        if (bean != null && bean.outres.is_show() == 1) {
            showAnswerBackDialog(bean.outres)
        } else {
            exitPage()
        }
    }

    private fun onRedPackReceived(bean: RedPackageBean) {
        if (isFragmentInvalid()) return
        handleRedPack(bean)
    }

    /**
     * A loaded page hides the failure layout, ends pull-to-refresh and lays out the new question.
     */
    private fun onQuestionLoaded(bean: QuestionIdiomBean?) {
        mDatabind.loadFailLay.visibility = View.GONE
        mDatabind.refreshLayout.finishRefresh()
        setPageData(bean)
    }

    /**
     * On failure pageBean and the grid keep the previous page and the retry layout is shown over
     * them.
     */
    private fun onLoadFail(bean: RequestFailModel) {
        mDatabind.refreshLayout.finishRefresh()
        showRetryView()
    }

    private fun showRetryView() {
        mDatabind.loadFailLay.visibility = View.VISIBLE
    }

    /**
     * Clearing lastQuestionNum lets reportQuestion send the current question again.
     */
    private fun onRecordFail(bean: RequestFailModel) {
        lastQuestionNum = -1
        ToastUtils.show(bean.errMsg)
    }

    /**
     * Clearing quickPassing lets the player request a quick pass again after the request failed.
     */
    private fun onWithdrawFail(bean: RequestFailModel) {
        quickPassing = false
        ToastUtils.show(bean.errMsg)
    }

    private fun onExitRequest(bean: BaseRequestModel) {
        exitPage()
    }

    /**
     * Copies fresh lives and next-life time into pageBean.live, so the timer counts down from
     * server values, then redraws the header and the key pad.
     */
    private fun onUserInfoChanged(bean: AnswerUserInfoBean?) {
        if (bean == null) return
        val q = pageBean ?: return
        val liveInfo = q.live ?: return
        liveInfo.lives = bean.live.lives
        liveInfo.next_live_time = bean.live.next_live_time
        refreshHeader()
        if (liveInfo.lives - bean.live.lives == 0) {
            refreshKeyAdapter()
        }
    }

    /**
     * Completes a quick pass: one use is taken off fastNum, then every empty blank gets its right
     * character, and for each one the first visible key with that character is hidden and bound to
     * the cell, as a tap would do. quickPassing is cleared after the fill, and the normal
     * completion check then reports the question.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onFastPassDone(bean: BaseRequestModel) {
        if (isFragmentInvalid()) return
        val q = pageBean
        val cgInfo = q?.cgInfo
        if (cgInfo != null) {
            // Counted locally; refreshFastPassState disables the button once this reaches 0.
            cgInfo.fastNum--
            refreshFastPassState()
        }
        if (keyList.isNotEmpty()) {
            // 自动填入剩余空格的答案
            lifecycleScope.launch {
                gridList.filter { it.isSpace && it.idiom.isNullOrEmpty() }.forEach { grid ->
                    keyList.firstOrNull { it.answer_str == grid.rightKey && !it.hide }?.apply {
                        hide = true
                        keyEnable = false
                        id = grid.id
                    }
                    grid.idiom = grid.rightKey
                    grid.select = false
                    updateGridIdiom(grid)
                }
                idiomAdapter.notifyDataSetChanged()
                idiomKeyAdapter.notifyDataSetChanged()
                quickPassing = false
                checkIdiomComplete()
            }
        }
    }

    /**
     * Every answer result also asks for daily task progress, which onDailyTask may turn into a
     * toast.
     */
    private fun onAnswerResult(bean: AnswerResultBean) {
        mViewModel.requestDailyTaskFinishResult()
        if (adWatchFlag) {
            val q = pageBean
            val cgInfo = q?.cgInfo
            if (q != null && cgInfo != null && q.questions != null) {
                // For an ad pass the toast shows the ad's level gain and the levels still needed;
                // for example gqNum 2 with distanceGk 10 gives +2 and 8 levels left.
                showToast(
                    "恭喜闯关进度+" + (cgInfo.adReward?.gqNum ?: 0) +
                            "\n再过" + (cgInfo.distanceGk - (cgInfo.adReward?.gqNum ?: 0)) +
                            "关即得" + cgInfo.cashMoney + "元"
                )
            }
        }
        handleAnswerResult(bean)
    }

    /**
     * Result from the withdraw-task dialog: 0 does nothing; any other value either shows the red
     * pack deferred by handleAnswerResult or reloads the page.
     */
    private fun onVideoRewardResult(position: Int) {
        if (position == 0) return
        if (pendingRedPack) {
            showRedPackDialog(
                pageBean?.questions?.question_num ?: 0,
                pageBean?.level_video_switch ?: 0
            )
            pendingRedPack = false
        } else {
            requestPageData()
        }
    }

    override fun initData() {
        requestPageData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Receives reward-ad completions on the main thread; the event's position is compared with the
     * AnswerEvent values that this fragment passes to showRewardVideo or otherwise handles.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: GoldContinueEvent?) {
        if (isFragmentInvalid()) return
        // Only events of type 5000 are handled here, the type that showRewardVideo passes to
        // AdPresenter.showAd.
        if (event != null && event.type == 5000) {
            when (event.position) {
                AnswerEvent.FAST_PASS -> // 快速通关
                    mViewModel.fastAdPass()
                // The video was watched, so the stored red pack is claimed now.
                AnswerEvent.RED_PACK_VIDEO -> submitPendingReward()
                AnswerEvent.AD_PASS -> {
                    // Set before reporting so onAnswerResult knows the pass came from an ad; the
                    // report sends 1 where a solved question sends 0.
                    adWatchFlag = true
                    reportQuestion(1)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so events also arrive while the
        // fragment is paused; the handler checks isFragmentInvalid first.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer's duration is Long.MAX_VALUE, so it keeps ticking until cancelled here.
        countDownTimer?.cancel()
        countDownTimer = null
        EventBus.getDefault().unregister(this)
        AdCounter.release()
    }

    override fun onPause() {
        super.onPause()
        // Page view timing is paired: started in onResume, ended here.
        EventTracker.getInstance().onPageEnd(null, "cganswerpage_view")
    }

    override fun onResume() {
        super.onResume()
        AdCounter.resume()
        EventTracker.getInstance().onPageStart(null, "cganswerpage_view")
    }

    fun onClickHowAnswer() {
        if (!ClickUtils.canClick("clickHowAnswer", 1000)) return
        // The guide dialog is created on the first tap and shown again on later ones.
        if(guideDialog == null) {
            guideDialog = IdiomGuideDialogFragment.newInstance()
        }
        guideDialog?.show(childFragmentManager, tag)
    }

    fun onClickAgainAnswer() {
        if (!ClickUtils.canClick("clickAgainAnswer", 1000)) return
        requestPageData()
    }

    /**
     * Toggles the lucky-pack hint; when shown, it hides itself after 1.5 s unless the fragment is
     * invalid by then.
     */
    fun onClickLuckPacket() {
        if (mDatabind.luckPacketTipsIv.visibility == View.VISIBLE) {
            mDatabind.luckPacketTipsIv.visibility = View.GONE
        } else {
            mDatabind.luckPacketTipsIv.visibility = View.VISIBLE
            lifecycleScope.launch {
                delay(1500)
                if (isFragmentInvalid()) {
                    return@launch
                } else {
                    mDatabind.luckPacketTipsIv.visibility = View.GONE
                }
            }
        }
    }

    fun onClickBack() {
        try {
            // Exceptions thrown by the activity's back handling are only printed.
            activity?.onBackPressed()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Skip by ad is refused while the cooldown runs or when no daily uses remain; otherwise a
     * reward video is shown, at most one per 5 s, and the skip itself is reported from
     * onContinueEvent.
     */
    fun onClickAdPass() {
        val cd = pageBean?.cgInfo?.adReward?.cgLookSkipCd ?: 0
        if (cd > 0) {
            ToastUtils.show("冷却中，请稍候")
            return
        }
        val dayNum = pageBean?.cgInfo?.adReward?.cgLookSkipDayNum ?: 0
        if (dayNum <= 0) {
            ToastUtils.show("今日机会已用完")
            return
        }
        if (ClickUtils.canClick("clickAdPass", 5000)) {
            showRewardVideo(AnswerEvent.AD_PASS)
            EventTracker.getInstance().onEvent(activity, "1000answer_adbutton_click")
        }
    }

    /**
     * On success the page is reloaded to show the new energy and the open sign-in dialog is marked
     * signed; a null result or an invalid fragment only shows a failure toast.
     */
    private fun onSignInSuccess(result: SignInResultBean.Result?) {
        if (isFragmentInvalid() || result == null) {
            ToastUtils.show("签到失败！")
        } else {
            requestPageData()
            showToast("恭喜获得能量+" + result.gold)
            signInDialog?.markSigned()
        }
    }

    fun onClickLoadAgain() {
        if (!ClickUtils.canClick("clickLoadAgain", 1000)) return
        requestPageData()
    }

    /**
     * Fetches the sign-in list first; onSignInInfo shows the dialog only while today's sign-in is
     * unfinished.
     */
    fun onClickSign() {
        if (!ClickUtils.canClick("showSignDialog", 1000)) return
        mViewModel.requestAnswerSignInList()
        EventTracker.getInstance().onEvent(activity, "1000answer_signbutton_click")
    }

    /**
     * Blocked when no draws remain; the lottery screen's return reloads the page through
     * lotteryLauncher.
     */
    fun onClickLottery() {
        val question_num = pageBean?.cgInfo?.cj_surplus_count ?: 0
        if (question_num <= 0) {
            ToastUtils.show("今日抽奖次数已用完")
            return
        }
        lotteryLauncher?.launch(BaseReplaceFragmentActivity.createIntent(AnswerLotteryFragment(), activity))
        EventTracker.getInstance().onEvent(activity, "1000answer_lotterybutton_click")
    }

    /**
     * Quick pass needs at least one empty blank and no request in flight. With energy, or during
     * part time, quickPassing is set and fastAdPass is sent; without energy only a toast appears.
     * The click is logged whenever the first check passes.
     */
    fun onClickQuickPass() {
        if (!gridList.filter { it.isSpace && it.idiom.isNullOrEmpty() }
                .isNullOrEmpty() && !quickPassing) {
            val q = pageBean
            val q2 = q?.live
            if (q2 != null) {
                if (q2.lives <= 0 && !isPartTime) {
                    quickPassing = false
                    ToastUtils.show("能量值不足!")
                } else {
                    quickPassing = true
                    mViewModel.fastAdPass()
                }
            }
            EventTracker.getInstance().onEvent(activity,"1000answer_quicklypass_click")
        }
    }

    /**
     * Back press: while exit is still allowed, part time asks for confirmation and otherwise the
     * server's answer-back decision is fetched; after exitPage has run, the page just finishes.
     */
    fun onBackPressedHandled() {
        if (canExit) {
            if (isPartTime) {
                showRetainDialog()
            } else {
                mViewModel.requestAnswerBack()
            }
        } else {
            exitPage()
        }
    }

    fun isCanExit(): Boolean {
        return canExit
    }

    /**
     * Every idiom holding a cell with this id receives the character, so crossing idioms that
     * share a cell stay in step.
     */
    private fun updateGridIdiom(bean: IdiomCharsBean.GridsBean) {
        if (idiomList.isNullOrEmpty()) return
        idiomList?.forEach { h ->
            h.grids.forEach { g ->
                if (g.id == bean.id) {
                    g.idiom = bean.idiom
                }
            }
        }
    }

    /**
     * Runs on a background dispatcher: one job checks that each blank in gridList holds its right
     * character, the other walks all idioms, counting complete ones and queuing new animation
     * positions, then plays the fly animation on the main thread. Only when both pass does it wait
     * 500 ms, recheck the fragment and report the question as solved with 0.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun checkIdiomComplete() {
        lifecycleScope.launch(Dispatchers.Default) {
            // Reset on each check, because checkIdiomHorizontalComplete recounts and requeues over
            // all idioms.
            completedIdiomCount = 0
            animatingPositions.clear()
            val gridComplete = async(Dispatchers.Default) {
                gridList.filter { it.isSpace }.all { it.idiom == it.rightKey }
            }
            val idiomComplete = async(Dispatchers.Default) {
                var allComplete = true
                idiomList?.forEach {
                    // The loop does not stop at the first unfinished idiom, so every complete one
                    // is counted and marked.
                    if (!checkIdiomHorizontalComplete(it)) {
                        allComplete = false
                    }
                }
                withContext(Dispatchers.Main) {
                    // Animations play even when the question is not finished, so each idiom flies
                    // to the lucky pack as soon as it is completed.
                    playCompleteAnim()
                }
                allComplete
            }
            if (!idiomComplete.await()) return@launch
            if (!gridComplete.await()) return@launch
            delay(500)
            if(isFragmentInvalid()) return@launch
            // Marks the report as a normal solve, so onAnswerResult shows no ad-progress toast.
            adWatchFlag = false
            reportQuestion(0)
        }
    }

    /**
     * 判断单个成语是否填写完成，新完成的成语记录动画位置
     */
    private fun checkIdiomHorizontalComplete(head: IdiomCharsBean): Boolean {
        // An idiom whose grids are missing, empty or of a different length than its chars never
        // counts as complete.
        val grids = head.grids
        val chars = head.chars
        if (grids.isNullOrEmpty() || chars == null || grids.size != chars.size) return false
        for (i in grids.indices) {
            if (grids[i].idiom != chars[i]) {
                return false
            }
        }
        // Counted on every check, including idioms completed earlier, so the count is the total
        // for the question.
        completedIdiomCount++
        if (!grids.all { it.isComplete }) {
            // Marking the cells complete locks them against grid taps and keeps this idiom from
            // being queued again on later checks.
            grids.forEach {
                it.isComplete = true
            }
            // The middle cell's id is queued, e.g. index 4 / 2 = 2 of a 4-character idiom; as
            // gridList is indexed by id, this is also that cell's adapter position.
            animatingPositions.add(grids[grids.size / 2].id)
        }
        return true
    }

    /**
     * Flies a small image from each newly completed idiom's middle cell to the lucky-pack icon, 80
     * ms apart; nothing plays while the level-rate widget is hidden, as during part time.
     */
    private fun playCompleteAnim() {
        if (animatingPositions.isEmpty()) return
        if(isFragmentInvalid()) return
        if (mViewModel.showLevelRate.value == false){
            return
        }
        lifecycleScope.launch {
            // Iterates over a snapshot, so a later check that clears animatingPositions does not
            // affect this loop.
            CopyOnWriteArrayList(animatingPositions).forEach { position ->
                try {
                    // A cell that is not laid out has no holder and is skipped.
                    val holder =
                        mDatabind.idiomRv.findViewHolderForAdapterPosition(position) as BaseViewHolder?
                    if (holder != null) {
                        AnimationHelper.playFlyAnim(
                            holder.getView<ImageView>(R.id.animIv),
                            mDatabind.luckyPackIv,
                            activity, mDatabind.animLayout, 1
                        )
                        showLuckyPackAnim()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                delay(80)
            }
        }
    }

    /**
     * Pulses the lucky-pack icon 750 ms after the first fly animation of a page, then updates the
     * level bar; later calls on the same page return early.
     */
    private fun showLuckyPackAnim() {
        if (luckyPackAnimating) return
        luckyPackAnimating = true
        lifecycleScope.launch {
            // The start rate is read before the delays.
            val percentage = pageBean?.level_rate_start ?: 0
            delay(750)
            if (!isFragmentInvalid()) {
                playScaleAnim(mDatabind.luckyPackIv)
                AdCounter.onReward()
            }
            delay(100)
            updateLevelProgress(percentage)
        }
    }

    /**
     * Progress is the start rate plus the completed share of idioms, in hundredths: start 2 with 3
     * of 4 idioms complete gives 2.75, drawn as 275 against the max of level_rate_end * 100 set by
     * refreshLevelProgress.
     */
    private fun updateLevelProgress(levelRate: Int) {
        if (isFragmentInvalid()) return
        val list = idiomList
        if (list.isNullOrEmpty()) return
        val progress = levelRate + completedIdiomCount.toFloat() / list.size
        mDatabind.levelRateProgress.progress = (progress * 100).toInt()
    }

    /**
     * Built once and reused: scales the view to 110% around its center, CycleInterpolator(1f)
     * takes each 200 ms run out and back, and repeatCount 3 adds three more runs.
     */
    fun playScaleAnim(view: View){
        if(scaleAnimation == null) {
            scaleAnimation = ScaleAnimation(
                1.0f, 1.1f, 1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
        }
        scaleAnimation?.apply {
            interpolator = CycleInterpolator(1f)
            repeatCount = 3
            duration = 200
            view.startAnimation(this)
        }
    }


    /**
     * 刷新关卡列表和ui
     */
    private fun refreshGkList() {
        // The level strip is hidden for an empty list; nothing changes when cgInfo or its list is
        // null.
        val cgGkList = pageBean?.cgInfo?.gkList ?: return
        if (cgGkList.isNotEmpty()) {
            mDatabind.levelRv.visibility = View.VISIBLE
            levelAdapter.setList(cgGkList)
        } else {
            mDatabind.levelRv.visibility = View.GONE
        }
    }

    /**
     * 刷新部分功能开关
     */
    private fun refreshFastPassState() {
        val q = pageBean ?: return
        val cgInfo = q.cgInfo ?: return
        // No uses left disables the quick-pass button. Otherwise the count is shown, the show
        // event is logged only when the button goes from disabled to enabled, and the one-time
        // guide is tried after 500 ms.
        if (cgInfo.fastNum <= 0) {
            mViewModel.fastPassEnable.value = false
        } else {
            if(mViewModel.fastPassEnable.value == false) {
                 EventTracker.getInstance().onEvent(activity,"1000answer_quicklypass_show")
            }
            mViewModel.fastPassEnable.value = true
            mViewModel.fastPassNum.value =
                cgInfo.fastNum.toString()
            lifecycleScope.launch {
                delay(500)
                showFastPassGuide()
            }
        }
    }

    /**
     * Shown once, because the SpCache flag is written before the guide appears; dismissing it
     * performs a click on the quick-pass area.
     */
    private fun showFastPassGuide() {
        if (guideShowing) return
        if (isFragmentInvalid()) return
        if (SpCache.getBoolean("KEY_ANSWER_LOTTERY_FAST_PASS_GUIDE", false)) return
        guideShowing = true
        SpCache.putBoolean("KEY_ANSWER_LOTTERY_FAST_PASS_GUIDE", true)
        val builder = GuideBuilder()
        builder.setTargetView(mDatabind.fastPassLay)
        builder.setAlpha(180)
        builder.setHighTargetCorner(ScreenUtils.dp2px(15).toInt())
        builder.setHighTargetPaddingLeft(ScreenUtils.dp2px(12).toInt())
        builder.setHighTargetPaddingRight(ScreenUtils.dp2px(9).toInt())
        builder.setHighTargetPaddingTop(ScreenUtils.dp2px(8).toInt())
        builder.setHighTargetPaddingBottom(ScreenUtils.dp2px(8).toInt())
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onTargetClick() {}
            override fun onOutsideClick() {}
            override fun onDismiss() {
                mDatabind.fastPassLay.performClick()
                guideShowing = false
            }

            override fun onShown() {}
        })
        builder.addComponent(AnswerFastPassLayer())
        val guide = builder.createGuide()
        guide.show(this.activity)
    }

    /**
     * Second guide of the chain: shown once when ad-skip uses remain and no cooldown runs,
     * otherwise it hands over to the lottery guide. The uses count is hidden while the guide is up
     * and shown again on dismiss.
     */
    private fun showLookSkipGuide() {
        if (guideShowing) return
        if (!isFragmentInvalid()
            && !SpCache.getBoolean("KEY_AL_PAGE_GUIDE_2", false)
            && (pageBean?.cgInfo?.adReward?.cgLookSkipDayNum ?: 0) > 0
            && (pageBean?.cgInfo?.adReward?.cgLookSkipCd ?: 0) <= 0
        ) {
            guideShowing = true
            SpCache.putBoolean("KEY_AL_PAGE_GUIDE_2", true)
            val builder = GuideBuilder()
            builder.setTargetView(mDatabind.adPassLay)
            builder.setAlpha(180)
            builder.setHighTargetCorner(ScreenUtils.dp2px(10).toInt())
            builder.setHighTargetPaddingLeft(ScreenUtils.dp2px(9).toInt())
            builder.setHighTargetPaddingRight(ScreenUtils.dp2px(9).toInt())
            builder.setHighTargetPaddingTop(ScreenUtils.dp2px(3).toInt())
            builder.setHighTargetPaddingBottom(ScreenUtils.dp2px(3).toInt())
            builder.setOutsideTouchable(true)
            builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onTargetClick() {}
                override fun onOutsideClick() {}
                override fun onDismiss() {
                    guideShowing = false
                    mDatabind.adPassNumTv.visibility = View.VISIBLE
                }

                override fun onShown() {
                    mDatabind.adPassNumTv.visibility = View.INVISIBLE
                }
            })
            builder.addComponent(AdPassGuideComponent())
            val guide = builder.createGuide()
            guide.show(this.activity)
            return
        }
        showLotteryGuide()
    }

    /**
     * First of the chain sign-in, look-skip, lottery: shown once when today's sign-in is pending
     * (isSign 0), otherwise the next guide is tried; a guide already on screen stops the chain.
     */
    private fun showSignGuide() {
        if (guideShowing) return
        if (!isFragmentInvalid()
            && !SpCache.getBoolean("KEY_AL_PAGE_GUIDE_1", false)
            && (pageBean?.cgInfo?.isSign() ?: -1) == 0
        ) {
            guideShowing = true
            SpCache.putBoolean("KEY_AL_PAGE_GUIDE_1", true)
            val builder = GuideBuilder()
            builder.setTargetView(mDatabind.answerSignIv)
            builder.setAlpha(180)
            builder.setHighTargetCorner(ScreenUtils.dp2px(10).toInt())
            builder.setHighTargetPaddingLeft(ScreenUtils.dp2px(9).toInt())
            builder.setHighTargetPaddingRight(ScreenUtils.dp2px(9).toInt())
            builder.setHighTargetPaddingTop(ScreenUtils.dp2px(5).toInt())
            builder.setHighTargetPaddingBottom(ScreenUtils.dp2px(5).toInt())
            builder.setOutsideTouchable(true)
            builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onTargetClick() {
                }

                override fun onOutsideClick() {
                }

                override fun onDismiss() {
                    guideShowing = false
                }

                override fun onShown() {
                }
            })
            builder.addComponent(SignInGuideComponent())
            val guide = builder.createGuide()
            guide.show(this.activity)
            return
        }
        showLookSkipGuide()
    }

    /**
     * Last guide: shown once when draws remain and no lottery cooldown runs; the lottery tips are
     * hidden while it is up.
     */
    private fun showLotteryGuide() {
        if (guideShowing) return
        if (isFragmentInvalid()) return
        if (SpCache.getBoolean("KEY_AL_PAGE_GUIDE_3", false)) return
        if ((pageBean?.cgInfo?.cj_surplus_count ?: 0) > 0 && (pageBean?.cgInfo?.cj_cd_time ?: 0) <= 0) {
            guideShowing = true
            SpCache.putBoolean("KEY_AL_PAGE_GUIDE_3", true)
            val builder = GuideBuilder()
            builder.setTargetView(mDatabind.lotteryLay)
            builder.setAlpha(180)
            builder.setHighTargetCorner(ScreenUtils.dp2px(10).toInt())
            builder.setHighTargetPaddingLeft(ScreenUtils.dp2px(8).toInt())
            builder.setHighTargetPaddingRight(ScreenUtils.dp2px(8).toInt())
            builder.setHighTargetPaddingTop(ScreenUtils.dp2px(3).toInt())
            builder.setHighTargetPaddingBottom(ScreenUtils.dp2px(3).toInt())
            builder.setOutsideTouchable(true)
            builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onTargetClick() {}
                override fun onOutsideClick() {}
                override fun onDismiss() {
                    guideShowing = false
                    mDatabind.lotteryTipsLay.visibility = View.VISIBLE
                }

                override fun onShown() {
                    mDatabind.lotteryTipsLay.visibility = View.INVISIBLE
                }
            })
            builder.addComponent(LotteryGuideComponent())
            val guide = builder.createGuide()
            guide.show(this.activity)
        }
    }

    /**
     * Withdraw-task dialog: held back during part time and at most once per second. The result
     * listener is set on every call, and the dialog is not shown again while isViewReady reports
     * true.
     */
    private fun showTxTaskDialog() {
        if (isFragmentInvalid()) return
        if (isPartTime) return
        if (!ClickUtils.canClick("showWithdrawPack", 1000)) return
        if (txTaskDialog == null) {
            txTaskDialog = TxTaskDialogFragment.newInstance()
        }
        txTaskDialog?.let {
            it.setResultListener { result -> onVideoRewardResult(result) }
            if (it.isViewReady()) return@let
            it.showWithGuide(childFragmentManager, "TxTaskDialog",true)
        }
    }

    /**
     * The question number and video switch are stored before showing, because the listener reads
     * them when the pack is opened; the listener itself is attached only when the dialog is first
     * created.
     */
    private fun showRedPackDialog(levelRedQuestionNum: Int, videoFree: Int) {
        if (isFragmentInvalid()) return
        if (isPartTime) return
        pendingRewardValue = levelRedQuestionNum
        redPackType = videoFree
        if (redPackDialog == null) {
            redPackDialog = RandomRedPackDialogFragment.newInstance()
            redPackDialog?.setOnRedPackListener(object : RandomRedPackDialogFragment.OnRedPackListener {
                override fun onOpen() {
                    // Opening resets the close streak; with video switch 1 the reward is claimed
                    // after a reward video, otherwise right away.
                    redPackClickCount = 0
                    if (redPackType == 1) {
                        showRewardVideo(AnswerEvent.RED_PACK_VIDEO)
                    } else {
                        submitPendingReward()
                    }
                    EventTracker.getInstance().onEvent(activity,"1000answer_openredbag_click")
                }

                override fun onClose() {
                    // Closing drops the pending reward and reloads. Close streak: the first close
                    // shows nothing, the second and third an interstitial, the fourth a
                    // full-screen ad, after which the streak restarts at 0.
                    pendingRewardValue = -1
                    requestPageData()
                    EventTracker.getInstance().onEvent(activity,"1000answer_closeredbag_click")
                    redPackClickCount++
                    if (redPackClickCount == 2 || redPackClickCount == 3) {
                        showInterAd()
                    } else if (redPackClickCount > 3) {
                        showFullScreenAd()
                        redPackClickCount = 0
                    }
                }
            })
        }
        redPackDialog?.let {
            // If the dialog is already on screen, the new values are stored but no second dialog
            // opens.
            if (it.isShowing()) return@let
            it.showRedPack(
                childFragmentManager,
                tag,
                "闯关红包",
                videoFree == 1
            )
        }
    }

    /**
     * The outcome is not read here: no callback is set, and the fragment acts on the later
     * GoldContinueEvent.
     */
    private fun showRewardVideo(type: Int) {
        val presenter = AdPresenter.getInstance(this.activity) ?: return
        presenter.loadAd(type, "", "")
        presenter.setCallback(null)
        presenter.showAd(5000, activity)
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showInterAd() {
        if (activity == null) return
        val presenter = InterFullSinglePresenter.getInstance(activity!!)
        presenter.show(1004, activity!!)
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showFullScreenAd() {
        if (activity == null) return
        val presenter = FullScreenPresenter.getInstance(activity!!)
        presenter.show(1015, null, activity!!)
    }

    /**
     * 延迟刷新
     */
    private fun refreshIfPending() {
        // The flag is cleared first so later ticks do not fetch user info again.
        if (pendingRefresh) {
            pendingRefresh = false
            mViewModel.getUserInfo()
        }
    }

    /**
     * Sends the stored question number for the red pack; clearing it right after means a second
     * call sends nothing until a new pack is stored.
     */
    private fun submitPendingReward() {
        if (pendingRewardValue != -1) {
            mViewModel.requestPassRed(pendingRewardValue.toString())
            pendingRewardValue = -1
        }
    }

    /**
     * The cash dialog's close callback reloads the page.
     */
    private fun handleRedPack(bean: RedPackageBean) {
        if (isFragmentInvalid()) return
        showCashPacketDialog(bean)
    }

    /**
     * Decides what follows a reported question. Finishing the challenge exits. Otherwise a
     * withdraw dialog is tried first, then a red pack, which waits in pendingRedPack if the
     * withdraw dialog was shown. The next page is loaded here only when no dialog opened; the
     * dialogs reload it through their own callbacks.
     */
    private fun handleAnswerResult(qr: AnswerResultBean) {
        if (isFragmentInvalid()) return
        if (qr.isFinishCg) {
            markFinishedAndExit()
        } else {
            var triggered = false
            // 提现
            if (qr.withdraw_rate_start == qr.withdraw_rate_end
                && qr.withdraw_rate_end > 0
            ) {
                if (!isPartTime) {
                    // Remembers the question number so the withdraw dialog opens once per
                    // question; checkShowTxDialog on the next page compares with question_num - 1,
                    // e.g. stored 7 against 8 - 1 on page 8, and stays quiet.
                    val showIndex = SpCache.getInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", 0)
                    val currentIndex = pageBean?.questions?.question_num ?: 0
                    if (showIndex != currentIndex) {
                        SpCache.putInt(
                            "KEY_ANSWER_TX_DIALOG_SHOW_INDEX",
                            pageBean?.questions?.question_num ?: 0
                        )
                        showTxTaskDialog()
                        triggered = true
                    }
                } else {
                    // In part time the dialog waits for endPartTime.
                    pendingWithdrawDialog = true
                }
            }
            // 答题红包
            if (qr.level_rate_start == qr.level_rate_end
                && !qr.isQuestion_red_record && qr.level_rate_end > 0 && !isPartTime
            ) {
                if (!triggered) {
                    val questionNum = pageBean?.questions?.question_num
                    if (questionNum != null
                        && SpCache.getInt(
                            "KEY_ANSWER_LUCK_DIALOG_SHOW_INDEX",
                            0
                        ) != questionNum
                    ) {
                        // Stores question_num + 1, the next page's number; refreshLevelProgress
                        // compares with the loaded question_num, so after answering 7 the stored 8
                        // keeps the red pack from opening again when page 8 loads.
                        SpCache.putInt(
                            "KEY_ANSWER_LUCK_DIALOG_SHOW_INDEX",
                            questionNum + 1
                        )
                        showRedPackDialog(questionNum, qr.level_video_switch)
                        triggered = true
                    }
                } else {
                    // 延迟弹框
                    pendingRedPack = true
                }
            }
            if (!triggered) {
                requestPageData()
            }
        }
    }

    /**
     * Every reload goes through here; the answer arrives in onQuestionLoaded or onLoadFail.
     */
    private fun requestPageData() {
        mViewModel.requestQuestionIdiom()
    }

    /**
     * Sent from the answer-back dialog; its result closes the page in onExitRequest.
     */
    private fun requestWithdrawAuth(date: String) {
        mViewModel.requestOpenNotify(date)
    }

    /**
     * Reports each question at most once: a repeated call for the same question_num, such as an ad
     * pass after a solve, is ignored.
     */
    private fun reportQuestion(isCorrection: Int) {
        val currentQuestion = pageBean ?: return
        val questions = currentQuestion.questions ?: return
        if (lastQuestionNum != questions.question_num) {
            lastQuestionNum = questions.question_num
            mViewModel.loadAnswer(
                questions.id.toString(),
                questions.question_num.toString(),
                isCorrection.toString()
            )
        }
    }

    /**
     * A page without questions is fatal: a toast is shown and the page is left. Otherwise pageBean
     * is set first, since every later step reads it, then header, grid, keys and level bar are
     * rebuilt, the withdraw dialog is checked and the timer started if not yet running.
     */
    private fun setPageData(bean: QuestionIdiomBean?) {
        if (bean?.questions == null) {
            ToastUtils.showLong("获取题目失败！")
            onClickBack()
            return
        }
        pageBean = bean
        refreshHeader()
        showIdiomView(bean.questions)
        showKeyView(bean.questions)
        refreshLevelProgress()
        checkShowTxDialog()
        startCountDown()
    }

    private fun checkShowTxDialog() {
        val bean = pageBean ?: return
        // The same full-bar rule as in handleAnswerResult, keyed on the previous question
        // (question_num - 1), so a dialog already shown after answering is not shown again when
        // the page loads.
        if (bean.withdraw_rate_start == bean.withdraw_rate_end && bean.withdraw_rate_end > 0) {
            val showIndex = SpCache.getInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", 0)
            val lastIndex = (bean.questions?.question_num ?: 0) - 1
            if (showIndex != lastIndex) {
                SpCache.putInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", (bean.questions?.question_num ?: 0) - 1)
                showTxTaskDialog()
            }
        }
    }

    private fun refreshHeader() {
        mViewModel.liveNum.value = (pageBean?.live?.lives ?: 0).toString()
        // Out of energy starts the guide chain at the sign-in guide.
        if ((pageBean?.live?.lives ?: 0) <= 0) {
            showSignGuide()
        }
        mDatabind.adPassNumTv.text = pageBean?.cgInfo?.adReward?.cgLookSkipDayNum.toString()
        pageBean?.cgInfo?.let {
            mDatabind.apply {
                if(isPartTime) {
                    mDatabind.answerSignIv.gone()
                } else {
                    // -1 隐藏签到，0 未签到，其它 已签到
                    when (it.isSign()) {
                        -1 -> {
                            mDatabind.answerSignIv.gone()
                            mDatabind.answerSignIv.setImageResource(R.mipmap.icon_answer_sign) }
                        0 -> {
                            mDatabind.answerSignIv.visible()
                            mDatabind.answerSignIv.setImageResource(R.mipmap.icon_answer_sign) }
                        else -> {
                            mDatabind.answerSignIv.visible()
                            mDatabind.answerSignIv.setImageResource(R.mipmap.icon_answer_signed) }
                    }
                }
            }
            mViewModel.txDes.value = getString(
                R.string.answer_tx_des,
                it.distanceGk,
                it.cashMoney
            )
            // The bar spans levels done plus levels left: cgNum 12 and distanceGk 8 give max 20
            // and progress 12.
            mDatabind.cgProgress.max = it.distanceGk + it.cgNum
            mDatabind.cgProgress.progress = it.cgNum
            // No levels left means the challenge is over: the shared refresh event is raised and
            // the page closes.
            if (it.distanceGk == 0) {
                markFinishedAndExit()
            }
        }
        refreshGkList()
        refreshFastPassState()
    }

    /**
     * Started once; later pages keep the same timer, which reads pageBean afresh on each
     * one-second tick.
     */
    private fun startCountDown() {
        if (countDownTimer != null) return
        countDownTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (isFragmentInvalid()) return
                val q = pageBean ?: return
                val cg = q.cgInfo
                if (cg != null) {
                    // Remaining challenge seconds; at 0 the page is finished and closed.
                    if (cg.remainingTime > 0) {
                        mViewModel.remainingTimeText
                            .setValue("倒计时:" + DurationFormatter.format(cg.remainingTime))
                        cg.remainingTime--
                    } else {
                        markFinishedAndExit()
                    }
                    // partTime counts down each second and keeps part-time mode on; once it is 0,
                    // endPartTime runs, which does nothing when part time was not active.
                    if (cg.partTime > 0) {
                        isPartTime = true
                        mViewModel.partTimeShow.value = true
                        mViewModel.showLevelRate.value = false
                        mDatabind.partTimeProgress.max = cg.partTimeMax
                        mDatabind.partTimeProgress.progress = cg.partTime
                        cg.partTime--
                    } else {
                        endPartTime()
                    }
                    // While an ad-skip cooldown runs, the button is disabled and shows the
                    // remaining time; on the first tick after it ends, cgLookEnabled lets the else
                    // branch enable the button if uses remain and clear the text, once.
                    cg.adReward?.let { adReward ->
                        if (adReward.cgLookSkipDayNum > 0 && adReward.cgLookSkipCd > 0) {
                            cgLookEnabled = true
                            mDatabind.adPassLay.isEnabled = false
                            mViewModel.adPassCdText.setValue(
                                TimeFormatUtils.formatTime(adReward.cgLookSkipCd)
                            )
                            adReward.cgLookSkipCd--
                        } else if (cgLookEnabled) {
                            cgLookEnabled = false
                            mDatabind.adPassLay.isEnabled = adReward.cgLookSkipDayNum > 0
                            mViewModel.adPassCdText.setValue("")
                        }
                    }
                    // The same pattern for the lottery cooldown, guarded by cjEnabled.
                    if (cg.cj_surplus_count > 0 && cg.cj_cd_time > 0) {
                        cjEnabled = true
                        mDatabind.lotteryLay.isEnabled = false
                        mViewModel.lotteryCdText
                            .setValue(TimeFormatUtils.formatTime(cg.cj_cd_time))
                        cg.cj_cd_time--
                    } else if (cjEnabled) {
                        cjEnabled = false
                        mDatabind.lotteryLay.isEnabled = cg.cj_surplus_count > 0
                        mViewModel.lotteryCdText.setValue("")
                    }
                    if (cg.cj_surplus_count > 0 ) {
                        // Counts of 20 or more show a fixed text instead of the number.
                        if(cg.cj_surplus_count < 20) mViewModel.lotteryCountText.setValue("剩余" + cg.cj_surplus_count + "次") else mViewModel.lotteryCountText.setValue("能量拿不停")
                    } else {
                        mViewModel.lotteryCountText.setValue("次数已用完")
                    }
                }
                val live = q.live
                if (live != null && cg != null) {
                    // While the next life counts down, add-life stays enabled and pendingRefresh
                    // is set so user info is fetched when it reaches zero.
                    if (live.next_live_time > 0) {
                        liveEnabled = true
                        pendingRefresh = true
                        mDatabind.addLiveLay.isEnabled = true
                        if (mDatabind.lavTimeAcceleration.visibility == View.VISIBLE) {
                            mDatabind.lavTimeAcceleration.pauseAnimation()
                            mDatabind.lavTimeAcceleration.gone()
                        }
                        mViewModel.liveCountdownShow.value = true
                        // During acceleration each tick takes 2 s off the life timer and 1 off
                        // sjjsb_time; e.g. 16 accelerated ticks cut a 100 s wait to 68 s.
                        if (cg.sjjsb_time > 0) {
                            // 加速期间每8秒显示一次“加速中”
                            if (cg.sjjsb_time % 8 == 0) {
                                mViewModel.liveCountdownText.setValue("加速中")
                            } else {
                                mViewModel.liveCountdownText.setValue(
                                    TimeFormatUtils.formatTime(live.next_live_time)
                                )
                            }
                            live.next_live_time -= 2
                            cg.sjjsb_time--
                        } else {
                            mViewModel.liveCountdownText.setValue(
                                TimeFormatUtils.formatTime(live.next_live_time)
                            )
                            live.next_live_time--
                        }
                    } else if (liveEnabled) {
                        // Countdown done: leftover acceleration time keeps the animation playing
                        // and is used up one per tick; otherwise the animation stops and add-life
                        // is enabled only with lives left. Either way the countdown text is hidden
                        // and the pending user-info fetch runs.
                        if (cg.sjjsb_time > 0) {
                            liveEnabled = true
                            if (!mDatabind.lavTimeAcceleration.isAnimating) {
                                mDatabind.lavTimeAcceleration.playAnimation()
                                mDatabind.lavTimeAcceleration.visible()
                            }
                            cg.sjjsb_time--
                            mDatabind.addLiveLay.isEnabled = true
                        } else {
                            if (mDatabind.lavTimeAcceleration.visibility == View.VISIBLE) {
                                mDatabind.lavTimeAcceleration.pauseAnimation()
                                mDatabind.lavTimeAcceleration.gone()
                            }
                            liveEnabled = false
                            mDatabind.addLiveLay.isEnabled = live.lives > 0
                        }
                        mViewModel.liveCountdownShow.value = false
                        refreshIfPending()
                    }

                }
            }

            override fun onFinish() {}
        }.start()
    }

    /**
     * Leaves part-time mode once, restores the level-rate widget and shows a withdraw dialog held
     * back during part time.
     */
    private fun endPartTime() {
        if (isPartTime) {
            isPartTime = false
            mViewModel.partTimeShow.value = false
            mViewModel.showLevelRate.value = true
            if (pendingWithdrawDialog) {
                pendingWithdrawDialog = false
                showTxTaskDialog()
            }
        }
    }

    /**
     * Raises the shared answerRefreshEvent before closing the page.
     */
    private fun markFinishedAndExit() {
        eventViewModel.answerRefreshEvent.value = true
        exitPage()
    }

    /**
     * canExit false makes later back presses finish directly.
     */
    private fun exitPage() {
        canExit = false
        activity?.finish()
    }

    /**
     * Part-time exit confirmation that back press and outside touches cannot dismiss; confirming
     * ends part time and closes the page, the other action does nothing.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showRetainDialog() {
        if(!isActivityAlive(activity)) return
        val builder = XPopup.Builder(activity)
        builder.dismissOnBackPressed(false)
        builder.dismissOnTouchOutside(false)
        val view: BasePopupView = AnswerLotteryPdRetainDialog(activity!!, 1, {
            isPartTime = false
            exitPage()
        }, {})
        builder.asCustom(view)
        view.show()
    }

    /**
     * User info is fetched 500 ms after energy is added; when DateUtils.hasRecordToday(7) reports
     * no record, an interstitial is shown and today's date is saved under KEY_CP_AD_LIFE.
     */
    private fun onAddEnergySuccess(bean: LiveBean?) {
        ToastUtils.show("增加能量值成功!")
        lifecycleScope.launch {
            delay(500)
            mViewModel.getUserInfo()
        }
        if (!DateUtils.hasRecordToday(7)) {
            showInterAd()
            val currentDay = DateUtils.getCurrentDate()
            SpCache.putString("KEY_CP_AD_LIFE", currentDay)
        }
    }

    /**
     * The sign-in dialog opens only while today's sign-in is unfinished.
     */
    private fun onSignInInfo(data: AnswerSignInBean.Result?) {
        if (isFragmentInvalid()) return
        if (data == null) return
        if (data.signed_finish == true) return
        showSignDialog(data.daily_gold)
    }

    /**
     * Toasts when the withdraw task's finished count, above zero, equals its needed count and
     * is_tx is false.
     */
    private fun onDailyTask(result: DailyTaskResultBean.Result?) {
        if (isFragmentInvalid() || result  == null) return
        val cgrwtx = result.cgrwtx
        val finishNum = cgrwtx?.finish_num ?: 0
        if (finishNum > 0 && finishNum == (cgrwtx?.need_num ?: 0) && cgrwtx != null && !cgrwtx.is_tx()) {
            ToastUtils.show("恭喜完成提现任务！\n返回首页可领取提现奖励", false)
        }
    }

    /**
     * Built once; action "0" only tries the look-skip guide when energy is out, any other action
     * signs in for the given day, answered in onSignInSuccess.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showSignDialog(mutableList: List<AnswerSignInBean.Result.Daily_gold>) {
        if (activity == null) return
        if (signInDialog == null) {
            signInDialog = AnswerQYSignInDialog(activity!!) { type, day ->
                if (type == "0") {
                    if ((pageBean?.live?.lives ?: 0) <= 0) {
                        showLookSkipGuide()
                    }
                } else {
                    mViewModel.requestAnswerSignIn(type, day)
                    EventTracker.getInstance().onEvent(this.activity,"signpopup_getting_click")
                }
            }
        }
        signInDialog?.setData(mutableList)
        val builder = createPopupBuilder()
        builder.popupWidth(ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(40))
        signInDialog?.let {
            builder.asCustom(it)
            it.show()
        }
    }

    /**
     * The answer-back dialog's actions reuse the page's click handlers; "finish" closes the page
     * and "txw" sends the tip's date.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showAnswerBackDialog(outres: AnswerBackBean.Outres) {
        if (activity == null) return
        val builder = createPopupBuilder()
        builder.popupWidth(ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(40))
        val view: BasePopupView = AnswerBackDialog(activity!!, outres) { action ->
            when(action) {
                "finish" -> { exitPage() }
                "ksp" -> onClickAdPass()
                "qcj" -> onClickLottery()
                "qqd" -> onClickSign()
                "txw" -> { requestWithdrawAuth(outres.tip_obj.date) }
                else -> {}
            }
        }
        builder.asCustom(view)
        view.show()
    }

    /**
     * Saves today's date under KEY_SHOW_ANSWER_LEVEL, then shows the first level with a withdraw
     * message, tagged with the level number of the first gkStatus 2 entry; closing it calls
     * showAnswerTipsGuide again.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun createTxDialog() {
        SpCache.putString("KEY_SHOW_ANSWER_LEVEL", DateUtils.getCurrentDate())
        val gkList = pageBean?.cgInfo?.gkList ?: return
        val mutableList = gkList.filter { !it.withdraMsg.isNullOrEmpty() }
        val cx = gkList.filter { it.gkStatus == 2 }
        if (mutableList.isNotEmpty() && cx.isNotEmpty()) {
            mutableList[0].currentGk = cx[0].gkNum
            if (activity == null) return
            val builder = createPopupBuilder()
            builder.popupWidth(ScreenUtils.getScreenWidth(activity))
            val view: BasePopupView = AnswerTxLevelDialog(activity!!, mutableList[0]) {
                showAnswerTipsGuide()
            }
            builder.asCustom(view)
            view.show()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showCashPacketDialog(redPackageBean: RedPackageBean) {
        if (activity == null) return
        val builder = createPopupBuilder()
        builder.popupWidth(ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(40))
        val view: BasePopupView = AnswerCashPacketDialog(activity!!, redPackageBean) {
            requestPageData()
        }
        builder.asCustom(view)
        view.show()
    }

    /**
     * Lays out the grid off the main thread and hands gridList to the adapter on the main thread.
     */
    private fun showIdiomView(mQuestionsBean: QuestionsBean) {
        idiomList = mQuestionsBean.idiom
        lifecycleScope.launch(Dispatchers.IO) {
            if (idiomList.isNullOrEmpty()) return@launch
            if (gridList.isEmpty()) {
                // The first page creates 81 placeholder cells with id -1; later pages reset the
                // same objects. Cell ids from the idioms must lie in 0..80, since they index this
                // list.
                for (i in 0..80) {
                    gridList.add(IdiomCharsBean.GridsBean(-1))
                }
            } else {
                for (g in gridList) {
                    g.resetBean()
                }
            }
            // Cells are flagged disabled when cgInfo reports disabled and carries a message.
            val isDisableTitle =
                pageBean?.let {
                    it.cgInfo?.is_disable() == true && !it.cgInfo?.disable_msg.isNullOrEmpty()
                } ?: false
            var selIndex = -1
            for (ib in idiomList!!) {
                val grids = ib.grids
                val chars = ib.chars
                if (grids.isNullOrEmpty() || chars == null || grids.size != chars.size) continue
                for (i in grids.indices) {
                    val idiomData = grids[i]
                    if (idiomData.isSpace) {
                        idiomData.rightKey = chars[i]
                        idiomData.idiom = ""
                        // The first blank found is selected; a later blank with the same id, the
                        // shared cell seen from a crossing idiom, is selected too, so both copies
                        // agree.
                        if (selIndex == -1 || selIndex == idiomData.id) {
                            selIndex = idiomData.id
                            idiomData.select = true
                            selectedGrid = idiomData
                        }
                    } else {
                        idiomData.idiom = chars[i]
                    }
                    idiomData.disIdiom = isDisableTitle
                    // Crossing idioms share an id and so a slot; the object from the later idiom
                    // ends up in it.
                    gridList[idiomData.id] = idiomData
                }
            }
            // 刷新 adapter数据
            withContext(Dispatchers.Main) {
                // A new page lets the lucky-pack pulse play again.
                luckyPackAnimating = false
                idiomAdapter.setList(gridList)
            }
        }
    }

    /**
     * Enables every key that is not hidden and resubmits the list.
     */
    private fun refreshKeyAdapter() {
        if (keyList.isEmpty()) return
        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                keyList.forEach {
                    it.keyEnable = !it.hide
                }
            }
            idiomKeyAdapter.setList(keyList)
        }
    }

    /**
     * Rebuilds the pad with one key per character of answer_str; an empty string leaves the old
     * keys. After the pad is laid out the key guide is tried.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showKeyView(mQuestionsBean: QuestionsBean) {
        val answerStr = mQuestionsBean.answer_str
        if (answerStr.isNullOrEmpty()) return
        keyList.clear()
        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                answerStr.forEach {
                    keyList.add(AnswerKeyBean(answer_str = it))
                }
            }
            idiomKeyAdapter.setList(keyList)
            mDatabind.keyRv.post {
                showAnswerTipsGuide()
            }
        }
    }

    private fun refreshLevelProgress() {
        // 过关奖励组件ui刷新
        val q = pageBean ?: return
        // Hidden when either rate is negative or both are zero; values are scaled by 100 to leave
        // room for the fractional progress from updateLevelProgress.
        if (q.level_rate_start < 0 || q.level_rate_end < 0 || q.level_rate_start == 0 && q.level_rate_end == 0) {
            mViewModel.showLevelRate.setValue(false)
            return
        }
        if (q.level_rate_end > 0) {
            if (!isPartTime) {
                mViewModel.showLevelRate.setValue(true)
            }
            mDatabind.levelRateProgress.max = q.level_rate_end * 100
            mDatabind.levelRateProgress.progress= q.level_rate_start * 100
            // Full bar on load with the red pack not yet recorded: shown once per question, stored
            // as question_num, while handleAnswerResult stores question_num + 1 for the next page.
            if (q.level_rate_start == q.level_rate_end) {
                if (!q.isQuestion_red_record) {
                    val questionNum = q.questions?.question_num
                    if (questionNum != null
                        && SpCache.getInt(
                            "KEY_ANSWER_LUCK_DIALOG_SHOW_INDEX",
                            0
                        ) != questionNum
                    ) {
                        SpCache.putInt(
                            "KEY_ANSWER_LUCK_DIALOG_SHOW_INDEX",
                            questionNum
                        )
                        showRedPackDialog(questionNum, q.level_video_switch)
                    }
                }
            }
        }
    }

    /**
     * When DateUtils.hasRecordToday(52) holds, the key carrying the selected cell's right
     * character is marked for a guide and, if found at index 0 or 1 with more than 2 keys, swapped
     * to index 2; found at 0, it moves to 2. Otherwise the level withdraw dialog is shown.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun showAnswerTipsGuide() {
        if(DateUtils.hasRecordToday(52)) {
            if (!SpCache.getBoolean("KEY_ANSWER_GUIDE_2", false)) {
                if (isFragmentInvalid()) return
                if ((pageBean?.live?.lives ?: 0) > 0) {
                    // 选择答案按键引导
                    lifecycleScope.launch(Dispatchers.Default) {
                        if(keyList.isNotEmpty()){
                            var flag = 0
                            for (keyBean in keyList) {
                                if(selectedGrid?.rightKey == keyBean.answer_str) {
                                    keyBean.showGuide = true
                                    break
                                }
                                flag++
                            }
                            // With no matching key, flag ends equal to the list size and nothing
                            // is swapped.
                            if ((flag == 0 || flag == 1) && keyList.size > 2) {
                                Collections.swap(keyList, flag, 2)
                            }
                            withContext(Dispatchers.Main) {
                                idiomKeyAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        } else {
            createTxDialog()
        }
    }
}
