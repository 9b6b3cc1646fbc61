/*
 * Runs an idiom-crossword answering screen: a question from the view model becomes a board of
 * grids with duplicate ids removed and a keyboard with one key per answer character. A tap on a
 * grid selects or clears that cell, and a tap on a key fills the selected cell. Each change is
 * copied into the per-idiom grid lists, so checkIdiomComplete can count finished idioms and submit
 * once every blank cell holds a character. The answer result either opens a withdraw or red pack
 * dialog or loads the next question. A one-second CountDownTimer, started once, counts down the
 * challenge, cooldown and energy values held in the current question object and switches challenge
 * mode from them. Ad, lottery, sign-in and guide flows report back through an EventBus event, an
 * activity result or dialog callbacks, and most of them end by reloading the question.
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
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.binioter.guideview.GuideBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentAnswerIdiomThousandBinding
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
import com.garrilix.answer.mvvm.viewmodel.AnswerIdiomThousandViewModel
import com.garrilix.common.app.eventViewModel
import com.garrilix.common.bean.ccy.AnswerKeyBean
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.IdiomCharsBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.bean.ccy.QuestionsBean
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.EventType
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.utils.AnimationHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DateUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.*
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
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
import unnamed.EventTracker
import unnamed.AnswerGuideOverlay
import com.garrilix.common.utils.TimeFormatUtils
import com.garrilix.common.utils.*
import unnamed.DurationFormatter
import unnamed.GuideOverlayListener
import unnamed.LogUtil
import unnamed.PageOneGuideOverlay
import unnamed.PageThreeGuideOverlay
import unnamed.AdCounter
import unnamed.PageTwoGuideOverlay
import unnamed.SpCache
import unnamed.StatusBarHelper
import unnamed.TopInsetHelper
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The fragment itself is handed to the binding in initView, and the public no-argument click
 * handlers below are called from this class only through the return dialog (ad pass, lottery,
 * sign-in).
 */
class AnswerIdiomThousandFragment : BaseVmDbFragment<AnswerIdiomThousandViewModel, FragmentAnswerIdiomThousandBinding>() {

    private val tag = "AnswerIdiomThousandFragment"

    /**
     * Character of the key most recently placed into a grid. Quick pass writes it into the first
     * empty cell, and the answer guide looks for the key that shows it. It stays empty until the
     * first key is placed.
     */
    private var answerIdiom: String = ""
    /**
     * Cleared only by finishPage. While it is true, the back callback intercepts back presses
     * instead of letting the page close.
     */
    private var isActive = true
    /**
     * Set true by the timer while partTime is above zero, and cleared by exitCgMode or by the
     * retain dialog. In this mode back opens the retain dialog, quick pass skips the energy check,
     * and withdraw and red pack dialogs are suppressed.
     */
    private var isCgMode = false //是否是闯关模式
    private var lotteryLauncher: ActivityResultLauncher<Intent>? = null
    private var guideDialog: IdiomGuideDialogFragment? = null

    /**
     * Adapters are created on first use and reused for every question; each load only replaces
     * their lists.
     */
    private val answerLevelAdapter by lazy { AnswerLevelAdapter() }
    private val answerIdiomAdapter by lazy { AnswerIdiomAdapter() }
    private val answerIdiomKeyAdapter by lazy { AnswerIdiomKeyAdapter() }

    /**
     * Per-idiom grid lists from the current question. completion checks read them, and
     * syncGridIdiom keeps them matched to the board.
     */
    private var idiomCharsList: List<IdiomCharsBean>? = null
    /**
     * Holds one entry per distinct grid id across all idioms, in first-seen order. Its indices are
     * the board adapter positions that completedGridIds and completeAnim use.
     */
    private var gridList: MutableList<IdiomCharsBean.GridsBean> = ArrayList()
    /**
     * Holds one key per character of answer_str. hide marks a key whose character currently sits
     * in a blank cell.
     */
    private var keyBeanList: MutableList<AnswerKeyBean> = ArrayList()
    private var scaleAnimation: ScaleAnimation? = null
    /**
     * Both counters are rebuilt from scratch by each checkIdiomComplete call. completedGridIds
     * stores gridList indices, not grid ids.
     */
    private var completedIdiomCount = 0
    private var completedGridIds: MutableList<Int> = ArrayList()
    private var selectedKeyBean: AnswerKeyBean? = null
    private var txTaskDialog: TxTaskDialogFragment? = null //提现任务弹窗
    private var questionBean: QuestionIdiomBean? = null   //题目对象
    private var needRefresh = false                      //是否需要刷新
    private var backPressedCallback: OnBackPressedCallback? = null
    private var quickPassPending = false       //秒过是否进行中
    private var adRewardPending = false                 //广告奖励是否进行中
    /**
     * Question number waiting to be claimed as a red pack reward. -1 means nothing is pending.
     * sendPendingLuckyIndex resets it after sending, so each pending value is requested once.
     */
    private var pendingLuckyIndex = -1                  //幸运红包的index
    /**
     * A value of 1 means the red pack must be claimed through a video ad first. The dialog
     * listener reads this field, so it always sees the value from the latest showRedPackDialog
     * call.
     */
    private var redPackVideoSwitch = -1                  //幸运红包是否开启视频开关
    private var redPackDialog: RandomRedPackDialogFragment? = null //幸运红包弹窗
    /**
     * Counts red pack closes so that closes take turns between an interstitial and a full-screen
     * ad.
     */
    private var redPackCount = 0                     //幸运红包关闭计数
    private var luckyPackAnimRunning = false         //幸运红包动画是否已播放

    private var countDownTimer: CountDownTimer? = null                 //通用倒计时
    /**
     * Cleared while a key placement coroutine runs, so a second fast tap cannot fill the same cell
     * twice.
     */
    private var canSelectKey = true                                  //是否可以选择键
    private var guideShowing = false                                   //引导是否显示
    /**
     * Together with lotteryCoolingDown and timeAccelerating, these are edge flags. They make each
     * 'cooldown finished' branch of the timer run once per cooldown instead of on every tick.
     */
    private var adSkipReady = true                                   //广告跳过是否在冷却中
    private var timeAccelerating = true                              //是否加速
    private var lotteryCoolingDown = true                            //抽奖是否在冷却中
    /**
     * Makes markCgFinished run only once when remainingTime reaches zero. The flag is cleared
     * again whenever remainingTime is positive.
     */
    private var cgFinishMarked = false                               //闯关结束是否已处理

    override fun layoutId(): Int = R.layout.fragment_answer_idiom_thousand

    /**
     * The back callback is already created in onAttach, which runs before this, so the last line
     * only re-enables the registered instance.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val activity = activity
        if (activity != null) {
            StatusBarHelper.setTranslucent(activity)
            val statusBarHeight = StatusBarHelper.getStatusBarHeight(activity)
            TopInsetHelper.applyTopInset(mDatabind.flTranslucent, statusBarHeight)
        }
        mDatabind.fragment = this   // 传递 VM 和 Fragment 的引用
        mDatabind.viewModel = mViewModel
        // Whatever the lottery screen returns, the question is reloaded, so remaining counts and
        // cooldowns come back from the server.
        lotteryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            loadQuestion()
        }
        mDatabind.refreshLayout.setOnRefreshListener {
            loadQuestion()
        }
        //顶部等级适配器
        mDatabind.recyclerTwo.adapter = answerLevelAdapter

        //答案适配器
        mDatabind.recyclerThree.adapter = answerIdiomAdapter

        //键盘适配器
        mDatabind.answerLLy.adapter = answerIdiomKeyAdapter

        //适配器点击事件
        initIdiomAdapter()

        //处理返回键
        backPressedCallback?.isEnabled = true
    }

    /**
     * This is the first load. Later loads are triggered by observers, dialog callbacks, refresh
     * and the lottery result.
     */
    override fun initData() {
        loadQuestion()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is registered with this fragment as lifecycle owner, so the dispatcher
        // drops it when the fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isActive) {
                    if (isCgMode) {
                        showPdRetainDialog()
                    } else {
                        // Outside challenge mode, a back press only asks the server whether a
                        // return dialog applies. The answer-back observer then either finishes the
                        // page or shows AnswerBackDialog.
                        mViewModel.requestAnswerBack()
                    }
                } else {
                    OnBackPressedDispatcher()
                }
            }
        }
        backPressedCallback = callback
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy. onContinueEvent only receives ad and reward events
        // while registered.
        EventBus.getDefault().register(this)
    }

    /**
     * Every observer below uses this fragment as owner. Most results either redraw from
     * questionBean or end in loadQuestion.
     */
    override fun createObserver() {
        //开启通知结果
        mViewModel.getOpenNotifyLive().observe(this, Observer {
            finishPage()
        })

        //回归弹窗
        mViewModel.getAnswerBackLive().observe(this, Observer {
            // A missing result, or is_show other than 1, means there is no return dialog, so the
            // page closes at once.
            if (it == null || it.outres.is_show() != 1) {
                finishPage()
                return@Observer
            }
            showAnswerBackDialog(it.outres)
        })

        //答案题目
        mViewModel.getQuestionIdiomLive().observe(this, Observer {
            // On success the error layer is hidden and pull-to-refresh is ended before the board
            // is rebuilt from the new bean.
            mDatabind.loadErrorLay.gone()
            mDatabind.refreshLayout.finishRefresh()       //刷新完成
            applyQuestion(it)
        })

        //答案题目失败
        mViewModel.getQuestionFailLive().observe(this, Observer {
            mDatabind.refreshLayout.finishRefresh()       //刷新完成
            // On failure the current board is kept and the reload layer is shown; onLoadAgainClick
            // retries.
            showLotteryView()
        })

        //增加能量值
        mViewModel.getLiveStatusLive().observe(this, Observer {
            ToastUtils.show("增加能量值成功!")
            lifecycleScope.launch { mViewModel.getUserInfo() }
            //未记录时弹出插屏并记录日期
            if (!DateUtils.hasRecordToday(7)) {
                showInterstitial()
                val currentDate = DateUtils.getCurrentDate()
                SpCache.putString("KEY_CP_AD_LIFE", currentDate)
            }
        })

        mViewModel.getAdPassLive().observe(this, Observer {
            ToastUtils.show(it.errMsg)
        })

        //红包金额
        mViewModel.getRedPackageLive().observe(this, Observer {
            showCashPacketIfAllowed(it, false)
        })

        //答案失败
        mViewModel.getAnswerFailLive().observe(this, Observer {
            ToastUtils.show(it.errMsg)
        })

        //用户信息
        mViewModel.getUserInfoLive().observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            // Fresh lives and next_live_time are copied into the cached question's live object.
            // The countdown timer keeps decrementing that object, so the timer continues from the
            // server's values.
            val liveBean = questionBean?.live ?: return@Observer
            //能量值更新
            liveBean.lives = it.live.lives
            liveBean.next_live_time = it.live.next_live_time
            //刷新头部信息
            updateHeaderUi()
            if (liveBean.lives - it.live.lives == 0) {
                upKeyAdapter()
            }
        })

        //答案结果
        mViewModel.getAnswerResultLive().observe(this, Observer {
            mViewModel.requestDailyTaskFinish() //每日做题检测
            // adRewardPending is set only by the AD_REWARD event just before submitAnswer(1). For
            // example, distanceGk 7 and question_num 3 give a toast that promises cashMoney after
            // 4 more levels.
            if (adRewardPending) {
                val questionBean2 = questionBean
                if (questionBean2 != null && questionBean2.cgInfo != null &&
                    questionBean2.questions != null
                ) {
                    showToast(
                        "恭喜闯关进度+${questionBean2.cgInfo.adReward?.gqNum}" +
                                "\n再过${questionBean2.cgInfo.distanceGk - questionBean2.questions.question_num}关即得${questionBean2.cgInfo.cashMoney}元"
                    )
                }
            }
            handleAnswerResult(it)
        })

        //快速通过结果
        mViewModel.getAdPassLive2().observe(this, Observer {
            if (isFragmentInvalid()) {
                return@Observer
            }
            // The pass is taken off the local count right away, so the fast pass badge updates
            // without a reload.
            questionBean?.cgInfo?.apply {
                //快速通过减1
                fastNum -= 1
                //更新快速通过
                showFastPass()
            }
            quickPassPending = false
            // Fills the first blank space cell with answerIdiom, the last placed key character,
            // and then rechecks completion. A board that becomes full this way is submitted like a
            // normal answer.
            if (keyBeanList.isNotEmpty() && answerIdiom.isNotEmpty()) {
                lifecycleScope.launch {
                    val grid = gridList.firstOrNull { item -> item.isSpace && TextUtils.isEmpty(item.idiom) }
                    if (grid != null) {
                        grid.idiom = answerIdiom
                        syncGridIdiom(grid)
                        answerIdiomAdapter.setList(gridList)
                        checkIdiomComplete()
                    }
                }
            }
        })

        //快速通过失败
        mViewModel.getAdFailLive().observe(this, Observer {
            quickPassPending = false
            ToastUtils.show(it.errMsg)
        })

        //是否签到
        mViewModel.getSignInLive().observe(this, Observer {
            // Only an unfinished sign-in opens the dialog. Null data or signed_finish == true
            // stops here.
            if (isFragmentInvalid() || it == null || it.signed_finish == true) {
                return@Observer
            }
            showSignDialog(it.daily_gold)
        })

        //签到结果
        mViewModel.getSignInResultLive().observe(this, Observer {
            if (isFragmentInvalid() || it == null) {
                ToastUtils.show("签到失败！")
                return@Observer
            }
            // The question is reloaded so that the energy just gained appears in the header.
            loadQuestion()
            showToast("恭喜获得能量+${it.gold}")
        })

        //每日任务完成
        mViewModel.getDailyTaskLive().observe(this, Observer {
            if (isFragmentInvalid() || it == null) {
                return@Observer
            }
            val cgrwtx = it.cgrwtx
            val finishNum = cgrwtx?.finish_num ?: 0
            val needNum = cgrwtx?.need_num ?: 0
            // The toast appears only when progress exactly meets a non-zero need and is_tx() is
            // false. For example, finish_num 3 with need_num 3 qualifies, while 0 of 0 does not.
            if (finishNum > 0 && finishNum == needNum) {
                if (cgrwtx != null && !cgrwtx.is_tx()) {
                    ToastUtils.show("恭喜完成提现任务！\n返回首页可领取提现奖励", false)
                }
            }
        })
    }

    /**
     * 加载题目
     */
    private fun loadQuestion() {
        mViewModel.requestQuestionIdiom()
    }

    /**
     * 处理题目数据
     */
    private fun applyQuestion(pageBean: QuestionIdiomBean?) {
        // A null bean, or one without questions, is treated as fatal for this page: a toast shows
        // and the page goes back.
        if (pageBean == null || pageBean.questions == null) {
            ToastUtils.show("获取题目失败！")
            goBack()
            return
        }
        // questionBean must be set first, because the header, level and withdraw steps all read
        // it. startCountDown does nothing after its first call.
        questionBean = pageBean
        updateHeaderUi()
        showIdiomView(pageBean.questions)
        showKeyView(pageBean.questions)
        updateLevelProgress()
        checkWithdrawDialog()
        startCountDown()
    }

    /**
     * 设置成语和键盘的点击事件
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initIdiomAdapter() {
        //成语格子点击
        answerIdiomAdapter.apply {
            setOnItemClickListener { adapter, _, position ->
                AdCounter.onClick()
                val gridsBean = data[position]
                // Completed cells and non-space (given) cells ignore taps. An empty cell only
                // becomes selected. A filled cell is selected and cleared, and upKeyAdapter then
                // shows its character's key again.
                if (!gridsBean.isComplete && gridsBean.isSpace) {
                    if (TextUtils.isEmpty(gridsBean.idiom)) {
                        selectGrid(gridsBean.id)
                        adapter.notifyDataSetChanged()
                    } else {
                        //答案删除
                        selectGrid(gridsBean.id)
                        gridsBean.idiom = ""
                        adapter.notifyDataSetChanged()
                        // Syncing after the clear lets idiomCharsList see the empty cell, so the
                        // next completion check does not count that idiom.
                        syncGridIdiom(gridsBean)
                        if (keyBeanList.isNotEmpty()) {
                            lifecycleScope.launch {
                                selectedKeyBean = null
                                upKeyAdapter()
                            }
                        }
                    }
                }
            }
        }

        //键盘点击
        answerIdiomKeyAdapter.apply {
            setOnItemClickListener { _, _, position ->
                AdCounter.onClick()
                // Recorded before the guard, so it holds the last tapped key even when the tap is
                // rejected.
                selectedKeyBean = data[position]
                if (gridList.isNotEmpty() && canSelectKey) {
                    val keyBean = selectedKeyBean
                    if (keyBean != null && !keyBean.hide) {
                        canSelectKey = false
                        lifecycleScope.launch {
                            // The target is the selected, unfinished blank cell. If no cell is
                            // selected, nothing is placed and the key stays visible, although
                            // canSelectKey is still restored below.
                            val grid = gridList.firstOrNull { item ->
                                item.isSelect && item.isSpace && !item.isComplete
                            }
                            if (grid != null) {
                                // A filled grid is overwritten; its old key is shown again below.
                                val oldIdiom = grid.idiom
                                grid.idiom = keyBean.answer_str
                                answerIdiom = keyBean.answer_str
                                keyBean.hide = true
                                notifyItemChanged(position)
                                answerIdiomAdapter.notifyDataSetChanged()
                                syncGridIdiom(grid)
                                // upKeyAdapter only runs when a character was overwritten, so the
                                // displaced key can reappear. For an empty cell, hiding the tapped
                                // key is enough.
                                if (!TextUtils.isEmpty(oldIdiom)) upKeyAdapter()
                                checkIdiomComplete()
                            }
                            canSelectKey = true
                        }
                    }
                }
            }
        }
    }

    /**
     * 选中指定格子
     */
    private fun selectGrid(id: Int) {
        // Exactly the grid with the given id ends up selected; every grid also gets isShowAnim
        // set.
        for (bean in gridList) {
            bean.isShowAnim = true
            bean.isSelect = bean.id == id
        }
    }

    /**
     * 同步格子文字到成语列表
     */
    private fun syncGridIdiom(bean: IdiomCharsBean.GridsBean) {
        // The same id may appear in several idioms' grid lists while gridList keeps only the
        // first, so every match is updated. Otherwise a shared cell would count as filled for one
        // idiom only.
        val list = idiomCharsList
        if (list.isNullOrEmpty()) {
            return
        }
        for (idiomChars in list) {
            for (grid in idiomChars.grids) {
                if (grid.id == bean.id) {
                    grid.idiom = bean.idiom
                }
            }
        }
    }

    /**
     * 检查成语是否完成
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun checkIdiomComplete() {
        // For example, with two four-cell idioms where the first is fully filled, the count
        // becomes 1 and completedGridIds gets that idiom's four gridList indices.
        lifecycleScope.launch {
            completedIdiomCount = 0
            completedGridIds.clear()
            withContext(Dispatchers.Default) {
                // Resetting the flag lets the lucky pack pulse play once more for this check.
                luckyPackAnimRunning = false
                idiomCharsList?.forEach { idiomChars ->
                    val grids = idiomChars.grids
                    if (grids.isNotEmpty() && grids.all { !TextUtils.isEmpty(it.idiom) }) {
                        completedIdiomCount += 1
                        grids.forEach { grid ->
                            val index = gridList.indexOfFirst { it.id == grid.id }
                            if (index >= 0) {
                                completedGridIds.add(index)
                            }
                        }
                    }
                }
                // completeAnim is launched on the lifecycle scope, so its view work runs on the
                // main thread and not on the Default dispatcher used here.
                lifecycleScope.launch { completeAnim() }
            }
            val one = async(Dispatchers.Default) {
                gridList.filter { it.isSpace }.all { !TextUtils.isEmpty(it.idiom) }
            }
            // Only a board with every space cell filled is submitted. Any blank cell ends the
            // check here.
            if (!one.await()) {
                return@launch
            }
            delay(500)
            if (!isFragmentInvalid()) {
                // Clearing the flag stops the result observer from showing the ad progress toast
                // for a normal answer. The submit waits 500 ms after completion is detected.
                adRewardPending = false
                submitAnswer(0)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer runs for Long.MAX_VALUE milliseconds, so it only stops here. Without this it
        // would keep ticking against a destroyed view.
        countDownTimer?.cancel()
        countDownTimer = null
        EventBus.getDefault().unregister(this)
        AdCounter.release()
    }

    override fun onPause() {
        super.onPause()
        // Page timing for cganswerpage_view starts in onResume and ends in onPause.
        EventTracker.getInstance().onPageEnd(null, "cganswerpage_view")
    }

    override fun onResume() {
        super.onResume()
        AdCounter.resume()
        EventTracker.getInstance().onPageStart(null, "cganswerpage_view")
    }

    /**
     * Called from the timer when the energy countdown reaches zero. needRefresh is set on every
     * tick while time remains, so user info is fetched once for each countdown that runs out.
     */
    private fun refreshAfterResume() {
        if (!needRefresh) {
            return
        }
        needRefresh = false
        mViewModel.getUserInfo()
    }

    /**
     * 秒过点击
     */
    fun onQuickPassClick() {
        // Ignored while a request is pending or when the board has no blank cell. With zero lives
        // outside challenge mode it only shows a toast. If the question has no live object, no
        // request is sent, but the click is still tracked.
        val isSpace = gridList.any { item -> item.isSpace }
        if (quickPassPending || !isSpace) {
            return
        }
        val live = questionBean?.live
        if (live != null) {
            if (live.lives <= 0 && !isCgMode) {  //如果没有能量值
                quickPassPending = false
                ToastUtils.show("能量值不足!")
            } else {
                quickPassPending = true
                mViewModel.fastAdPass()
            }
        }
        EventTracker.getInstance().trackEvent(activity, "1000answer_quicklypass_click")
    }

    /**
     * 广告通过按钮点击
     */
    fun onAdPassClick() {
        // cgLookSkipDayNum is used as the remaining daily count, and taps are throttled to one per
        // 5 s. The reward arrives through onContinueEvent, which submits the answer with adSkip 1.
        val time = questionBean?.cgInfo?.adReward?.cgLookSkipDayNum ?: 0
        if (time <= 0) {
            ToastUtils.show("今日机会已用完")
            return
        }
        if (!ClickUtils.canClick("clickAdPass", 5000)) {
            return
        }
        showVideoAd(EventType.AD_REWARD)
        EventTracker.getInstance().trackEvent(activity, "1000answer_adbutton_click")
    }

    /**
     * 重新加载
     */
    fun onLoadAgainClick() {
        // Both reload handlers throttle to one tap per second under their own keys.
        if (ClickUtils.canClick("clickLoadAgain", 1000)) {
            loadQuestion()
        }
    }

    /**
     * 再次答题点击事件
     */
    fun onAgainAnswerClick() {
        if (ClickUtils.canClick("clickAgainAnswer", 1000)) {
            loadQuestion()
        }
    }

    /**
     * The animation object is created once and reused. CycleInterpolator(1) makes each 200 ms run
     * swing the scale out to 1.1, back, down to 0.9 and back. A repeat count of 3 gives four runs,
     * about 800 ms in total.
     */
    fun startScaleAnim(view: View) {
        if (scaleAnimation == null) {
            scaleAnimation = ScaleAnimation(
                1.0f, 1.1f, 1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
        }
        val animation = scaleAnimation
        if (animation != null) {
            animation.setInterpolator(CycleInterpolator(1f))
            animation.setRepeatCount(3)
            animation.setDuration(200)
            view.startAnimation(animation)
        }
    }

    /**
     * 幸运红包点击
     */
    fun clickLuckPacket() {
        // A tap on the visible hint hides it. Otherwise the hint is shown and then hidden 1.5 s
        // later, unless the fragment is no longer valid.
        val imageSix = mDatabind.imageSix
        if (imageSix.visibility == View.VISIBLE) {
            imageSix.visibility = View.GONE
            return
        }
        imageSix.visibility = View.VISIBLE
        lifecycleScope.launch {
            delay(1500)
            if (isFragmentInvalid()) {
                return@launch
            }
            imageSix.visibility = View.GONE
        }
    }

    /**
     * ComponentActivity sends onBackPressed through its dispatcher. While the callback from
     * onAttach is enabled, this reaches handleOnBackPressed rather than closing the page directly.
     */
    fun goBack() {
        try {
            activity?.onBackPressed()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     *如何答题点击
     */
    fun onHowAnswerClick() {
        if (!ClickUtils.canClick("clickHowAnswer", 1000)) {
            return
        }
        // 延迟创建
        if (guideDialog == null) {
            guideDialog = IdiomGuideDialogFragment.newInstance()
        }
        guideDialog?.show(childFragmentManager, tag)
    }

    /**
     * 展示答题引导
     */
    fun showAnswerGuide() {
        // When today has no record for 52, the withdraw level dialog is shown instead, and its
        // callback calls this method again.
        if (!DateUtils.hasRecordToday(52)) {
            showTxLevelDialog()
            return
        }
        // The guide runs once: KEY_ANSWER_GUIDE_2 is written on dismiss. The keyboard must already
        // have child views, which is why showKeyView calls this inside post.
        if (SpCache.getBoolean("KEY_ANSWER_GUIDE_2", false) || isFragmentInvalid()) {
            return
        }
        // 检查键盘是否已经加载了数据
        if (mDatabind.answerLLy.childCount <= 0) {
            return
        }
        //首次使用答题功能引导
        var last: View? = null
        var lastTip: View? = null
        val childCount = mDatabind.answerLLy.childCount
        // Looks for the key view whose text equals answerIdiom and keeps the last match. If the
        // match is the first key, the key list is swapped so that character moves to position 2,
        // or to position 1 when only two keys exist, and that position becomes the target. For
        // example, with keys A B C D and answerIdiom A, A and C trade places and child 2 is
        // highlighted.
        for (index in 0 until childCount) {
            if (index < mDatabind.answerLLy.childCount) {
                val child = mDatabind.answerLLy.getChildAt(index)
                val tip = child.findViewById<TextView>(R.id.idiomKeyTv)
                if (tip != null && TextUtils.equals(answerIdiom, tip.text)) {
                    if (index == 0 && mDatabind.answerLLy.childCount > 2) {
                        Collections.swap(keyBeanList, 0, 2)
                        answerIdiomKeyAdapter.setList(keyBeanList)
                        last = mDatabind.answerLLy.getChildAt(2)
                        lastTip = last.findViewById(R.id.idiomKeyTv)
                        break
                    }
                    if (index == 0 && mDatabind.answerLLy.childCount > 1) {
                        Collections.swap(keyBeanList, 0, 1)
                        answerIdiomKeyAdapter.setList(keyBeanList)
                        last = mDatabind.answerLLy.getChildAt(1)
                        lastTip = last.findViewById(R.id.idiomKeyTv)
                        break
                    }
                    last = child
                    lastTip = tip
                }
            }
        }
        val guideTarget = last
        // guideShowing is shared by all guides here, so two overlays never stack.
        if (guideShowing || guideTarget == null || lastTip == null) {
            return
        }
        guideShowing = true
        val builder = GuideBuilder()
            .setTargetView(lastTip)
            .setAlpha(180)
            .setHighTargetCorner(ScreenUtils.dp2px(10.0f))
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onOutsideClick() {}
                // Dismissing saves the done flag and clicks the highlighted key, so the guided
                // character is placed for the user.
                override fun onDismiss() {
                    guideShowing = false
                    SpCache.putBoolean("KEY_ANSWER_GUIDE_2", true)
                    guideTarget.performClick()
                }
                override fun onTargetClick() {}
                override fun onShown() {}
            })
            .addComponent(AnswerGuideOverlay())
        val controller = builder.createGuide()
        controller.show(activity)
    }

    /**
     * 提现等级弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showTxLevelDialog() {
        // Today's date is stored under KEY_SHOW_ANSWER_LEVEL before any check, even when no dialog
        // follows. The dialog uses the first level that has a withdraw message, tagged with gkNum
        // of the first level whose gkStatus is 2. If either list is empty, nothing shows and the
        // answer guide is not reached on this call.
        SpCache.putString("KEY_SHOW_ANSWER_LEVEL", DateUtils.getCurrentDate())
        val gkList = questionBean?.cgInfo?.gkList ?: return
        val withdraMsgList = gkList.filter { item -> !item.withdraMsg.isNullOrEmpty() }
        val gkStatusList = gkList.filter { item -> item.gkStatus == 2 }
        if (withdraMsgList.isEmpty() || gkStatusList.isEmpty()) {
            return
        }
        val currentGk = gkStatusList[0].gkNum
        withdraMsgList[0].currentGk = currentGk
        val activity = activity ?: return
        val popupView = createPopupBuilder()
        val maxWidth = ScreenUtils.getScreenWidth(activity)
        popupView.popupWidth(maxWidth)
        val dialog = AnswerTxLevelDialog(activity, withdraMsgList[0]) {
            //展示答题引导
            showAnswerGuide()
        }
        popupView.asCustom(dialog)
        dialog.show()
    }

    /**
     * 签到点击
     */
    fun onSignClick() {
        if (!ClickUtils.canClick("showSignDialog", 1000)) {
            return
        }
        // The sign-in observer opens the dialog only when today's sign-in is unfinished.
        mViewModel.requestAnswerSignInList()
        EventTracker.getInstance().trackEvent(activity, "1000answer_signbutton_click")
    }

    /**
     * 显示加载失败视图
     */
    private fun showLotteryView() {
        // Despite its name, this shows the load-error layer. onLoadAgainClick is the retry.
        mDatabind.loadErrorLay.visibility = View.VISIBLE
    }

    /**
     * 抽奖点击
     */
    fun onLotteryClick() {
        // cj_surplus_count is the remaining lottery count for today. The lottery screen's result
        // triggers a reload through lotteryLauncher.
        val surplusCount = questionBean?.cgInfo?.cj_surplus_count ?: 0
        if (surplusCount <= 0) {
            ToastUtils.show("今日抽奖次数已用完")
            return
        }
        lotteryLauncher?.launch(BaseReplaceFragmentActivity.createIntent(AnswerLotteryFragment(), activity))
        EventTracker.getInstance().trackEvent(activity, "1000answer_lotterybutton_click")
    }

    /**
     * 开启定时器刷新
     */
    private fun startCountDown() {
        // Started only once; later calls return because the field is set. Each tick changes
        // counters inside the current questionBean and cgInfo, so loading a new question restarts
        // every countdown from fresh server values.
        if (countDownTimer != null) {
            return
        }
        val total = Long.MAX_VALUE
        countDownTimer = object : CountDownTimer(total, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (isFragmentInvalid()) {
                    return
                }
                val questionBeanCopy = questionBean ?: return
                val cgInfoCopy = questionBeanCopy.cgInfo ?: return
                //闯关时间
                if (cgInfoCopy.remainingTime > 0) {
                    val countdown = DurationFormatter.format(cgInfoCopy.remainingTime)
                    mViewModel.getSessionKey().value = "倒计时:${countdown}"
                    cgInfoCopy.remainingTime -= 1
                    cgFinishMarked = false
                } else if (!cgFinishMarked) {
                    cgFinishMarked = true
                    markCgFinished()
                }
                // partTime above zero puts the page into challenge mode, and each tick updates the
                // part progress bar against partTimeMax. Once partTime is zero, exitCgMode changes
                // state only on the first such tick.
                if (cgInfoCopy.partTime > 0) {  //是否在闯关模式
                    isCgMode = true
                    backPressedCallback?.isEnabled = true
                    mViewModel.getIsSignInChecked().value = true
                    mViewModel.getIsFirstLoad().value = false
                    val partProgressView = mDatabind.partProgressView
                    partProgressView.max = cgInfoCopy.partTimeMax
                    partProgressView.progress = cgInfoCopy.partTime
                    cgInfoCopy.partTime -= 1
                } else {//退出闯关模式
                    exitCgMode()
                }
                //刷新广告
                val adReward = cgInfoCopy.adReward
                if (adReward != null) {
                    //广告倒计时
                    if (adReward.cgLookSkipDayNum > 0 && adReward.cgLookSkipCd > 0) {
                        adSkipReady = true
                        mDatabind.textOne.isEnabled = false
                        mViewModel.getQuestionIdLive().value = TimeFormatUtils.formatTime(adReward.cgLookSkipCd)
                        adReward.cgLookSkipCd -= 1
                    } else if (adSkipReady) {   //广告冷却完成
                        adSkipReady = false
                        mDatabind.textOne.isEnabled = adReward.cgLookSkipDayNum > 0
                        mViewModel.getQuestionIdLive().value = ""
                    }
                }
                //抽奖次数时间
                if (cgInfoCopy.cj_surplus_count > 0 && cgInfoCopy.cj_cd_time > 0) {
                    lotteryCoolingDown = true
                    mDatabind.textThree.isEnabled = false
                    mViewModel.getIdiomHint().value = TimeFormatUtils.formatTime(cgInfoCopy.cj_cd_time)
                    cgInfoCopy.cj_cd_time -= 1
                } else if (lotteryCoolingDown) {//抽奖冷却完成
                    lotteryCoolingDown = false
                    mDatabind.textThree.isEnabled = cgInfoCopy.cj_surplus_count > 0
                    mViewModel.getIdiomHint().value = ""
                }
                // The label shows the remaining count below 20, a fixed message at 20 or more, and
                // a used-up message at zero. For example, 5 gives the 'remaining 5' text.
                if (cgInfoCopy.cj_surplus_count > 0) {
                    if (cgInfoCopy.cj_surplus_count < 20) {
                        mViewModel.getRewardTextLive().value = "剩余${cgInfoCopy.cj_surplus_count}次"
                    } else {
                        mViewModel.getRewardTextLive().value = "能量拿不停"
                    }
                } else {
                    mViewModel.getRewardTextLive().value = "次数已用完"
                }

                val liveCopy = questionBeanCopy.live ?: return
                //生命能量时间
                if (liveCopy.next_live_time > 0) {
                    timeAccelerating = true
                    needRefresh = true
                    val lottieAnimation = mDatabind.lavTimeAcceleration
                    if (lottieAnimation.visibility == View.VISIBLE) {
                        lottieAnimation.pauseAnimation()
                        lottieAnimation.gone()
                    }
                    mViewModel.getTimeAcceleratingLive().value = true
                    if (cgInfoCopy.sjjsb_time > 0) {
                        if (cgInfoCopy.sjjsb_time % 8 == 0) {
                            mViewModel.getQuestionIdLive2().value = "加速中"
                        } else {
                            mViewModel.getQuestionIdLive2().value =
                                TimeFormatUtils.formatTime(liveCopy.next_live_time)
                        }
                        liveCopy.next_live_time -= 2
                        cgInfoCopy.sjjsb_time -= 1
                    } else {
                        mViewModel.getQuestionIdLive2().value =
                            TimeFormatUtils.formatTime(liveCopy.next_live_time)
                        liveCopy.next_live_time -= 1
                    }
                } else {//请求刷新
                    if (timeAccelerating) {
                        if (cgInfoCopy.sjjsb_time > 0) {    //是否加速中
                            timeAccelerating = true
                            val lottieAnimation = mDatabind.lavTimeAcceleration
                            if (!lottieAnimation.isAnimating) {
                                lottieAnimation.playAnimation()
                                lottieAnimation.visible()
                            }
                            cgInfoCopy.sjjsb_time -= 1
                        } else {
                            val lottieAnimation = mDatabind.lavTimeAcceleration
                            if (lottieAnimation.visibility == View.VISIBLE) {
                                lottieAnimation.pauseAnimation()
                                lottieAnimation.gone()
                            }
                            timeAccelerating = false
                        }
                        mViewModel.getTimeAcceleratingLive().value = false
                        refreshAfterResume()
                    }
                }
            }

            override fun onFinish() {
            }
        }.start()
    }

    /**
     * 更新头部信息
     */
    private fun updateHeaderUi() {
        // Zero or missing lives start the page guide chain. isSign -1 hides the sign icon, 0 shows
        // the sign icon, and any other value shows the signed icon. In challenge mode the icon is
        // hidden whatever the value.
        mViewModel.getNotifyText().value = (questionBean?.live?.lives ?: 0).toString()
        val lives = questionBean?.live?.lives ?: 0
        if (lives <= 0) {
            showPageGuideOne()
        }
        mDatabind.textFive.text = questionBean?.cgInfo?.adReward?.cgLookSkipDayNum.toString()
        val cgInfo = questionBean?.cgInfo
        if (cgInfo != null) {
            if (isCgMode) {
                mDatabind.imageOne.gone()
            } else {
                when (cgInfo.isSign) {
                    -1 -> {
                        mDatabind.imageOne.gone()
                        mDatabind.imageOne.setImageResource(R.mipmap.icon_answer_sign)
                    }

                    0 -> {
                        mDatabind.imageOne.visible()
                        mDatabind.imageOne.setImageResource(R.mipmap.icon_answer_sign)
                    }

                    else -> {
                        mDatabind.imageOne.visible()
                        mDatabind.imageOne.setImageResource(R.mipmap.icon_answer_signed)
                    }
                }
            }
        }
        showGkList()
        val cgInfoCopy = questionBean?.cgInfo
        if (cgInfoCopy != null) {
            mViewModel.getRewardText().value = getString(
                R.string.answer_tx_des,
                cgInfoCopy.distanceGk,
                cgInfoCopy.cashMoney
            )
            // For example, cgNum 3 and distanceGk 7 give a bar at 3 of 10. A distanceGk of 0 means
            // no levels remain, so the challenge is treated as finished and the page goes back.
            mDatabind.progressTwo.max = cgInfoCopy.distanceGk + cgInfoCopy.cgNum
            mDatabind.progressTwo.progress = cgInfoCopy.cgNum
            if (cgInfoCopy.distanceGk == 0) {   //如果闯关完成
                markCgFinished()
            }
        }
        //更新快速通过
        showFastPass()
    }

    /**
     * 处理答案结果
     */
    private fun handleAnswerResult(it: AnswerResultBean) {
        // A finished challenge exits at once. Otherwise at most these two dialogs can appear, and
        // their close callbacks reload the question. Only when neither shows is the next question
        // loaded here.
        if (isFragmentInvalid()) {
            return
        }

        //闯关完成
        if (it.isFinishCg) {
            markCgFinished()
            return
        }

        //弹窗是否展示
        var isPassShow = false
        //提现弹窗
        if (it.withdraw_rate_start == it.withdraw_rate_end &&
            it.withdraw_rate_end > 0 && !isCgMode &&
            SpCache.getInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", 0) != it.withdraw_rate_end
        ) {
            SpCache.putInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", it.withdraw_rate_end)
            showTxTaskDialog()
            isPassShow = true
        }
        //红包弹窗
        if (it.level_rate_start == it.level_rate_end &&
            !it.isQuestion_red_record && it.level_rate_end > 0 && !isCgMode
        ) {
            val questionsCopy = questionBean?.questions
            if (questionsCopy != null) {
                val questionCount = questionsCopy.question_num
                //之前题目没有弹过才会弹窗
                if (SpCache.getInt("KEY_ANSWER_LUCK_DIALOG_SHOW_INDEX", 0) != questionCount) {
                    SpCache.putInt("KEY_ANSWER_LUCK_DIALOG_SHOW_INDEX", questionCount + 1)
                    showRedPackDialog(questionCount, it.level_video_switch)
                    isPassShow = true
                }
            }
        }
        //没有弹窗则刷新请求
        if (!isPassShow) {
            loadQuestion()
        }
    }

    /**
     * 更新快速通过
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showFastPass() {
        // The view event is tracked only when the flag changes from false to true; a null value
        // does not count. The fast pass guide is then tried 500 ms later.
        val cgInfo = questionBean?.cgInfo ?: return
        if (cgInfo.fastNum <= 0) {
            mViewModel.getFastPassShowLive().value = false
            return
        }
        if (mViewModel.getFastPassShowLive().value == false && activity != null) {
            EventTracker.getInstance().trackEvent(activity!!, "1000answer_quicklypass_show")
        }
        mViewModel.getFastPassShowLive().value = true
        mViewModel.getFastNumText().value = cgInfo.fastNum.toString()
        lifecycleScope.launch {
            delay(500)
            showFastPassGuide()
        }
    }

    /**
     * adSkip is 1 for an ad-rewarded submit from onContinueEvent and 0 for a completed board from
     * checkIdiomComplete.
     */
    private fun submitAnswer(adSkip: Int) {
        val questionBeanCopy = questionBean ?: return
        val questionsCopy = questionBeanCopy.questions ?: return
        //提交答案
        mViewModel.loadAnswer(
            questionsCopy.id.toString(),
            questionsCopy.question_num.toString(),
            adSkip.toString()
        )
    }

    /**
     * 刷新键盘适配器
     */
    private fun upKeyAdapter() {
        // After this pass, a key is hidden exactly when some space cell holds its character. The
        // adapter list is then replaced on the main thread.
        if (keyBeanList.isEmpty()) {
            return
        }
        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                keyBeanList.forEach { key ->
                    key.hide = gridList.any { grid ->
                        grid.isSpace && TextUtils.equals(grid.idiom, key.answer_str)
                    }
                }
            }
            answerIdiomKeyAdapter.setList(keyBeanList)
        }
    }

    /**
     * 更新进度条
     */
    private fun updateProgress(value: Int) {
        // value is the whole level count, and finished idioms add a fraction of one level. For
        // example, value 2 with 1 of 4 idioms done gives 2.25, and progress 225 against the max of
        // level_rate_end * 100 set in updateLevelProgress.
        if (isFragmentInvalid()) {
            return
        }
        val idiomCharsListCopy = idiomCharsList ?: return
        if (idiomCharsListCopy.isEmpty()) {
            return
        }
        val divValue = value + completedIdiomCount.toFloat() / idiomCharsListCopy.size
        mDatabind.progressOne.progress = (divValue * 100).toInt()
    }

    /**
     * 展示键盘视图
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showKeyView(questionBean: QuestionsBean) {
        // Each character of answer_str becomes one key, duplicates included. For example, an
        // eight-character string gives eight keys. An empty or null string leaves the previous
        // keys in place.
        val answerStr = questionBean.answer_str
        if (answerStr.isNullOrEmpty()) {
            return
        }
        canSelectKey = true
        keyBeanList.clear()
        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                answerStr.forEach { text ->
                    keyBeanList.add(AnswerKeyBean(text))
                }
            }
            val answerLLy = mDatabind.answerLLy
            // Posting waits until the keyboard can lay out, so showAnswerGuide finds child views
            // to highlight.
            answerLLy.post {
                answerIdiomKeyAdapter.setList(keyBeanList)
                showAnswerGuide()
            }
        }
    }

    /**
     * 展示题目视图
     */
    private fun showIdiomView(questionBean: QuestionsBean) {
        //加载题目
        idiomCharsList = questionBean.idiom
        // Grids are flattened in idiom order, and any id already seen is skipped. For example, two
        // four-cell idioms that share one id give seven board cells.
        val idiomCharsListCopy = idiomCharsList
        if (idiomCharsListCopy == null || idiomCharsListCopy.isEmpty()) {
            return
        }
        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                gridList.clear()
                idiomCharsListCopy.forEach { idiomChars ->
                    idiomChars.grids.forEach { grid ->
                        if (gridList.none { it.id == grid.id }) {
                            gridList.add(grid)
                        }
                    }
                }
            }
            answerIdiomAdapter.setList(gridList)
        }
    }

    /**
     * 退出闯关模式
     */
    private fun exitCgMode() {
        // Acts only on a real change from challenge mode, so the per-tick call from the timer does
        // not keep resetting the live data.
        if (isCgMode) {
            isCgMode = false
            mViewModel.getIsSignInChecked().value = false
            mViewModel.getIsFirstLoad().value = true
        }
    }

    /**
     * 更新等级进度条
     */
    private fun updateLevelProgress() {
        val questionBeanCopy = questionBean ?: return
        // Negative rates, or both rates at zero, hide the level section by setting isFirstLoad
        // false. That setting also stops completeAnim from playing.
        if (questionBeanCopy.level_rate_start < 0 ||
            questionBeanCopy.level_rate_end < 0 ||
            (questionBeanCopy.level_rate_start == 0 && questionBeanCopy.level_rate_end == 0)
        ) {
            mViewModel.getIsFirstLoad().value = false
            return
        }

        if (questionBeanCopy.level_rate_end > 0) {
            if (!isCgMode) {
                mViewModel.getIsFirstLoad().value = true
            }
            // Values are scaled by 100, so updateProgress can show fractions of a level. For
            // example, start 2 and end 5 give progress 200 of 500.
            mDatabind.progressOne.max = questionBeanCopy.level_rate_end * 100
            mDatabind.progressOne.progress = questionBeanCopy.level_rate_start * 100
            if (questionBeanCopy.level_rate_start != questionBeanCopy.level_rate_end) {
                return
            }
            if (questionBeanCopy.isQuestion_red_record) {
                return
            }
            val questionBeanCopy2 = questionBeanCopy.questions ?: return
            val questionCount = questionBeanCopy2.question_num
            //之前题目没有弹过才会弹窗
            if (SpCache.getInt("KEY_ANSWER_LUCK_DIALOG_SHOW_INDEX", 0) != questionCount) {
                SpCache.putInt("KEY_ANSWER_LUCK_DIALOG_SHOW_INDEX", questionCount)
                showRedPackDialog(questionCount, questionBeanCopy.level_video_switch)
            }
        }
    }

    /**
     * 检查提现弹窗
     */
    private fun checkWithdrawDialog() {
        val bean = questionBean ?: return
        // Uses the same stored index rule as the withdraw branch of handleAnswerResult, but checks
        // it on question load.
        if (bean.withdraw_rate_start == bean.withdraw_rate_end && bean.withdraw_rate_end > 0) {
            if (SpCache.getInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", 0) != bean.withdraw_rate_end) {
                SpCache.putInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", bean.withdraw_rate_end)
                showTxTaskDialog()
            }
        }
    }

    /**
     * 关闭页面
     */
    private fun finishPage() {
        isActive = false
        // The callback is disabled before finishing, so back presses during the finish are no
        // longer intercepted.
        backPressedCallback?.isEnabled = false
        activity?.finish()
    }

    /**
     * 请求开启通知
     */
    private fun submitLuckyAnswer(date: String) {
        // The open-notify observer calls finishPage once this request answers.
        mViewModel.requestOpenNotify(date)
    }

    /**
     * The three page guides form a chain. A guide that is already done, or has nothing to point
     * at, passes on to the next one. Each sets its done flag when shown, and guideShowing stops a
     * new guide while one is open.
     */
    private fun showPageGuideOne() {
        if (guideShowing) return
        if (isFragmentInvalid() || SpCache.getBoolean("KEY_AL_PAGE_GUIDE_1", false)) {
            showPageGuideTwo()
            return
        }
        guideShowing = true
        SpCache.putBoolean("KEY_AL_PAGE_GUIDE_1", true)
        val builder = GuideBuilder()
            .setTargetView(mDatabind.imageOne)
            .setAlpha(180)
            .setHighTargetCorner(ScreenUtils.dp2px(10).toInt())
            .setHighTargetPaddingLeft(ScreenUtils.dp2px(9).toInt())
            .setHighTargetPaddingRight(ScreenUtils.dp2px(9).toInt())
            .setHighTargetPaddingTop(ScreenUtils.dp2px(5).toInt())
            .setHighTargetPaddingBottom(ScreenUtils.dp2px(5).toInt())
            .setOutsideTouchable(true)
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onOutsideClick() {}

                override fun onDismiss() {
                    guideShowing = false
                }

                override fun onTargetClick() {}

                override fun onShown() {}
            })
            .addComponent(PageOneGuideOverlay())
        val controller = builder.createGuide()
        controller.show(activity)
    }

    private fun showPageGuideTwo() {
        if (guideShowing) return
        if (isFragmentInvalid()) {
            showPageGuideThree()
            return
        }
        if (SpCache.getBoolean("KEY_AL_PAGE_GUIDE_2", false)) {
            showPageGuideThree()
            return
        }
        // The ad skip guide is only useful with skips left, so zero remaining skips go straight on
        // to the lottery guide.
        val cgLookSkipDayNum = questionBean?.cgInfo?.adReward?.cgLookSkipDayNum ?: 0
        if (cgLookSkipDayNum <= 0) {
            showPageGuideThree()
            return
        }
        guideShowing = true
        SpCache.putBoolean("KEY_AL_PAGE_GUIDE_2", true)
        val builder = GuideBuilder()
            .setTargetView(mDatabind.textOne)
            .setAlpha(180)
            .setHighTargetCorner(ScreenUtils.dp2px(10).toInt())
            .setHighTargetPaddingLeft(ScreenUtils.dp2px(9).toInt())
            .setHighTargetPaddingRight(ScreenUtils.dp2px(9).toInt())
            .setHighTargetPaddingTop(ScreenUtils.dp2px(3).toInt())
            .setHighTargetPaddingBottom(ScreenUtils.dp2px(3).toInt())
            .setOutsideTouchable(true)
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onOutsideClick() {}

                override fun onDismiss() {
                    guideShowing = false
                    mDatabind.textFive.visibility = View.VISIBLE
                }

                override fun onTargetClick() {}

                override fun onShown() {
                    // textFive, which holds the skip count, is hidden while the overlay covers
                    // textOne and restored on dismiss. The lottery guide below does the same for
                    // textTwo.
                    mDatabind.textFive.visibility = View.INVISIBLE
                }
            })
            .addComponent(PageTwoGuideOverlay())
        val controller = builder.createGuide()
        controller.show(activity)
    }

    private fun showPageGuideThree() {
        if (guideShowing) return
        if (isFragmentInvalid()) return
        if (SpCache.getBoolean("KEY_AL_PAGE_GUIDE_3", false)) {
            return
        }
        guideShowing = true
        SpCache.putBoolean("KEY_AL_PAGE_GUIDE_3", true)
        val builder = GuideBuilder()
            .setTargetView(mDatabind.textThree)
            .setAlpha(180)
            .setHighTargetCorner(ScreenUtils.dp2px(10).toInt())
            .setHighTargetPaddingLeft(ScreenUtils.dp2px(8).toInt())
            .setHighTargetPaddingRight(ScreenUtils.dp2px(8).toInt())
            .setHighTargetPaddingTop(ScreenUtils.dp2px(3).toInt())
            .setHighTargetPaddingBottom(ScreenUtils.dp2px(3).toInt())
            .setOutsideTouchable(true)
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onOutsideClick() {}

                override fun onDismiss() {
                    guideShowing = false
                    mDatabind.textTwo.visibility = View.VISIBLE
                }

                override fun onTargetClick() {}

                override fun onShown() {
                    mDatabind.textTwo.visibility = View.INVISIBLE
                }
            })
            .addComponent(PageThreeGuideOverlay())
        val controller = builder.createGuide()
        controller.show(activity)
    }

    private fun showFastPassGuide() {
        if (guideShowing) return
        if (isFragmentInvalid()) return
        if (SpCache.getBoolean("KEY_ANSWER_LOTTERY_FAST_PASS_GUIDE", false)) {
            return
        }
        guideShowing = true
        SpCache.putBoolean("KEY_ANSWER_LOTTERY_FAST_PASS_GUIDE", true)
        val builder = GuideBuilder()
            .setTargetView(mDatabind.imageThree)
            .setAlpha(180)
            .setHighTargetCorner(ScreenUtils.dp2px(15).toInt())
            .setHighTargetPaddingLeft(ScreenUtils.dp2px(12).toInt())
            .setHighTargetPaddingRight(ScreenUtils.dp2px(9).toInt())
            .setHighTargetPaddingTop(ScreenUtils.dp2px(8).toInt())
            .setHighTargetPaddingBottom(ScreenUtils.dp2px(8).toInt())
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onOutsideClick() {}

                override fun onDismiss() {
                    // Dismissing the fast pass guide clicks imageThree, so the user goes on into
                    // the action the guide pointed at.
                    mDatabind.imageThree.performClick()
                    guideShowing = false
                }

                override fun onTargetClick() {}

                override fun onShown() {}
            })
            .addComponent(GuideOverlayListener())
        val controller = builder.createGuide()
        controller.show(activity)
    }

    /**
     * 处理 ContinueEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(ua: ContinueEvent?) {
        if (isFragmentInvalid()) {
            return
        }
        // Only type 5000 is handled, the same value showVideoAd passes to showAd. eventId then
        // selects the reward: energy, the pending red pack, or an ad-skipped submit.
        if (ua == null || ua.type != 5000) {
            return
        }
        when (ua.eventId) {
            EventType.ADD_LIFE -> mViewModel.requestAddLife()
            EventType.LUCKY_PACK -> sendPendingLuckyIndex()//弹出整屏广告之后领取红包
            EventType.AD_REWARD -> {
                adRewardPending = true
                submitAnswer(1)  //广告成功
            }
        }
    }

    /**
     * 展示 Toast 提示
     */
    private fun showToast(message: String) {
        // The toast uses a custom view, so multi-line progress messages keep their layout.
        val toastView = LayoutInflater.from(activity)
        val view = toastView.inflate(R.layout.view_toast_tips, null)
        val textView = view.findViewById<TextView>(R.id.textView)
        textView.text = message
        ToastUtils.showView(activity, view)
    }

    /**
     * 显示视频广告
     */
    private fun showVideoAd(eventType: Int) {
        // The event type passed to loadAd is the eventId that onContinueEvent later switches on.
        // If no presenter is returned, no ad is shown and no reward follows.
        val feedAdPresenter = AdPresenter.getInstance(activity)
        if (feedAdPresenter != null) {
            feedAdPresenter.loadAd(eventType, "", "")
            feedAdPresenter.setCallback(null)
            feedAdPresenter.showAd(5000, activity)
        }
    }

    /**
     * 幸运红包弹窗
     */
    private fun showRedPackDialog(index: Int, isVideo: Int) {
        // The dialog and its listener are created once. The index and video switch fields are
        // updated on every call, so the listener reads the current values.
        if (isFragmentInvalid() || isCgMode) {
            return
        }
        pendingLuckyIndex = index
        redPackVideoSwitch = isVideo
        if (redPackDialog == null) {
            redPackDialog = RandomRedPackDialogFragment.newInstance()
            redPackDialog?.setOnRedPackActionListener(object : RandomRedPackDialogFragment.OnRedPackActionListener {
                override fun onRedPackOpen() {
                    // Opening resets the close counter. With the video switch at 1, the reward
                    // waits for the LUCKY_PACK event; otherwise it is requested at once.
                    redPackCount = 0
                    //开启视频则先展示广告
                    if (redPackVideoSwitch == 1) {
                        showVideoAd(EventType.LUCKY_PACK)
                    } else {
                        sendPendingLuckyIndex()
                    }
                    EventTracker.getInstance().trackEvent(activity, "1000answer_openredbag_click")
                }

                override fun onRedPackClose() {
                    pendingLuckyIndex = -1
                    //点击关闭都刷新一次答题
                    loadQuestion()
                    EventTracker.getInstance().trackEvent(activity, "1000answer_closeredbag_click")
                    // Closes take turns: the first shows an interstitial, the second a full-screen
                    // ad and resets to 0, and the third shows an interstitial again.
                    redPackCount += 1
                    if (redPackCount == 1) {
                        showInterstitial()      //弹出插屏广告
                    } else {
                        showFullScreenAdPresenter() //弹出整屏广告
                        redPackCount = 0
                    }
                }
            })
        }
        val dialogFragment = redPackDialog
        if (dialogFragment != null && !dialogFragment.isShowing()) {
            dialogFragment.show(childFragmentManager, tag, "闯关红包", isVideo == 1)
        }
    }

    /**
     * 提现任务弹窗
     */
    private fun showTxTaskDialog() {
        if (isFragmentInvalid() || isCgMode) {
            return
        }
        // Shared one-second throttle. The close listener is set again on every show and reloads
        // the question.
        if (!ClickUtils.canClick("showWithdrawPack", 1000)) {
            return
        }
        // 延迟创建
        if (txTaskDialog == null) {
            txTaskDialog = TxTaskDialogFragment.newInstance()
        }
        val dialogFragment = txTaskDialog
        if (dialogFragment != null) {
            dialogFragment.setOnCloseListener { loadQuestion() }
            if (!dialogFragment.isShowing()) {
                dialogFragment.showDialog(childFragmentManager, "TxTaskDialog", true)
            }
        }
    }

    /**
     * 幸运红包奖励弹窗
     */
    private fun showCashPacketIfAllowed(bean: RedPackageBean, fromVideo: Boolean) {
        if (isFragmentInvalid()) {
            return
        }
        showCashPacketDialogIfAllowed(bean)
    }

    private fun sendPendingLuckyIndex() {
        // -1 means nothing is pending. Resetting after the request stops a second claim from the
        // same dialog.
        if (pendingLuckyIndex != -1) {
            mViewModel.requestPassRed(pendingLuckyIndex.toString())
            pendingLuckyIndex = -1
        }
    }

    /**
     * 等级列表展示
     */
    private fun showGkList() {
        // A null level list leaves the row as it was; an empty list hides it.
        val gkList = questionBean?.cgInfo?.gkList ?: return
        if (gkList.isEmpty()) {
            mDatabind.recyclerTwo.gone()
        } else {
            mDatabind.recyclerTwo.visible()
            answerLevelAdapter.setList(gkList)
        }
    }

    /**
     * 签到弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showSignDialog(list: List<AnswerSignInBean.Result.Daily_gold>) {
        val activity = activity ?: return
        val popupView = createPopupBuilder()
        val maxWidth = ScreenUtils.getScreenWidth(context)
        // The popup width is the screen width minus 40 dp, as in the other reward dialogs here.
        popupView.popupWidth(maxWidth - ScreenUtils.dp2px(40))
        // The dialog reports the chosen type and day. The sign-in result observer reloads the
        // question and shows the energy gained.
        val dialog = AnswerQYSignInDialog(activity, list) { type, day ->
            //签到
            mViewModel.requestAnswerSignIn(type, day)

            //签到弹窗点击
            EventTracker.getInstance().trackEvent(this@AnswerIdiomThousandFragment.activity, "signpopup_getting_click")
        }
        popupView.asCustom(dialog)
        dialog.show()
    }

    /**
     * 幸运红包奖励弹窗
     */
    private fun showCashPacketDialogIfAllowed(bean: RedPackageBean) {
        if (isFragmentInvalid()) {
            return
        }
        showCashPacketDialog(bean)
    }

    /**
     * 红包奖励弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showCashPacketDialog(bean: RedPackageBean) {
        val activity = activity ?: return
        val popupView = createPopupBuilder()
        val maxWidth = ScreenUtils.getScreenWidth(context)
        popupView.popupWidth(maxWidth - ScreenUtils.dp2px(40))
        // Closing the reward dialog loads the next question.
        val dialog = AnswerCashPacketDialog(activity, bean) {
            loadQuestion()
        }
        popupView.asCustom(dialog)
        dialog.show()
    }

    /**
     * 播放完成动画
     */
    private fun completeAnim() {
        // Nothing plays when no idiom was completed or when the level section is hidden by
        // isFirstLoad false.
        if (completedGridIds.isEmpty() || isFragmentInvalid()) {
            return
        }
        if (mViewModel.getIsFirstLoad().value == false) {
            return
        }
        lifecycleScope.launch {
            // Iterates over a snapshot, because the next checkIdiomComplete may clear the list
            // while this loop is suspended. Each index flies toward imageFive 80 ms after the
            // previous one, and off-screen rows, which have no view holder, are skipped.
            val iterator = CopyOnWriteArrayList(completedGridIds).iterator()
            while (iterator.hasNext()) {
                val imgView = iterator.next()
                try {
                    val viewHolder = mDatabind.recyclerThree.findViewHolderForAdapterPosition(imgView) as BaseViewHolder?
                    if (viewHolder != null) {
                        val animIv = viewHolder.getView<ImageView>(R.id.animIv)
                        AnimationHelper.playFlyAnim(
                            animIv,
                            mDatabind.imageFive,
                            activity,
                            mDatabind.frameContainer,
                            1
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
     * 幸运红包动画
     */
    private fun showLuckyPackAnim() {
        // Plays once for each completion check. checkIdiomComplete clears the flag before counting
        // again.
        if (luckyPackAnimRunning) {
            return
        }
        luckyPackAnimRunning = true
        lifecycleScope.launch {
            // level_rate_start is read before the delays, so the bar update uses the level that
            // was current when the animation started.
            val levelRateStart = questionBean?.level_rate_start ?: 0
            delay(750)
            if (!isFragmentInvalid()) {
                LogUtil.d("AnswerIdiomView", "---showLuckyPackAnim---")
                startScaleAnim(mDatabind.imageFive)
                AdCounter.onReward()
            }
            delay(100)
            updateProgress(levelRateStart)
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showInterstitial() {
        if (activity == null) {
            return
        }
        val presenter = InterFullSinglePresenter.getInstance(activity!!)
        presenter.show(1004, activity!!)
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showFullScreenAdPresenter() {
        if (activity == null) {
            return
        }
        val presenter = FullScreenPresenter.getInstance(activity!!)
        presenter.show(1015, null, activity!!)
    }

    /**
     * 标记闯关完成
     */
    private fun markCgFinished() {
        // Posts a refresh to the shared event view model and then leaves through goBack, which
        // reaches the back callback while it is enabled.
        eventViewModel.answerRefreshEvent.value = true
        goBack()
    }

    /**
     * 闯关中退出挽留弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showPdRetainDialog() {
        val context = context
        val popupView = XPopup.Builder(context)
        // The retain popup ignores back presses and outside touches. Only the confirm action
        // clears challenge mode and closes the page; the second action does nothing.
        popupView.dismissOnBackPressed(false)
        popupView.dismissOnTouchOutside(false)
        val dialog = AnswerLotteryPdRetainDialog(
            context!!,
            1,
            {
                isCgMode = false
                finishPage()
            },
            {}
        )
        popupView.asCustom(dialog)
        dialog.show()
    }

    /**
     * 退出弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showAnswerBackDialog(answerBackBean: AnswerBackBean.Outres) {
        val activity = activity ?: return
        val popupView = createPopupBuilder()
        val maxWidth = ScreenUtils.getScreenWidth(context)
        popupView.popupWidth(maxWidth - ScreenUtils.dp2px(40))
        val dialog = AnswerBackDialog(activity, answerBackBean) {
            // Each action key maps to an existing handler, and unknown keys are ignored. txw
            // requests notification opening with the tip date, and that request's observer closes
            // the page.
            when (it) {
                "finish" -> finishPage()    //关闭页面
                "ksp" -> onAdPassClick()     //看广告跳过
                "qcj" -> onLotteryClick()    //去抽奖
                "qqd" -> onSignClick()        //去签到
                "txw" -> submitLuckyAnswer(answerBackBean.tip_obj.date)
            }
        }
        popupView.asCustom(dialog)
        dialog.show()
    }
}
