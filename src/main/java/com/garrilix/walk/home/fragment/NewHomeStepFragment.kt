/*
 * Runs the step-counting home page inside a fragment. The fragment inflates a root layout, puts
 * the presenter's step view into it, and then reacts to presenter callbacks and EventBus events by
 * showing reward dialogs, ads, guide steps and withdrawal flows. Balance withdrawal uses
 * verifyType 1 and per-task withdrawal uses verifyType 2. Each passes through account binding,
 * captcha and phone checks, and every successful check clears its flag and re-enters the same
 * handler until the request is submitted. Dialogs passed to enqueueDialog wait in a FIFO queue and
 * show one at a time, and showing pauses while instance state is saved. Guide progress moves
 * through MainGuideEvent, HomeGuideEvent and GuideCheckEvent, gated by GuideMainUtils flags.
 */
package com.garrilix.walk.home.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.ad.msdk.presenter.InterstitialAdPresenter
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog
import com.garrilix.common.app.AppConfig
import com.garrilix.common.app.AppTaskHelper
import com.garrilix.common.base.BaseFragment
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.BaiYuanTKEvent
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.bean.walk.HomeRewardVideoTaskEvent
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.LmkHongBaoDoubleEvent
import com.garrilix.common.bean.walk.MainGuideEvent
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.MoneyWithDrawEvent
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.RewardVideoBean
import com.garrilix.common.bean.walk.ShowCountDownDialogEvent
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.bean.walk.withDrawSuccessEvent
import com.garrilix.common.dialog.CommonDialog
import com.garrilix.common.event.AdStateEvent
import com.garrilix.common.event.AnswerEvent
import com.garrilix.common.event.BackHomeCpEvent
import com.garrilix.common.event.CalendarSubsidyEvent
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.CpShowEvent
import com.garrilix.common.event.GoldContinueEvent
import com.garrilix.common.event.GuideCheckEvent
import com.garrilix.common.event.LoginResultEvent
import com.garrilix.common.event.MessageAuthCloseEvent
import com.garrilix.common.event.RecordTaskEvent
import com.garrilix.common.event.SignInEvent
import com.garrilix.common.event.VerifyResultEvent
import com.garrilix.common.event.WithdrawResultEvent
import com.garrilix.common.helper.CacheHomeDataUtil
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.utils.DateUtils
import com.garrilix.common.utils.DialogSwitchUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.MoneyFormatter
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.dialog.AtmWithDrawAddKFDialogFragment
import com.garrilix.walk.dialog.BaseDialogFragment
import com.garrilix.walk.dialog.CountDownDialogFragment
import com.garrilix.walk.dialog.GoldDialogFragment
import com.garrilix.walk.dialog.HelpDialogFragment
import com.garrilix.walk.dialog.HomeRtaWithdrawDialog
import com.garrilix.walk.dialog.MoneyWithdrawDialogFragment
import com.garrilix.walk.dialog.NewBYHongBaoDialogFragment
import com.garrilix.walk.dialog.NewLmkGoldResultDialogFragment
import com.garrilix.walk.dialog.NewLmkHongbaoDialogFragment
import com.garrilix.walk.dialog.NewWithdrawSuccessDialog
import com.garrilix.walk.dialog.NewYunDongRedDialogFragment
import com.garrilix.walk.dialog.RandomTxGoldDialog
import com.garrilix.walk.dialog.RedPackAnswerDialogFragment
import com.garrilix.walk.dialog.ShowGoldDialogFragment
import com.garrilix.walk.dialog.ShowSignGoldDialogFragment
import com.garrilix.walk.dialog.TxGuideDialogFragment
import com.garrilix.walk.dialog.WithdrawSelectDialogFragment
import com.garrilix.walk.guide.GuideHomeHelper
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.activity.AtmWithDrawActivity
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.InnerSplashActivity
import com.garrilix.walk.home.activity.NewWithDrawDataActivity
import com.garrilix.walk.home.model.FloatingHbModel
import com.garrilix.walk.home.model.HomeRewardVideoModel
import com.garrilix.walk.home.presenter.HongBaoTxPresenter
import com.garrilix.walk.home.presenter.NewHomeStepPresenter
import com.garrilix.walk.home.view.binder.NewMainStepItemViewBinder
import com.garrilix.walk.plays.activity.HbyActivity
import com.garrilix.walk.plays.activity.RedEnvelopesActivity
import com.garrilix.walk.utils.SignGuideChecker
import com.garrilix.walk.utils.TimeFormatUtils
import com.garrilix.walk.utils.WithdrawTipsHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActionCallback
import unnamed.AdCloseCallback
import unnamed.AlipayAuthPresenter
import unnamed.AppConfigHolder
import unnamed.BindAccountPresenter
import unnamed.BindResultCallback
import unnamed.BindView
import unnamed.CountdownCallback
import com.garrilix.common.utils.*
import unnamed.EnergyRequest
import unnamed.EventTracker
import unnamed.FloatingHbCallback
import unnamed.HomeViewCallback
import unnamed.SafeRunnable
import unnamed.LoadDataCallback
import unnamed.LogUtil
import unnamed.MainThreadHandler
import unnamed.OneKeyLoginManager
import unnamed.PopupListener
import unnamed.CallbackPair
import unnamed.SpCache
import unnamed.UserManager
import com.garrilix.walk.utils.WalkUtils
import unnamed.isActivityAlive
import java.util.LinkedList
import java.util.Queue

/**
 * 计步首页
 */
class NewHomeStepFragment : BaseFragment(), CountdownCallback<Long>, ActionCallback, BindView, FloatingHbCallback, BindResultCallback, HomeViewCallback {

    /**
     * Takes no arguments. All state is built later in onCreate and onCreateView.
     */
    companion object {
        fun create(): NewHomeStepFragment {
            return NewHomeStepFragment()
        }
    }

    private val TAG = "HomeStepFragment"
    /**
     * Captured in onCreateView and never cleared. Because of that, guards also test isFinishing,
     * isDestroyed and isAdded rather than relying on null alone.
     */
    private var activity: Activity? = null
    /**
     * Created in onCreateView. Lifecycle forwarding, data loads and withdrawal submissions all go
     * through it, so every call before view creation is a null-safe no-op.
     */
    private var homePresenter: NewHomeStepPresenter? = null

    //绑定账号Presenter
    private var bindAccountPresenter: BindAccountPresenter? = null

    //绑定支付宝Presenter
    private var withdrawGuidePresenter: AlipayAuthPresenter? = null
    /**
     * The queued dialog that is currently on screen. A null value, or a dialog that is not
     * showing, lets enqueueDialog poll the next one.
     */
    private var currentDialog: BaseDialogFragment? = null
    /**
     * FIFO of dialogs waiting for their turn. Only enqueueDialog offers to it and polls from it.
     */
    private val dialogQueue: Queue<BaseDialogFragment> = LinkedList()
    /**
     * Created once and then reshown through the same instance.
     */
    private var countDownDialog: CountDownDialogFragment? = null

    //是否是第一次打开
    private var firstResume = true
    /**
     * Created lazily on the first money-red YunDongEvent and reused afterwards.
     */
    private var lmkHongbaoDialog: NewLmkHongbaoDialogFragment? = null

    //签到数据
    private var signInData: SignInDataHomeBean? = null

    //插屏广告是否已请求过
    private var cpAdPending = false
    /**
     * When non-empty, an "ad"-type AnswerEvent claims the task reward instead of opening a gold
     * dialog. onGoldSuccess resets it to an empty string.
     */
    private var pendingAdGold: String? = null
    /**
     * Once this holds "index_videoInstall", later AnswerEvents no longer overwrite it or
     * lastTaskId.
     */
    private var lastTaskType: String? = null
    /**
     * Passed to GoldDialogFragment as the source id of the reward being shown.
     */
    private var lastTaskId: String? = null
    /**
     * Set from the latest zero-threshold reward. A value of at least 0.01 is required before the
     * forced-withdraw guide is shown.
     */
    private var userMoney = 0.0

    //当前任务
    private var currentTask: HomeTask.DataBean.ListBean? = null
    /**
     * Created once. Later shows reuse it only when it is not already showing.
     */
    private var yunDongRedDialog: NewYunDongRedDialogFragment? = null
    /**
     * Built on the first captcha and kept. Its callbacks read verifyType at callback time, so they
     * follow whichever flow is active when the result arrives.
     */
    private var captchaListener: CaptchaListener? = null

    //是否在OnSaveState 里面
    private var isSaveState = false

    //是否准备好条件检测
    private var needReadyCheck = true

    /**
     * Lazily created from the balance-withdraw dialog. Its selection chooses the payout channel
     * (txType) for handleWithdrawInfo.
     */
    private var withdrawSelectDialog: WithdrawSelectDialogFragment? = null
    /**
     * Balance-withdraw request being processed. Verification and binding callbacks clear its flags
     * in place before handleWithdrawInfo re-runs.
     */
    private var withdrawMoneyInfo: HomeWithdrawMoneyInfo? = null
    /**
     * Built once together with its listener. The listener reads withdrawMoneyInfo at click time,
     * so it always works on the latest info.
     */
    private var moneyWithdrawDialog: MoneyWithdrawDialogFragment? = null
    /**
     * Shared interstitial presenter used by showInsertAd and checkBindThenRun. Both load with id
     * 1001 and attach a close/error listener.
     */
    private var insertAdPresenter: InterstitialAdPresenter? = null

    //悬浮页面红包
    private var floatingHbModel: FloatingHbModel? = null

    //验证方式。1:零钱提现,2:每日提现
    private var verifyType = -1


    //百元红包弹窗
    private var baiYuanDialog: NewBYHongBaoDialogFragment? = null

    //上次百元时间
    private var lastBaiYuanTime: Long = -1

    //首页数据是否已初始化
    private var homeDataReady = false


    //获取红包提现Presenter
    private var hongBaoTxPresenter: HongBaoTxPresenter? = null

    //随机红包弹窗
    private var randomTxPopup: BasePopupView? = null
    /**
     * Created once and reshown. Its answer listener is attached again on every call.
     */
    private var redPackAnswerDialog: RedPackAnswerDialogFragment? = null

    /**
     * Reused across days. showTxGuideDialog attaches its select listener each time it is called.
     */
    private var txGuideDialog: TxGuideDialogFragment? = null
    /**
     * Step of the two-step task payout. onRecordTask resets it to 1, and a successful step 1 in
     * onWithdrawResult moves it to 2, which every later startPay call passes.
     */
    private var txStep: Int? = 1

    /**
     * Payout channel code for startPay. 2 is chosen when Alipay is bound or the amount is below
     * 0.3, and 1 when WeChat is required. handleTaskWithdraw resets it to -1 on entry.
     */
    private var withdrawMode = -1

    /***
     * 规则ID
     */
    private var ruleId = -1

    /**
     * Used only by withdraw() for READ_PHONE_STATE. Its result always continues to verifyPhone,
     * whether or not the permission was granted.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Its result callback decides between the guide check and the interstitial once the
     * balance-withdraw page returns.
     */
    private var atmWithdrawLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Its result only resumes the guide flow when one is active.
     */
    private var guideLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Builds the view only when a host activity exists and returns null otherwise. Presenters are
     * created before the countdown callback and state restore, and those run before the step root
     * view is fetched and attached under fragment_root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity = getActivity()
        activity?.let {
            val inflate = inflater.inflate(R.layout.home_main_fragment, container, false)
            val fl = inflate.findViewById<FrameLayout>(R.id.fragment_root)
            homePresenter = NewHomeStepPresenter(it, this, this, this)
            bindAccountPresenter = BindAccountPresenter(it, this)
            withdrawGuidePresenter = AlipayAuthPresenter(it, this)
            homePresenter?.setCountdownCallback(this)
            LogUtil.i("HomeStepView", "onCreateView--")
            homePresenter!!.onViewStateRestore(savedInstanceState)
            // Prefetches one-key login data. If the prefetch callback fires, it falls back to the
            // SMS verification page.
            OneKeyLoginManager.getInstance().initAndPrefetch(activity!!) { openMessageAuth("", "") }
            val view = homePresenter?.getStepRootView()
            if (view != null) {
                fl.addView(view)
            }
            insertAdPresenter = InterstitialAdPresenter.getInstance(it)
            return inflate
        }
        return null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getView()?.postDelayed({
            applyImmersionBar()
        }, 2000)
        // Registered here and unregistered in onDestroy. The @Subscribe methods therefore receive
        // events during the whole fragment lifetime, including while the page is hidden.
        EventBus.getDefault().register(this)
        // Registered in onCreate, as the Activity Result API requires registration before the
        // fragment is started.
        atmWithdrawLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == 3) {
                    SpCache.putBoolean("KEY_WALK_HOME_SHOW_GUIDE", true)
                    if (GuideMainUtils.guideFlag) {
                        EventBus.getDefault().post(GuideCheckEvent(true))
                    } else {
                        showInsertAd()
                    }
                } else {
                    checkHomeGuide()
                }
            }

        guideLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (GuideMainUtils.guideFlag) {
                EventBus.getDefault().post(GuideCheckEvent(true))
            }
        }

        // The grant map is ignored, so verifyPhone runs whether the permission was granted or
        // denied.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                onPermissionsResult(result)
            }
    }

    /**
     * Unregistering before the presenter is destroyed keeps late events from reaching a torn-down
     * presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        homePresenter?.onDestroy()
        //清空新手引导任务
        GuideHomeHelper.getInstance(activity).onDestroy()
    }

    override fun onResume() {
        super.onResume()
        homePresenter?.onResume()
        // isSaveState must be cleared before enqueueDialog(null). That call shows nothing while
        // the flag is set, so this order releases dialogs that were queued after
        // onSaveInstanceState.
        isSaveState = false
        enqueueDialog(null)
        LogUtil.i(TAG, "onResume")
        if (firstResume) {
            applyImmersionBar()
            firstResume = false
        }
        //检测百元提现
        val isBaiYuanJoined = getMainUserInfo()?.data?.isBaiyuan_is_join
        val isBaiYuanFinish = getMainUserInfo()?.data?.isBaiyuan_is_finish
        // Reloads the hundred-yuan list only when the user has neither joined nor finished it,
        // lastBaiYuanTime is armed, and at least 30 minutes (1,800,000 ms) have passed. Example:
        // armed at 10:00 and resumed at 10:31 gives 31 minutes, so the list is reloaded.
        if (isBaiYuanJoined != true && isBaiYuanFinish != true && lastBaiYuanTime != -1L && System.currentTimeMillis() - lastBaiYuanTime >= 30 * 60 * 1000L) {
            //上次领取百元的时间，如果在后台停留了半小时
            homePresenter?.loadBaiYuanList()
        }
        // Runs once per visibility cycle, because onPause and onInvisible re-arm needReadyCheck,
        // and whichever of onResume or onVisible runs first while visible consumes it. Unlike
        // onVisible, this path sets the ready flag itself before testing it.
        if (needReadyCheck && isPageVisible) {
            needReadyCheck = false
            EventTracker.getInstance().onEvent(AppConfig, "homepg_ready") //主页面准备就绪
            GuideMainUtils.setGuideReadyFlag(true)
            if (GuideMainUtils.guideFlag && GuideMainUtils.isGuideReadyFlag()) {
                GuideMainUtils.setGuideReadyFlag(false)
                // The 500 ms delay lets the page settle. The runnable checks isPageInvalid again
                // because the page may be gone by then.
                MainThreadHandler.postDelayed(object : SafeRunnable {
                    override fun run() {
                        if (isPageInvalid()) {
                            return
                        }
                        EventBus.getDefault().post(MainGuideEvent(0, "页面重新可见时"))
                    }
                }, 500)
            }
        }

        // Paired with onPageEnd in onPause so page time is tracked between resume and pause.
        EventTracker.getInstance().onPageStart(null, "homepage_view")
    }

    /**
     * Result handler for permissionLauncher. Phone verification proceeds regardless of the
     * outcome.
     */
    private fun onPermissionsResult(result: Map<String, Boolean>) {
        hongBaoTxPresenter?.verifyPhone()
    }


    /**
     * Handles the one-key phone verification result. On success it clears the phone flag of the
     * active flow and re-enters that flow's handler so the remaining checks run. verifyType values
     * other than 1 and 2 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onYiDunPhoneVerifyEvent(event: LoginResultEvent?) {
        Log.d("一键登录请求监听", Gson().toJson(event).toString())
        if (event == null) return
        if (isPageInvalid()) {
            return
        }
        if (event.isSuccess()) {
            if (verifyType == 1) {
                if (withdrawMoneyInfo == null) return
                withdrawMoneyInfo?.setIs_verify_phone(false)
                handleWithdrawInfo(withdrawMoneyInfo)
            } else if (verifyType == 2) {
                if (currentTask == null) return
                currentTask?.setIs_verify_phone(false)
                handleTaskWithdraw(currentTask)
            }
        } else {
            // The server message is shown only for code 657226, and any other failure gets the
            // generic text. Both cases then fall back to SMS verification and advance the guide.
            ToastUtils.show(if (event.getCode() == 657226) event.getMessage() else "一键验证失败！")
            openMessageAuth("", "")
            //引导进入下一步
            postGuideEvent()
        }
    }


    /**
     * 展示随机红包门禁
     */
    private fun showRandomTxDialog() {
        // Resets the daily cap of two random-withdraw dialogs. When id 51 has no record today and
        // the count has reached 2, the count is zeroed and today's date is stored. A count of 1
        // from an earlier day is left as is.
        if (!DateUtils.hasRecordToday(51)) {
            //不是当天，清空次数
            val randomTxDialogTimes = SpCache.getInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0)
            if (randomTxDialogTimes >= 2) {
                SpCache.putInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0)
                val sc = DateUtils.getCurrentDate()
                SpCache.putString("KEY_SHOW_RANDOM_TX", sc)
            }
        }
        val mainUserInfoData = getMainUserInfo()?.data ?: return
        val isShowRandom = mainUserInfoData.isSjtx_switch
        val showRandomTxDialogCount = SpCache.getInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0)
        // Shown only when the server switch is on and fewer than 2 have been counted. Example: a
        // count of 2 carried over from yesterday is reset to 0 above, so the dialog can show
        // again.
        if (isShowRandom && showRandomTxDialogCount < 2) {
            // Deferred 400 ms. Confirming opens the balance-withdraw page with isRandom = true.
            getView()?.postDelayed({
                GuideHomeHelper.getInstance(activity).showRandomTxDialog { openAtmWithdraw(true) }
            }, 400)
        }
    }

    /**
     * 展示悬浮红包领取结果
     */
    private fun showFloatingHb() {
        // The model and its callback are created once and then reused for every request. A
        // successful request queues a gold result dialog, and a failure is only logged.
        if (floatingHbModel == null) {
            floatingHbModel = FloatingHbModel(object : FloatingHbCallback {
                override fun onGoldSuccess(bean: GoldBean, msg: String) {
                    if (isPageInvalid()) {
                        return
                    }
                    showShowGoldDialog("" + bean.gold)
                }

                override fun onGoldFail(errMsg: String) {
                    if (isPageInvalid()) {
                        return
                    }
                    LogUtil.i(TAG, "FloatingHbModel errMsg = $errMsg")
                }
            })
        }
        floatingHbModel!!.request()
    }

    /**
     * 展示零钱收红包弹窗
     */
    private fun showRedPackAnswerDialog() {
        // The switch check comes first, so nothing is created when red-pack answers are disabled.
        // Confirming plays a rewarded video at POSITION_FLOATING_HB and reloads the balance.
        // GoldContinueEvent handles that same position by calling showFloatingHb.
        if (!DialogSwitchUtils.canShowRedPackAnswer()) {
            return
        }
        if (redPackAnswerDialog == null) {
            redPackAnswerDialog = RedPackAnswerDialogFragment.newInstance()
        }
        if (!redPackAnswerDialog!!.isShowing()) {
            redPackAnswerDialog!!.show(childFragmentManager, TAG)
        }
        redPackAnswerDialog!!.setOnAnswerListener(object : RedPackAnswerDialogFragment.OnAnswerListener {
            override fun onConfirm() {
                showVideoAd(AnswerEvent.POSITION_FLOATING_HB)
                homePresenter?.loadBalance()
            }

            override fun onClose() {
            }
        })
    }

    /**
     * Handles reward-video answers. Double-reward events carrying a device id are forwarded as
     * LmkHongBaoDoubleEvent, which leads to reportDevice. Successful answer or bind-rollback
     * events either claim the pending ad reward or queue a gold dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldEventEvent(event: AnswerEvent?) {
        if (event == null) {
            return
        }
        if (event.getPosition() == AnswerEvent.POSITION_DOUBLE_REWARD && !TextUtils.isEmpty(event.getDid())) {
            EventBus.getDefault().post(LmkHongBaoDoubleEvent(event.getDid()))
        }
        if (event.isSuccess() && (event.getPosition() == AnswerEvent.ALI_BIND_ROLL_BACK_CODE || event.getPosition() == AnswerEvent.POSITION_ANSWER_GOLD)) {
            // The check keeps "index_videoInstall" sticky: once it is recorded, type and source id
            // stop changing.
            if ("index_videoInstall" != lastTaskType) {
                lastTaskType = event.getType()
                lastTaskId = event.getSourceId()
            }

            // A non-empty pendingAdGold claims the task reward for ad-type answers. Otherwise the
            // gold dialog is queued with the event's type, task id and package name.
            if ("ad" == event.getType() && pendingAdGold != null && !TextUtils.isEmpty(
                    pendingAdGold
                )
            ) {
                homePresenter?.claimTaskReward(pendingAdGold ?: "")
            } else {
                showGoldDialog(event.getType(), event.getTaskId(), event.getPkgName())
            }
        }

        LogUtil.e(TAG, "onGoldEventEvent Position = " + event.getPosition())
    }


    /**
     * Invoked 300 ms after SMS verification succeeds for a balance withdrawal. It re-enters the
     * gate chain with the flag already cleared.
     */
    private fun onVerifyPhoneDone() {
        handleWithdrawInfo(withdrawMoneyInfo)
    }


    /**
     * Invoked 300 ms after SMS verification succeeds for a task withdrawal.
     */
    private fun onTaskVerifyDone() {
        handleTaskWithdraw(currentTask)
    }

    /**
     * Routes a task tap by rule_id: 1 opens answering, 2 switches to the video page, 3 opens
     * HbyActivity with the task url and an empty title, and 4 opens the red envelope page. A null
     * bean or any other rule id does nothing.
     */
    fun handleTaskClick(bean: HomeTask.DataBean.ListBean?) {
        if (bean?.rule_id == 1) { //答题
            val bmCgStatus = bean.bmCgStatus
            // bmCgStatus 1 switches the home pager to the idiom page instead of opening an
            // activity.
            if (bmCgStatus == 1) {
                EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE))
            } else {
                // With status 3 or 4 and no lives left, the energy dialog opens instead. Its
                // successful refill writes the new lives into currentTask and calls this method
                // again.
                if ((bmCgStatus == 3 || bmCgStatus == 4) && bean.lives <= 0 && !isFinishedOrDetached()) {
                    // 血量不够
                    showEnergyOverDialog()
                    return
                }
                if (bmCgStatus != 3 && bmCgStatus != 4) {
                    getActivity()?.startActivity(
                        Intent(
                            getActivity(), AnswerQYActivity::class.java
                        )
                    )
                } else {
                    getActivity()?.startActivity(Intent(getActivity(), AnswerQYActivity::class.java))
                }
            }
        } else if (bean?.rule_id == 2) { //每日看视频
            EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_VIDEO_PAGE))
        } else if (bean?.rule_id == 3) {
            val intent = Intent(getActivity(), HbyActivity::class.java)
            val bundle = Bundle()
            bundle.putString("url", bean.getUrl())
            bundle.putString("Title", "")
            intent.putExtras(bundle)
            getActivity()?.startActivity(intent)
        } else if (bean?.rule_id == 4) {
            showRedActivity()
        }
    }

    /**
     * The popup is built once, sized to the screen width minus 40dp, and cached in
     * energyOverPopup. After a refill, lives become result.lives (or 0 for a null result) and
     * handleTaskClick re-runs. Example: lives 0 refilled to 3 with status 3 passes the lives test
     * and starts AnswerQYActivity.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showEnergyOverDialog() {
        var energyOverDialog = energyOverPopup
        if (energyOverDialog == null) {
            val builder = DialogUtils.createPopupBuilder(getActivity()!!)
            builder.popupWidth(ScreenUtils.getScreenWidth(getActivity()) - ScreenUtils.dp2px(40))
            energyOverDialog = EnergyOverDialog(getActivity()!!) {
                EnergyRequest().request(
                    CallbackPair(
                        { result ->
                            energyOverPopup?.dismiss()
                            ToastUtils.show("免费领能量成功！")
                            currentTask?.lives = result?.lives ?: 0
                            handleTaskClick(currentTask)
                        },
                        {}
                    ))
            }
            builder.asCustom(energyOverDialog)
            this.energyOverPopup = energyOverDialog
        }
        energyOverDialog.show()
    }

    /**
     * 进入短信认证
     */
    override fun openMessageAuth(code: String, position: String) {
        if (isPageInvalid()) {
            return
        }
        val intent = Intent(
            getActivity(), MessageAuthActivity::class.java
        )
        intent.putExtra("position", "NewHomeStepFragment")
        getActivity()?.startActivity(intent)
    }

    /**
     * Cached popup built by showEnergyOverDialog. The refill callback dismisses it through this
     * field.
     */
    private var energyOverPopup: BasePopupView? = null

    /**
     * 进入红包页面
     */
    private fun showRedActivity() {
        getActivity()?.startActivity(
            Intent(
                getActivity(), RedEnvelopesActivity::class.java
            )
        )
    }

    /**
     * 展示百元红包弹窗
     */
    fun showBaiYuanDialog(data: BaiYuanListBean) {
        if (baiYuanDialog == null || !baiYuanDialog!!.isShowing()) {
            baiYuanDialog = NewBYHongBaoDialogFragment.newInstance()
            baiYuanDialog?.setData("", 0, data)
            enqueueDialog(baiYuanDialog)
        }
    }

    /**
     * Gate chain for a balance withdrawal, checked in order: binding for the chosen channel, then
     * captcha, then phone, then submit. Each gate returns early, and its success callback clears
     * the flag and calls back in. Example: txType 0, WeChat bound, captcha required leads to the
     * captcha, then to submitAccount(money, "1").
     */
    private fun handleWithdrawInfo(info: HomeWithdrawMoneyInfo?) {
        if (info == null) return
        // txType 0 is the WeChat channel and 1 is the Alipay channel. Any other value skips both
        // binding checks.
        if (info.txType == 0) {
            //说明是提现到微信
            if (!info.isBind_wx) {
                //绑定微信
                AppConfig.setLeaveApp(true)
                // Uses ALI_BIND_ROLL_BACK_CODE as the bind position. onBindWXEvent matches that
                // value to pass the returned code to bindAccountPresenter.verifyCode.
                bindAccountPresenter?.startBind("" + AnswerEvent.ALI_BIND_ROLL_BACK_CODE)
                return
            }
        } else if (info.txType == 1) {
            //说明是提现到支付宝
            if (!info.isBind_ali) {
                //绑定支付宝
                AppConfig.setLeaveApp(true)
                withdrawGuidePresenter?.release()
                return
            }
        }
        // The captcha comes before the phone check, so a request needing both shows the captcha
        // first and the phone step on re-entry.
        if (info.isIs_verify_captcha) {
            showYiDunCaptcha()
            return
        }
        if (info.isIs_verify_phone) {
            checkPhonePermission()
            return
        }
        withdrawSelectDialog?.dismiss()
        // Submits channel "1" for WeChat (txType 0) and "2" for everything else, after closing the
        // channel picker.
        homePresenter?.submitAccount(info.money.toString(), if (info.txType == 0) "1" else "2")
    }


    /**
     * Task withdrawal. Binding state comes from the cached main user info, not from the task, so
     * the bind callbacks update that info before re-entering. A null user info makes both flags
     * null, which skips the first two branches and selects mode 2.
     */
    private fun handleTaskWithdraw(currentTask: HomeTask.DataBean.ListBean?) {
        if (currentTask == null) return
        withdrawMode = -1

        val isAlipayBind = getMainUserInfo()?.data?.isBind_ali
        val isWechatBind = getMainUserInfo()?.data?.isBind_wx

        val money = currentTask.money
        Log.d(TAG, "day withdraw onRecordTask 111   " + isAlipayBind + "  " + isWechatBind + "  " + money + "  " + Gson().toJson(currentTask))
        // Neither account is bound. Below 0.3 the user is sent to Alipay binding, and from 0.3 up
        // to WeChat binding. Example: 0.2 leads to Alipay binding.
        if (isAlipayBind == false && isWechatBind == false) { //说明两个都没有绑定
            AppConfig.setLeaveApp(true)
            if (money < 0.3) {
                withdrawGuidePresenter?.release()
            } else {
                bindAccountPresenter?.startBind(AnswerEvent.WECHAT_BIND_ROLL_BACK_CODE.toString())
            }
            return
        }

        // Alipay is not bound but WeChat may be. Below 0.3 the user still goes to Alipay binding
        // with mode 2. At 0.3 or more, mode 1 (WeChat) applies and only a missing WeChat binding
        // stops the flow.
        if (isAlipayBind == false) {
            if (money < 0.3) {
                withdrawMode = 2
                AppConfig.setLeaveApp(true)
                withdrawGuidePresenter?.release() //去支付宝绑定
                return
            }
            withdrawMode = 1
            if (getMainUserInfo()?.data?.isBind_wx == false) {
                AppConfig.setLeaveApp(true)
                bindAccountPresenter?.startBind(AnswerEvent.WECHAT_BIND_ROLL_BACK_CODE.toString())
                return
            }
        } else {
            // With Alipay bound, mode 2 is used whatever the amount.
            withdrawMode = 2
        }
        Log.d(TAG, "day withdraw onRecordTask 101010   " + isAlipayBind + "  " + isWechatBind + "  " + money)
        if (currentTask.is_verify_phone) {
            checkPhonePermission()
            return
        }

        // ruleId is kept so that step 2 in onWithdrawResult repeats the same rule. Example: money
        // 0.5 with WeChat bound and Alipay unbound gives startPay("1", "1", ruleId, "0.5").
        ruleId = currentTask.rule_id
        Log.d("每次任务提现", "${withdrawMode}  ${txStep}  ${ruleId}  ${currentTask.money}")
        homePresenter?.startPay(
            withdrawMode.toString(),
            txStep.toString(),
            ruleId.toString(),
            currentTask.money.toString()
        )
    }


    /**
     * 请求授权，获取手机一键登录数据
     */
    private fun checkPhonePermission() {
        //准备好该权限列表
        val permissions = ArrayList<String>()
        // When READ_PHONE_STATE is already granted, one-key login runs at once. Otherwise the
        // permission is requested with code 1000, and onRequestPermissionsResult continues the
        // flow. A blank token or uid falls back to SMS verification.
        if (ContextCompat.checkSelfPermission(
                activity!!, Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissions.add(Manifest.permission.READ_PHONE_STATE)
        }
        if (permissions.size == 0) {
            OneKeyLoginManager.getInstance()
                .onePassLogin { accessToken: String, uid: String ->
                    if (accessToken.isNotEmpty() && uid.isNotEmpty()) {
                        loginByOneKey(accessToken, uid)
                    } else {
                        openMessageAuth("", "")
                    }
                }
        } else {
            requestPermissions(
                permissions.toTypedArray(),
                1000
            )
        }
    }


    /**
     * 一键登录
     */
    fun loginByOneKey(accessToken: String, uid: String) {
        Log.d("一键登录调用接口", "  " + uid)
        homePresenter?.bindAccount(accessToken, uid)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code is checked, so one-key login is attempted even when the permission
        // was denied.
        if (requestCode == 1000) {
            OneKeyLoginManager.getInstance()
                .onePassLogin { accessToken: String, uid: String ->
                    if (accessToken.isNotEmpty() && uid.isNotEmpty()) {
                        loginByOneKey(accessToken, uid)
                    } else {
                        openMessageAuth("", "")
                    }
                }
        }
    }


    /**
     * 进入余额提现页面
     */
    private fun openAtmWithdraw(isRandom: Boolean) {
        // Always marks the launch as coming from the guide, and isRandom tells the random-withdraw
        // entry apart. The result lands in the atmWithdrawLauncher callback registered in
        // onCreate.
        val intent = Intent(activity, AtmWithDrawActivity::class.java)
        intent.putExtra("from_guide", true)
        intent.putExtra("from_guide_random", isRandom)
        atmWithdrawLauncher?.launch(intent)
        GuideMainUtils.setGuideReadyFlag(true)
    }

    private fun checkBindThenRun(runnable: Runnable) {
        if (isFinishedOrDetached()) {
            return
        }
        // Loads the interstitial with id 1001. The runnable runs after the ad closes or fails,
        // never on show.
        insertAdPresenter?.loadAd(activity, 1001)
        insertAdPresenter?.setAdListener(object : AdCloseCallback {
            override fun onAdClose() {
                runnable.run()
            }

            override fun onAdError() {
                runnable.run()
            }

            override fun onAdShow() {
            }
        })
    }

    /**
     * 同意提现协议后实现用户信息获取监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        if (isPageInvalid()) {
            return
        }
        if (event == null) {
            return
        }
        // The position names who started the SMS verification. Results for HongBaoTxPresenter go
        // to that presenter, and results tagged by openMessageAuth resume this fragment's active
        // withdrawal flow.
        if (TextUtils.equals("HongBaoTxPresenter", event.getPosition())) {
            hongBaoTxPresenter?.onPhoneVerifyDone()
        } else if (TextUtils.equals("NewHomeStepFragment", event.getPosition())) {
            if (verifyType == 1) {
                withdrawMoneyInfo?.setIs_verify_phone(false)
                // Clears the phone flag first so that re-entry moves past the phone gate. The 300
                // ms delay applies to both flows.
                getView()?.postDelayed({ onVerifyPhoneDone() }, 300)
            } else if (verifyType == 2) {
                currentTask?.is_verify_phone = false
                Log.d(TAG, "day withdraw onUserVerityEvent 666")
                getView()?.postDelayed({ onTaskVerifyDone() }, 300)
            }
        }
    }

    /**
     * 处理验证码逻辑
     */
    private fun showYiDunCaptcha() {
        // Marked as leaving the app before the captcha opens.
        AppConfig.setLeaveApp(true)
        // The listener is built once and kept across captchas.
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onReady() {
                    LogUtil.d(TAG, "YiDunVerify onReady")
                }

                override fun onClose(closeType: Captcha.CloseType) {
                    LogUtil.d(TAG, "Guide 8874 onClose 用户关闭验证码 ")
                    postGuideEvent()
                    // Every close type advances the guide, including a close after successful
                    // verification. The branches below only log.
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        LogUtil.d(TAG, "YiDunVerify onClose 用户关闭验证码 ")
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        LogUtil.d(TAG, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        LogUtil.d(TAG, "YiDunVerify onClose loading关闭")
                    }
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    LogUtil.d(TAG, "YiDunVerify result = $result validate = $validate msg = $msg")
                    // A non-empty validate token is submitted with the captcha id of the active
                    // flow. An empty token asks the presenter to request verification again.
                    if (!TextUtils.isEmpty(validate)) {
                        LogUtil.d(TAG, "YiDunVerify 验证成功 ")
                        if (verifyType == 1) {
                            if (withdrawMoneyInfo == null) return
                            homePresenter?.submitCaptcha(
                                validate, withdrawMoneyInfo?.captcha_id.toString()
                            )
                        } else if (verifyType == 2) {
                            if (currentTask == null) return
                            homePresenter?.submitCaptcha(
                                validate, currentTask?.captcha_id ?: ""
                            )
                        }
                    } else {
                        LogUtil.d(TAG, "YiDunVerify 验证失败 ")
                        homePresenter?.requestVerify()
                    }
                }

                override fun onError(code: Int, msg: String) {
                    LogUtil.d(TAG, "YiDunVerify code = $code msg = $msg")
                }
            }
        }
        var captchaId: String? = ""
        var isModeCaptcha = false
        // The id and mode come from the active flow. Captcha mode applies only when verify_mode
        // equals the MODE_CAPTCHA name, and any other value uses the no-sense mode.
        if (verifyType == 1) {
            captchaId = withdrawMoneyInfo?.captcha_id
            isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == withdrawMoneyInfo?.verify_mode
        } else if (verifyType == 2) {
            captchaId = currentTask?.captcha_id
            isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == currentTask?.verify_mode
        }
        // With no captcha id nothing is launched, and no guide event is posted either.
        if (!TextUtils.isEmpty(captchaId)) {
            LogUtil.d(TAG, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
            // Times out after 10 seconds. Debug output follows AppConfig.isDebug().
            val init: CaptchaConfiguration = CaptchaConfiguration.Builder().captchaId(captchaId)
                .mode(if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE) //验证方式选择
                .listener(captchaListener)
                .timeout(10000L) // 超时时长设置
                .debug(AppConfig.isDebug())
                .build(activity)
            Captcha.getInstance().init(init).validate()
        }
    }

    /**
     * 展示上一次领取的金币
     */
    override fun showLastGold(gold: String) {
        showShowGoldDialog("" + gold)
    }


    /**
     * 接收任务点击以及提现事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordTask(event: RecordTaskEvent?) {
        // currentTask is replaced even for a null event, in which case it becomes null.
        currentTask = event?.getTask()
        if (event != null) {
            // A withdrawal restarts at payout step 1 and sets verifyType 2 before entering
            // handleTaskWithdraw. This way the later binding and verification callbacks route back
            // to the task flow.
            if (event.isWithdraw()) {
                //每次任务提现
                txStep = 1
                Log.d(TAG, "day withdraw onRecordTask 111")
                verifyType = 2
                handleTaskWithdraw(event.getTask())
            } else {
                // Red-pack tasks are started by the presenter. All other taps go through
                // handleTaskClick.
                if (event.isRedPackTask()) {
                    homePresenter?.startTask(event.getTask())
                } else {
                    handleTaskClick(event.getTask())
                }
            }
        }
    }

    /**
     * 展示余额提现弹窗
     */
    override fun showMoneyWithdrawDialog(info: HomeWithdrawMoneyInfo?) {
        if (info == null) return
        withdrawMoneyInfo = info
        // Dialog and listener are built once. Later calls only store the new info and show the
        // dialog if it is hidden.
        if (moneyWithdrawDialog == null) {
            moneyWithdrawDialog = MoneyWithdrawDialogFragment.newInstance()
            moneyWithdrawDialog?.setOnWithdrawListener(object : MoneyWithdrawDialogFragment.OnWithdrawListener {
                override fun onWithdraw() {
                    EventTracker.getInstance().onEvent(AppConfig, "hbtx_qbtx_click")
                    if (withdrawSelectDialog == null) {
                        withdrawSelectDialog = WithdrawSelectDialogFragment.newInstance()
                    }
                    if (withdrawSelectDialog?.isShowing() != true) {
                        // The selected tag becomes txType (0 for WeChat, 1 for Alipay) and
                        // verifyType 1, and then the gate chain starts.
                        withdrawSelectDialog?.setOnSelectListener { tag ->
                            if (withdrawMoneyInfo != null) {
                                withdrawMoneyInfo?.setTxType(tag)
                                verifyType = 1
                                handleWithdrawInfo(withdrawMoneyInfo)
                            }
                        }
                        withdrawSelectDialog?.show(childFragmentManager, withdrawMoneyInfo)
                    }
                }

                override fun onRecord() {
                    if (activity != null) {
                        startActivity(Intent(activity, NewWithDrawDataActivity::class.java))
                    }
                }
            })
        }

        if (moneyWithdrawDialog?.isShowing() != true) {
            moneyWithdrawDialog?.show(childFragmentManager, withdrawMoneyInfo)
        }
    }

    fun checkSignDialog() {
        if (isPageInvalid()) {
            return
        }
        val homeData = getMainUserInfo()?.data ?: return
        // When the sign-in popup is switched off, the flow goes straight to the home guide.
        if (!homeData.isSign_pop_switch) {
            LogUtil.d("NewUserToAds ", "---已显示签到弹窗---")
            checkHomeGuide()
            return
        }
        signInData = getMainUserInfo()?.data?.sign_data
        val dailyGold = signInData?.daily_gold
        // A non-empty daily_gold already implies signInData is non-null, so this effectively asks
        // whether the sign-in is unfinished. The stored signInData is what the continue events
        // later report through finishSignInStep.
        if (dailyGold?.isNotEmpty() == true && (signInData == null || !signInData!!.signed_finish)) {

            //今日是否已经签到
            val arrayList: List<SignInDataHomeBean.DailyGold>? =
                signInData?.daily_gold?.filter { it.is_today() }
            // If today's entry is already signed (1), the popup is skipped.
            if (arrayList?.isNotEmpty() == true) {
                val signState = arrayList[0].is_signed()
                if (signState == 1) {
                    //已经签到
                    checkHomeGuide()
                    return
                }
            }
            activity?.let {
                GuideHomeHelper.getInstance(it).showSignInDialog(signInData) { black ->
                    if (black == 1) {
                        openAtmWithdraw(false)
                        return@showSignInDialog
                    }
                    if (!DateUtils.hasRecordToday(51)) {
                        //不是当天，清空次数
                        val randomTxDialogTimes = SpCache.getInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0)
                        if (randomTxDialogTimes >= 2) {
                            SpCache.putInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0)
                            val sc = DateUtils.getCurrentDate()
                            SpCache.putString("KEY_SHOW_RANDOM_TX", sc)
                        }
                    }
                    val homeData = getMainUserInfo()?.data
                    val isShowRandomTx = homeData != null && homeData.isSjtx_switch
                    val showRandomTxDialogCount = SpCache.getInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0)
                    // With the switch on and fewer than 2 shown today, showNextGuide runs.
                    // Otherwise the home guide runs.
                    if (isShowRandomTx && showRandomTxDialogCount < 2) { //需要弹窗才进去
                        showNextGuide()
                    } else {
                        checkHomeGuide()
                    }
                }
            }
            return
        }
        checkHomeGuide()
    }

    private fun checkHomeGuide() {
        // A global bmCgStatus of 1 shows the limited-activity dialog through guideLauncher, whose
        // result resumes the guide. Any other status marks the home guide shown and either
        // continues the guide or tries the interstitial.
        val isCg = AppConfigHolder.config?.userData?.bmCgStatus == 1
        if (isCg) {
            activity?.let {
                GuideHomeHelper.getInstance(it).showLimitedActivityDialog(guideLauncher)
            }
        } else {
            SpCache.putBoolean("KEY_WALK_HOME_SHOW_GUIDE", true)
            if (GuideMainUtils.guideFlag) {
                EventBus.getDefault().post(GuideCheckEvent(true))
            } else {
                showInsertAd()
            }
        }
    }

    /**
     * 展示添加客服弹窗
     */
    private fun addKfDialog(s: String) {
        val weChat: NewHomeMainUserInfo? = CacheHomeDataUtil.getMainUserInfo()
        if (withdrawMoneyInfo == null) return
        // Needs both the withdrawal money and the cached user info. The nickname falls back to an
        // empty string, and s is the account text shown in the dialog.
        if (withdrawMoneyInfo?.money == null || weChat == null) return
        val addKfDialog = AtmWithDrawAddKFDialogFragment.newInstance()
        if (!addKfDialog.isShowing()) {
            val name = weChat.data?.nickname ?: ""
            val moneyInfo = withdrawMoneyInfo ?: return
            addKfDialog.show(
                childFragmentManager, TAG, MoneyFormatter.format(moneyInfo.money), name, s
            )
        }
        // Closing the dialog finishes the host activity, and confirming tries to open WeChat.
        addKfDialog.setOnCloseListener {
            activity?.finish()
        }
        addKfDialog.setOnConfirmListener {
            openWeChat()
        }
    }

    private fun openWeChat() {
        val activity = activity ?: return
        // A missing app reports ActivityNotFoundException and shows an install hint. Other
        // exceptions are only printed. The share event is logged in every case.
        try {
            AppConfig.setLeaveApp(true)
            val packageManager = activity.packageManager
            val intent = packageManager.getLaunchIntentForPackage("com.tencent.mm")
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.show("检查到您手机没有安装微信，请安装后使用该功能")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        EventTracker.getInstance().onEvent(activity, "count_share")
    }

    /**
     * Null until the presenter and its step view exist. Callers compare with true or false, so a
     * missing value never passes a check.
     */
    private fun getMainUserInfo(): NewHomeMainUserInfo? {
        return homePresenter?.stepView?.getUserInfo()
    }


    /**
     * Second half of the two-step task payout. A null result only advances the guide. A failed
     * result with data does nothing.
     */
    fun onWithdrawResult(isSuccess: Boolean, result: WithdrawResult?) {
        if (isFinishedOrDetached()) {
            return
        }

        if (result == null) {
            Log.d(TAG, "提现引导 111")
            postGuideEvent()
            return
        }
        if (isSuccess) {
            if (txStep == 1) {
                // Moving to step 2 before the captcha matters: the captcha success path re-enters
                // handleTaskWithdraw, whose startPay then sends step 2.
                txStep = 2
                //需要判断是否需要验证码
                if (currentTask?.is_verify_captcha == true) {
                    showYiDunCaptcha()
                    return
                }
                // Without a captcha, step 2 is requested right away with the same mode, rule and
                // money.
                homePresenter?.startPay(withdrawMode.toString(), txStep.toString(), ruleId.toString(), currentTask?.money.toString())
                return
            }
            // Step 2 success reloads page data and shows "+money" with verifyType as the dialog
            // type. Example: result money 0.3 shows "+0.3" with type 2.
            if (txStep == 2) {
                if (isFinishedOrDetached()) {
                    return
                }

                homePresenter?.loadPageData()
                showWithdrawSuccessDialog(money = "+" + result.money, type = verifyType)
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showWithdrawSuccessDialog(title: String = "任务奖励已到账", money: String, type: Int) {
        val builder = DialogUtils.createPopupBuilder(getActivity()!!)
        builder.popupWidth(ScreenUtils.getScreenWidth(getActivity()) - ScreenUtils.dp2px(40))
        // Dismissing advances the guide only while the guide flag is set. The other popup
        // callbacks are empty and back presses are not consumed.
        builder.setPopupCallback(object : PopupListener {
            override fun onDismiss(popupView: BasePopupView) {
                if (GuideMainUtils.guideFlag) {
                    postGuideEvent()
                    Log.d(TAG, "提现引导 222")
                }
            }

            override fun onCreated(popupView: BasePopupView) {}

            override fun beforeShow(popupView: BasePopupView) {}

            override fun onShow(popupView: BasePopupView) {}

            override fun onKeyBoardStateChanged(popupView: BasePopupView, height: Int) {}

            override fun onBackPressed(popupView: BasePopupView): Boolean {
                return false
            }

            override fun beforeDismiss(popupView: BasePopupView) {}

            override fun onDrag(popupView: BasePopupView, value: Int, percent: Float, upOrLeft: Boolean) {}

            override fun onClickOutside(popupView: BasePopupView) {}
        })
        // Sized to the screen width minus 40dp. The dialog's own action also advances the guide.
        val dialog = TaskWithdrawSuccessDialog(getActivity()!!, title, money, type) {
            Log.d(TAG, "提现引导 333")
            postGuideEvent()
        }
        builder.asCustom(dialog)
        dialog.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onYiDunVerifyEvent(event: VerifyResultEvent?) {
        if (event == null) return
        if (isPageInvalid()) {
            return
        }
        // A successful captcha clears the captcha flag of the active flow and re-enters its
        // handler. For tasks, that handler calls startPay with the current txStep, which is 2
        // after the first payout step.
        if (event.isSuccess()) {
            if (verifyType == 1) {
                if (withdrawMoneyInfo == null) return
                withdrawMoneyInfo?.setIs_verify_captcha(false)
                handleWithdrawInfo(withdrawMoneyInfo)
            } else if (verifyType == 2) {
                if (currentTask == null) return
                currentTask?.is_verify_captcha = false
                Log.d(TAG, "day withdraw onYiDunVerifyEvent 555")
                handleTaskWithdraw(currentTask)
            }
        } else {
            // A failure advances the guide and asks the user to verify again.
            postGuideEvent()
            ToastUtils.show("验证失败，请重新验证!")
        }
    }

    /**
     * 展示提现结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWithdrawResultEvent(event: WithdrawResultEvent?) {
        if (isPageInvalid()) {
            return
        }
        if (event == null) return
        // Balance-withdraw results are ignored when no withdrawal info is held.
        if (withdrawMoneyInfo == null) {
            return
        }

        var isShowError: Boolean
        if (event.getResult() != null && event.isSuccess()) {
            // Risk level 2 blocks the withdrawal with the exit-only risk dialog.
            if (event.getResult()?.risk == 2) {
                //触发风控拦截
                showRiskDialog(event.getResult()?.riskTips)
                isShowError = true
            } else {
                // Risk level 1 with text shows the warning. contact_tips 1 shows the success popup
                // with type 1 for WeChat and 2 otherwise. Any other case shows the add-service
                // dialog.
                if (event.getResult()?.risk == 1 && !TextUtils.isEmpty(event.getResult()?.riskTips)) {
                    // 风控文案
                    WithdrawTipsHelper.show(activity!!, event.getResult()?.riskTips ?: "")
                    isShowError = true
                } else if (event.getResult()?.contact_tips == 1) {
                    val money = "+" + event.getResult()?.money
                    showWithdrawSuccessDialog("提现已到账", money, if (withdrawMoneyInfo?.txType == 0) 1 else 2)
                    isShowError = true
                } else {
                    // Only this path leaves isShowError false, so no delayed guide event follows
                    // it.
                    addKfDialog(event.getResult()?.wechat_account ?: "")
                    isShowError = false
                }
                // Every success except risk level 2 broadcasts the success and reloads page data.
                EventBus.getDefault().post(withDrawSuccessEvent())
                loadPageData(0)
            }
        } else {
            isShowError = true
            WithdrawTipsHelper.show(activity!!, "提现失败，请联系客服")
        }
        // Always posted. When visible, onRefreshHomeEvent reloads the main page for it too.
        EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN))
        // After 3 seconds, "提现结果展示" is posted. When the guide flag is off, onMainGuideEvent uses
        // that name to end the forced-withdraw state and possibly load the hundred-yuan list.
        if (isShowError) {
            MainThreadHandler.postDelayed(object : SafeRunnable {
                override fun run() {
                    if (isPageInvalid()) {
                        return
                    }
                    EventBus.getDefault().post(MainGuideEvent(0, "提现结果展示"))
                }
            }, 3000)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showRiskDialog(tips: String?) {
        val dialog = CommonDialog(activity, true)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val view = View.inflate(activity, R.layout.dialog_withdraw, null)
        val titleTv = view.findViewById<TextView>(R.id.title)
        val msgTv = view.findViewById<TextView>(R.id.tv_msg)
        val typeIv = view.findViewById<ImageView>(R.id.iv_type)
        val closeIv = view.findViewById<ImageView>(R.id.closeIv)
        val exitBtn = view.findViewById<Button>(R.id.three_bei_btn)
        titleTv.visibility = View.VISIBLE
        titleTv.text = "温馨提示"
        exitBtn.text = "退出App"
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text size is 14sp.
        msgTv.setTextSize(2, 14.0f)
        // An empty or null tips string falls back to the default text.
        if (TextUtils.isEmpty(tips)) {
            msgTv.text = "系统检测账号状态异常"
        } else {
            msgTv.text = tips
        }
        typeIv.setBackgroundResource(R.mipmap.tx_icon_remind)
        exitBtn.setBackgroundResource(R.drawable.bg_shape_896433_r30)
        // The dialog cannot be cancelled. Both the button and the close icon dismiss it and finish
        // every activity through AppTaskHelper.
        exitBtn.setOnClickListener {
            dialog.dismiss()
            AppTaskHelper.instance.finishAll()
        }
        closeIv.setOnClickListener {
            dialog.dismiss()
            AppTaskHelper.instance.finishAll()
        }
        dialog.setView(view)
        dialog.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent?) {
        if (isPageInvalid()) {
            return
        }
        // Events with an empty code are dropped.
        if (event == null || TextUtils.isEmpty(event.getCode())) {
            return
        }
        // The position decides which presenter verifies the code: HongBaoTxPresenter for its own
        // flow, and bindAccountPresenter for either bind roll-back code.
        if (TextUtils.equals("HongBaoTxPresenter", event.getPosition())) {
            hongBaoTxPresenter?.submitCode(event.getCode())
        } else if (TextUtils.equals(
                event.getPosition(), AnswerEvent.ALI_BIND_ROLL_BACK_CODE.toString()
            ) || TextUtils.equals(event.getPosition(), AnswerEvent.WECHAT_BIND_ROLL_BACK_CODE.toString())
        ) {
            bindAccountPresenter?.verifyCode(event.getCode())
        }
    }

    /**
     * 绑定支付宝成功
     */
    override fun onBindAlipaySuccess() {
        if (isFinishedOrDetached()) {
            return
        }
        ToastUtils.show("绑定支付宝成功")
        // The balance flow marks its withdrawal info as bound. The task flow marks the cached user
        // info, because handleTaskWithdraw reads binding from there.
        if (verifyType == 1) {
            if (withdrawMoneyInfo == null) return
            withdrawMoneyInfo?.setBind_ali(true)
            handleWithdrawInfo(withdrawMoneyInfo)
        } else if (verifyType == 2) {
            if (currentTask == null) return
            getMainUserInfo()?.data?.setBind_ali(true)
            Log.d(TAG, "day withdraw bindZfbSuccess  333")
            handleTaskWithdraw(currentTask)
        }
    }

    /**
     * 绑定支付宝失败
     */
    override fun onBindAlipayFail(errMsg: String) {
        if (isFinishedOrDetached()) {
            return
        }
        // The guide moves on even though binding failed.
        postGuideEvent()
        ToastUtils.show("绑定支付宝失败，请稍后再试！")
    }

    /**
     * 绑定微信成功
     */
    override fun onBindWechatSuccess(bean: WechatBean?) {
        if (isFinishedOrDetached()) {
            return
        }
        // 1 and 2 resume their withdrawal flows. With no withdrawal info, 1 opens the
        // balance-withdraw page. Other values do nothing.
        when (verifyType) {
            1 -> {
                if (withdrawMoneyInfo != null) {
                    withdrawMoneyInfo?.setBind_wx(true)
                    handleWithdrawInfo(withdrawMoneyInfo)
                } else {
                    openAtmWithdraw(false)
                }
            }
            2 -> {
                if (currentTask == null) return
                getMainUserInfo()?.data?.setBind_wx(true)
                Log.d(TAG, "day withdraw bindSuccess 222")
                handleTaskWithdraw(currentTask)
            }
            3 -> {
                // 3 comes from the withdraw guide. It is reset to -1 first, so later bind
                // callbacks do not repeat this branch, and then the balance-withdraw page opens.
                verifyType = -1
                getMainUserInfo()?.data?.setBind_wx(true)
                openAtmWithdraw(false)
            }
        }
    }

    /**
     * 绑定微信失败
     */
    override fun onBindWechatFail(errMsg: String) {
        if (isFinishedOrDetached()) {
            return
        }
        ToastUtils.show("绑定微信失败，请稍后再试！")
        //引导进入下一步
        if (verifyType == 1) {
            // The balance flow falls back to the random-withdraw dialog, and the task flow only
            // advances the guide. Other verifyType values just see the toast.
            showRandomTxDialog()
        } else if (verifyType == 2) {
            postGuideEvent()
        }
    }


    /**
     * 签到有奖励展示弹窗
     */
    override fun showSignGold(gold: String, isNeedShow: Boolean) {
        if (homePresenter == null) {
            return
        }
        val currentActivity = activity
        // All dialog display stops when the host is gone or the sign switch is off.
        if (currentActivity == null || !isActivityAlive(currentActivity) || !isAdded || isDetached || !DialogSwitchUtils.canShowSignDialog()) {
            return
        }

        // With the checker allowing it, no sign tips yet and isNeedShow set, a plain gold dialog
        // with POSITION_HOME_SIGN is queued. onGoldDialogDismissed shows the interstitial for
        // exactly that dialog type and position.
        if (SignGuideChecker.canShow(activity!!)) {
            val info = homePresenter!!.stepView.getUserInfo()
            if (info?.data?.isSign_tips != true && isNeedShow) {
                val fragment = ShowGoldDialogFragment.newInstance()
                fragment.setData(
                    gold,
                    RefreshHomeEvent.POSITION_HOME_SIGN,
                    false,
                    "签到结果界面"
                )
                enqueueDialog(fragment)
                return
            }
        }
        // The fallback sign dialog uses the sign position only when isNeedShow is set, and the
        // main position otherwise.
        val fragment = ShowSignGoldDialogFragment.newInstance()
        fragment.setData(
            gold,
            if (isNeedShow) RefreshHomeEvent.POSITION_HOME_SIGN else RefreshHomeEvent.POSITION_HOME_MAIN,
            false,
            "签到结果界面"
        )
        enqueueDialog(fragment)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseMessageAuthEvent(event: MessageAuthCloseEvent?) {
        if (isFinishedOrDetached()) {
            return
        }
        // Closing the SMS page advances the guide.
        if (event != null && event.isClose()) {
            postGuideEvent()
        }
    }


    /**
     * 签到事件刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignIn(event: SignInEvent?) {
        if (event == null) {
            return
        }
        if (event.isSuccess()) {
            // Waits 400 ms before re-running the sign-in decision.
            getView()?.postDelayed({ checkSignDialog() }, 400)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onYunDongEvent(event: YunDongEvent?) {
        if (event == null) {
            return
        }
        if (event.isShowVideo()) {
            //直接请求视频广告
            if (YunDongEvent.POSITION_RED == event.getPosition()) {
                // In video mode the position picks the presenter call: claim the red task (empty
                // id when missing), load the step daily reward, or report ecpm (defaulting to
                // "0").
                homePresenter?.claimTask(event.getTaskId() ?: "")
            } else if (YunDongEvent.POSITION_STEP == event.getPosition()) {
                homePresenter?.loadDailyReward()
            } else if (YunDongEvent.POSITION_MONEY_RED == event.getPosition()) {
                homePresenter?.reportEcpm(event.getEcpm() ?: "0")
            }
        } else {
            // In non-video mode the matching claim dialog opens.
            val taskId = event.getTaskId()
            showYunDongDialog(taskId, event.getPosition())
        }
    }


    private var helpDialog: HelpDialogFragment? = null


    /**
     * 领取弹窗关闭监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldCloseEvent(event: GoldCloseEvent?) {
        if (event == null) {
            return
        }
        Log.d("Guide  44", Gson().toJson(event) + "  " + getMainUserInfo()?.data?.isBaiyuan_is_join +
                "  " + getMainUserInfo()?.data?.isBaiyuan_is_finish + "   " + GuideMainUtils.guideFlag)
        // The event type string decides which follow-up runs. These are the same task names that
        // onGoldSuccess builds.
        if ("金币领取" == event.getType()) {
            if (event.getResult()) {
                LogUtil.d("GoldCloseEvent", "金币领取")
                val isFirstTxGuide = getMainUserInfo()?.data?.isFirst_tx_switch
                if (isFirstTxGuide == true) {
                    val lastTxShowTime = SpCache.getLong("KEY_TX_GUIDE_TIME", -1L)
                    // Shown at most once per calendar day: a stored time that is missing or from
                    // another day lets it show, and the current time is recorded.
                    if (lastTxShowTime <= 0 || !TimeFormatUtils.isToday(lastTxShowTime)) {
                        //今天第一次展示
                        SpCache.putLong("KEY_TX_GUIDE_TIME", System.currentTimeMillis())
                        showTxGuideDialog()
                    }
                }
            }
        } else if ("计步领取" == event.getType()) {
            LogUtil.d("GoldCloseEvent", "计步领取")
            // Only a successful claim outside the guide flow leads to the random-withdraw dialog.
            // A failure, or any claim during the guide, posts MainGuideEvent(0).
            if (event.getResult() && !GuideMainUtils.guideFlag) {
                //不处于引导流程中
                val isIntercept = getMainUserInfo()?.data?.isSjtx_switch == true
                // KEY_EX_TX_HONG_BAO_TIME is also the daily stamp for the hundred-yuan flow below,
                // so showing one uses up the other's slot for the day.
                if (isIntercept) {
                    val lastRandomTxShowTime = SpCache.getLong("KEY_EX_TX_HONG_BAO_TIME", -1L)
                    if (lastRandomTxShowTime <= 0 || !TimeFormatUtils.isToday(lastRandomTxShowTime)) {
                        //是新的一天
                        SpCache.putLong(
                            "KEY_EX_TX_HONG_BAO_TIME", System.currentTimeMillis()
                        )
                        showRandomTxDialog()
                    }
                }
            } else {
                EventBus.getDefault().post(MainGuideEvent(0, "计步领取"))
            }
        } else if ("零门槛红包领取" == event.getType()) {
            if (event.getResult()) {
                LogUtil.d("引导GoldCloseEvent", "零门槛红包领取")
                // The forced-withdraw guide needs a balance of at least 0.01 from the last
                // zero-threshold reward.
                if (GuideMainUtils.shouldShowForceWithdrawGuide() && userMoney >= 0.01) { //有余额可提现并且金额大于等于0.01就提示零门槛提现引导
                    LogUtil.d("引导GoldCloseEvent11", "零门槛红包领取")
                    val group = getView()?.findViewById<ViewGroup>(R.id.fragment_root) ?: return
                    GuideMainUtils.showGuide6(group, getActivity())
                } else {
                    LogUtil.d("引导GoldCloseEvent22", "零门槛红包领取")
                    val lastRandomTxShowTime = SpCache.getLong("KEY_EX_TX_HONG_BAO_TIME", -1L)
                    val isBaiYuanJoined = getMainUserInfo()?.data?.isBaiyuan_is_join
                    val isBaiYuanFinish = getMainUserInfo()?.data?.isBaiyuan_is_finish
                    // The hundred-yuan list loads once per day when the user has neither joined
                    // nor finished it and no guide is running. Example: random withdraw shown at
                    // 9:00 means a later claim that day skips this and posts GuideCheckEvent.
                    if (isBaiYuanJoined != true && isBaiYuanFinish != true && !GuideMainUtils.guideFlag) {
                        if (lastRandomTxShowTime <= 0 || !TimeFormatUtils.isToday(lastRandomTxShowTime)) {
                            //执行百元提现流程
                            SpCache.putLong(
                                "KEY_EX_TX_HONG_BAO_TIME", System.currentTimeMillis()
                            )
                            homePresenter?.loadBaiYuanList()
                            return
                        }
                    }
                    Log.d("Guide 11", "")
                    EventBus.getDefault().post(GuideCheckEvent(true))
                }
            } else {
                // A failed claim skips the forced-withdraw guide but keeps the same hundred-yuan
                // check and guide fallback.
                val lastRandomTxShowTime = SpCache.getLong("KEY_EX_TX_HONG_BAO_TIME", -1L)
                val isBaiYuanJoined = getMainUserInfo()?.data?.isBaiyuan_is_join
                val isBaiYuanFinish = getMainUserInfo()?.data?.isBaiyuan_is_finish
                if (isBaiYuanJoined != true && isBaiYuanFinish != true && !GuideMainUtils.guideFlag) {
                    if (lastRandomTxShowTime <= 0 || !TimeFormatUtils.isToday(lastRandomTxShowTime)) {
                        //执行百元提现流程
                        Log.d("Guide 55", "")
                        SpCache.putLong(
                            "KEY_EX_TX_HONG_BAO_TIME", System.currentTimeMillis()
                        )
                        homePresenter?.loadBaiYuanList()
                        return
                    }
                }
                Log.d("Guide 22", "")
                EventBus.getDefault().post(GuideCheckEvent(true))
            }
        }
    }

    private fun showTxGuideDialog() {
        if (!DialogSwitchUtils.canShowGuideDialog()) {
            return
        }
        if (txGuideDialog == null) {
            txGuideDialog = TxGuideDialogFragment.newInstance()
        }
        // Each actual show stores today's date under KEY_STEP_TX_DIALOG and logs the event.
        if (!txGuideDialog!!.isShowing()) {
            LogUtil.d("NewUserToAds ", "---提现引导弹窗---")
            val currentTime = DateUtils.getCurrentDate()
            SpCache.putString("KEY_STEP_TX_DIALOG", currentTime)
            txGuideDialog!!.show(childFragmentManager, "TxGuideDialog")
            EventTracker.getInstance().onEvent(AppConfig, "count_show_tx_yd")
        }

        // Attached on every call, so the latest closure handles the selection.
        txGuideDialog!!.setOnSelectListener { tag ->
            onTxGuideSelect(tag)
        }
    }

    private fun onTxGuideSelect(tag: Int) {
        // Tag 0 opens the random-withdraw dialog. Tag 1 takes the WeChat route with verifyType 3.
        // Other tags do nothing.
        when (tag) {
            0 -> showRandomTxDialog()
            1 -> {
                // When WeChat is already bound, the bind-success handler is called directly with a
                // null bean.
                if (AppConfigHolder.config.userData != null && AppConfigHolder.config.userData.isBind_wx) {
                    verifyType = 3
                    onBindWechatSuccess(null)
                } else if (bindAccountPresenter != null) {
                    // Otherwise binding starts, with the roll-back code as the position that
                    // onBindWXEvent routes to bindAccountPresenter.
                    verifyType = 3
                    bindAccountPresenter?.startBind("" + AnswerEvent.ALI_BIND_ROLL_BACK_CODE)
                }
            }
            else -> {}
        }
    }

    /**
     * Returns while the host is gone or countdowns are switched off. The dialog is created once
     * and reshown when hidden. The countdown callback is attached again on every call, even when
     * the dialog is already showing.
     */
    private fun showCountDownDialog(timeStamp: Long, from: String) {
        if (activity == null || activity!!.isFinishing || activity!!.isDestroyed || !isAdded || !DialogSwitchUtils.canShowCountDown()) {
            return
        }

        if (countDownDialog == null) {
            countDownDialog = CountDownDialogFragment.newInstance()
            countDownDialog?.show(
                childFragmentManager, "CountDownFragment", timeStamp, from
            )
        } else if (!countDownDialog!!.isShowing()) { //存在值，但是没显示过
            countDownDialog!!.show(
                childFragmentManager, "CountDownFragment", timeStamp, from
            )
        }

        //绑定接口
        countDownDialog!!.setCountdownCallback(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainGuideEvent(event: MainGuideEvent?) {
        if (event == null) return

        // Guide events are ignored until the first "首页数据初始化" event sets homeDataReady, which then
        // stays true.
        if (event.getName() == "首页数据初始化") {
            homeDataReady = true
        }
        if (!homeDataReady) {
            return
        }
        Log.d("Guide 666", Gson().toJson(event) + "  " + homeDataReady + "  " + GuideMainUtils.guideFlag + "   " +
                isPageVisible + "  " + isFinishedOrDetached())
        // With the guide flag off, only the three closing events matter. They end the
        // forced-withdraw state and may load the hundred-yuan list, without writing the daily
        // stamp.
        if (!GuideMainUtils.guideFlag) {
            if (event.getName() == "零门槛弹窗关闭" ||
                event.getName() == "零门槛提现选择弹窗关闭" ||
                event.getName() == "提现结果展示") {
                if (GuideMainUtils.isForceWithdrawGuide()) {//处于零门槛提现状态
                    GuideMainUtils.setForceWithdrawGuide(false)

                    //发起百元请求
                    val lastRandomTxShowTime = SpCache.getLong("KEY_EX_TX_HONG_BAO_TIME", -1L)
                    val isBaiYuanJoined = getMainUserInfo()?.data?.isBaiyuan_is_join
                    val isBaiYuanFinish = getMainUserInfo()?.data?.isBaiyuan_is_finish
                    if (isBaiYuanJoined != true && isBaiYuanFinish != true) {
                        if (lastRandomTxShowTime <= 0 || !TimeFormatUtils.isToday(lastRandomTxShowTime)) {
                            //执行百元提现流程
                            homePresenter?.loadBaiYuanList()
                        }
                    }
                }
            }
            return
        }
        // While the page is hidden, the init and "visible again" events re-arm the ready flag, so
        // onResume and onVisible can replay the guide later.
        if (!(isPageVisible && !isFinishedOrDetached())) { //判断宿主是否是在可见状态，在可见状态再引导
            if (event.getName() == "首页数据初始化" || event.getName() == "页面重新可见时") {
                GuideMainUtils.setGuideReadyFlag(true)
            }
            return
        }
        val fl = getView()?.findViewById<ViewGroup>(R.id.fragment_root) ?: return
        if (event.getPosition() == 0) {
            Log.d("Guide  3333", NewMainStepItemViewBinder.lmkhbTaskIndex.toString())
            // Position 0 shows guide 3 only when the zero-threshold task has an index, meaning the
            // index is not -1.
            if (NewMainStepItemViewBinder.lmkhbTaskIndex > -1) {
                GuideMainUtils.showGuide3(fl, getActivity())
            }
        } else {
            // True when the idiom task withdrawal flag is stored or this event is the video guide,
            // so the scrolled item is treated as already withdrawn.
            val isIdiomWithDraw = SpCache.getBoolean(
                "KEY_IDIOM_TASK_WITHDRAWED", false
            ) || event.getName() == "每日任务视频引导"
            // The event position indexes GuideMainUtils.guideTypes directly, so it must be
            // within the list's bounds.
            val block: GuideMainUtils.GuideType? = GuideMainUtils.guideTypes[event.getPosition()]
            when (block) {
                GuideMainUtils.GuideType.LMK_RED_PACKET_GUIDE -> // 零门槛红包引导
                    GuideMainUtils.showGuide3(fl, getActivity())
                GuideMainUtils.GuideType.SINGLE_TASK_IDIOM_GUIDE -> // 每日任务答题引导
                    homePresenter?.stepView?.scrollToPosition(
                        0, isIdiomWithDraw
                    )
                GuideMainUtils.GuideType.SINGLE_TASK_VIDEO_GUIDE -> // 每日任务视频引导
                    homePresenter?.stepView?.scrollToPosition(
                        1, isIdiomWithDraw
                    )
                else -> {}
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideEvent(event: HomeGuideEvent?) {
        if (event == null) {
            return
        }
        // Only END events act. With next, the guide type at that position decides what is posted
        // next.
        if (event.getStatus() == HomeGuideEvent.Status.END) {
            if (event.isNext()) {
                // After the forced-withdraw guide, the flow restarts at position 0.
                if (GuideMainUtils.guideTypes[event.getPosition()] == GuideMainUtils.GuideType.MONEY_FORCE_WITHDRAW_GUIDE) {
                    EventBus.getDefault().post(MainGuideEvent(0, "零门槛提现引导"))
                } else if (GuideMainUtils.guideTypes[event.getPosition()] == GuideMainUtils.GuideType.SINGLE_TASK_IDIOM_GUIDE
                    && TextUtils.equals(event.isNextName(), "每日任务视频引导")
                ) {
                    // An idiom guide that names the video guide next passes that name on.
                    // onMainGuideEvent reads it to set isIdiomWithDraw. Example: END at position 2
                    // posts MainGuideEvent(3, "每日任务视频引导").
                    EventBus.getDefault().post(MainGuideEvent(event.getPosition() + 1, "每日任务视频引导"))
                } else {
                    Log.d("Guide 777", "")
                    EventBus.getDefault().post(MainGuideEvent(event.getPosition() + 1, "引导流程" + event.getPosition()))
                }
            } else {
                // Ending the forced-withdraw guide without a next step keeps the force state set.
                // onMainGuideEvent clears it on a later closing event.
                if (GuideMainUtils.guideTypes[event.getPosition()] == GuideMainUtils.GuideType.MONEY_FORCE_WITHDRAW_GUIDE) {
                    GuideMainUtils.setForceWithdrawGuide(true)
                }
            }
        }
    }


    private fun enqueueDialog(baseDialogFragment: BaseDialogFragment?) {
        // A null argument queues nothing and only tries to show the next waiting dialog.
        if (baseDialogFragment != null) {
            dialogQueue.offer(baseDialogFragment)
            LogUtil.d(TAG, "加入队列 size = " + dialogQueue.size)
        }
        LogUtil.d(
            TAG, "addDialogToFifoShow currentDialog = " + currentDialog + " isOnSaveStatus = " + isSaveState
        )
        // The next dialog is polled only when none is showing and state has not been saved.
        // Showing after onSaveInstanceState would commit a fragment transaction after state loss.
        if ((currentDialog == null || !currentDialog!!.isShowing()) && !isSaveState) {
            currentDialog = dialogQueue.poll()
            LogUtil.d(TAG, "读取队列 size = " + dialogQueue.size)
            if (currentDialog != null) {
                // Attached before show so that every queued dialog chains to the next one when it
                // is dismissed.
                currentDialog!!.setDismissListener {
                    onGoldDialogDismissed()
                }
                if (currentDialog is GoldDialogFragment) {
                    LogUtil.d(TAG, "显示GoldDialogFragment弹窗")
                    // Set to 4 while a queued dialog is shown, and reset to 0 in
                    // onGoldDialogDismissed.
                    HomeActivity.dialogState = 4
                    (currentDialog as GoldDialogFragment).show(childFragmentManager, TAG)
                } else if (currentDialog is ShowGoldDialogFragment) {
                    LogUtil.d(TAG, "显示ShowGoldDialogFragment弹窗")
                    HomeActivity.dialogState = 4
                    (currentDialog as ShowGoldDialogFragment).show(childFragmentManager, TAG)
                } else if (currentDialog != null) {
                    LogUtil.d(TAG, "显示" + currentDialog!!.javaClass.simpleName + "弹窗")
                    HomeActivity.dialogState = 4
                    currentDialog!!.show(childFragmentManager, TAG)
                }
            }
        }
    }

    private fun onGoldDialogDismissed() {
        // currentDialog is read before being cleared. Only a plain gold dialog at the sign
        // position triggers the interstitial.
        if ((currentDialog as? ShowGoldDialogFragment)?.getPosition() == RefreshHomeEvent.POSITION_HOME_SIGN) {
            showInsertAd()
        }
        HomeActivity.dialogState = 0
        // Clearing before the re-poll lets enqueueDialog treat the slot as free.
        currentDialog = null
        enqueueDialog(null)
        LogUtil.d(TAG, "关闭弹窗监听")
        Log.d("GoldDialogFragment", "关闭弹窗监听")
    }

    /**
     * 展示金币领取弹窗
     */
    private fun showGoldDialog(
        position: String, msg: String, multiple: String
    ) {
        Log.e(TAG, "showGoldDialog isVisible = $isPageVisible")
        if (activity == null || activity!!.isFinishing || activity!!.isDestroyed || !isAdded) {
            Log.e(TAG, "showGoldDialog return ")
            return
        }

        if (DialogSwitchUtils.canShowGoldDialog()) {
            // Clearing currentDialog makes enqueueDialog treat the slot as free, so the gold
            // dialog can open even while an earlier queued dialog is still visible.
            currentDialog = null
            val fragment = GoldDialogFragment.newInstance()
            fragment.setData(
                position,
                lastTaskId,
                AnswerEvent.ALI_BIND_ROLL_BACK_CODE,
                msg,
                multiple,
                RefreshHomeEvent.POSITION_HOME_MAIN,
                "运动界面弹窗"
            )
            enqueueDialog(fragment)
        }
    }

    override fun applyImmersionBar() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.fitsSystemWindows(false)
        immersionBar.statusBarDarkFont(true)
        immersionBar.keyboardEnable(false)
        immersionBar.navigationBarDarkIcon(true)
        immersionBar.navigationBarColor("#ffffff")
        immersionBar.navigationBarColorTransform("#ffffff")
        immersionBar.init()
    }


    override fun onStart() {
        super.onStart()
        homePresenter?.onStart()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Blocks queued and countdown dialogs until onResume or onViewStateRestored clears it.
        isSaveState = true
    }


    override fun onStop() {
        super.onStop()
        homePresenter?.onStop()
    }

    override fun onPause() {
        LogUtil.i(TAG, "onPause")
        super.onPause()
        homePresenter?.onPause()
        // Re-arms the one-time ready check for the next resume or visible event.
        needReadyCheck = true

        EventTracker.getInstance().onPageEnd(null, "homepage_view")
    }


    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        isSaveState = false
    }


    override fun onVisible() {
        WalkUtils.check()
        homePresenter?.onVisible()
        LogUtil.i(TAG, "onVisible")
        // When refresh-on-visible is switched off, the reload, status bar, ad state and ready
        // check below are all skipped.
        if (!DialogSwitchUtils.canRefreshOnVisible()) {
            return
        }
        // The reload waits 800 ms and is dropped if the page became invalid in the meantime.
        MainThreadHandler.postDelayed(object : SafeRunnable {
            override fun run() {
                if (isPageInvalid()) {
                    return
                }
                loadPageData(2)
            }
        }, 800)

        applyImmersionBar()
        EventBus.getDefault().post(AdStateEvent(1, 0))
        if (needReadyCheck && isPageVisible) {
            needReadyCheck = false
            EventTracker.getInstance().onEvent(AppConfig, "homepg_ready") //主页面准备就绪
            // Unlike onResume, this path only tests the ready flag and does not set it. A replay
            // therefore needs the flag armed earlier, for example by openAtmWithdraw or a
            // hidden-page guide event.
            if (GuideMainUtils.guideFlag && GuideMainUtils.isGuideReadyFlag()) {
                GuideMainUtils.setGuideReadyFlag(false)
                MainThreadHandler.postDelayed(object : SafeRunnable {
                    override fun run() {
                        if (isPageInvalid()) {
                            return
                        }
                        EventBus.getDefault().post(MainGuideEvent(0, "页面重新可见时"))
                    }
                }, 500)
            }
        }
    }

    /**
     * The page counts as gone when the host is missing, finishing or destroyed, or when the
     * fragment is not added or is detached.
     */
    private fun isFinishedOrDetached(): Boolean {
        return (activity == null || activity!!.isFinishing || activity!!.isDestroyed || !isAdded || isDetached)
    }


    /**
     * 显示下一步引导流程
     */
    private fun showNextGuide() {
        if (activity == null || activity!!.isFinishing || activity!!.isDestroyed || !isAdded) {
            return
        }

        //提现引导
        if (DateUtils.hasRecordToday(47)) {
            showRandomTxDialog()
            return
        }

        val isFirstTxGuide = getMainUserInfo()?.data?.isFirst_tx_switch

        // Otherwise the first-withdraw switch picks the withdraw guide dialog over the
        // random-withdraw dialog.
        if (isFirstTxGuide == true) {
            showTxGuideDialog()
        } else {
            LogUtil.d("NewUserToAds ", "---提现引导弹窗，已引导---")
            showRandomTxDialog()
        }
    }

    private fun requestType(pageId: Long?, type: Int) {
        // Type 2 with a positive page id returns early. A null page id counts as 0.
        if (type == 2 && (pageId ?: 0L) > 0L) {
            LogUtil.e(TAG, "requestType REQUEST_AUTO")
            return
        }
        if (!HomeActivity.isForeground) {
        }
    }

    private fun showShowGoldDialog(from: String, msg: String = "运动界面弹窗") {
        // Queued with POSITION_HOME_MAIN, so dismissing it never triggers the interstitial.
        val notFinishing = (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed && isAdded && !isDetached
                && DialogSwitchUtils.canShowGoldResult())
        if (notFinishing) {
            val fragment = ShowGoldDialogFragment.newInstance()
            fragment.setData(
                from, RefreshHomeEvent.POSITION_HOME_MAIN, false, msg
            )
            enqueueDialog(fragment)
        }
    }

    /**
     * 刷新页面数据
     */
    override fun loadPageData(from: Int) {
        // The from argument is not used, and every caller reloads the same page data.
        LogUtil.i("HomeStepView", "loadPageData--fragment")
        homePresenter?.loadPageData()
    }

    private fun postGuideEvent() {
        if (isFinishedOrDetached()) {
            return
        }
        // The guide check is posted only while the page is alive and the guide flag is set.
        if (GuideMainUtils.guideFlag) {
            EventBus.getDefault().post(GuideCheckEvent(true))
        }
    }

    private fun showVideoAd(position: Int) {
        LogUtil.i(TAG, "--showVideoAd--调用激励视频")
        if (!DialogSwitchUtils.canShowVideoAd()) {
            return
        }

        // The ad scene is reset to 0 before loading. The callback is cleared, and the show call
        // uses 5000.
        AppConfig.setAdScene(0)
        val videoPresenter = AdPresenter.getInstance(activity)
        videoPresenter.loadAd(position, "", "")
        videoPresenter.setCallback(null)
        videoPresenter.showAd(5000, activity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshHomeEvent(event: RefreshHomeEvent?) {
        if (event == null) {
            return
        }
        LogUtil.e(TAG, "RefreshHomeEvent isVisible = $isPageVisible")
        // Reloads only for refresh events aimed at the main page while it is visible.
        if (event.isRefresh() && event.getPosition() == RefreshHomeEvent.POSITION_HOME_MAIN && isPageVisible) {
            loadPageData(2)
            LogUtil.e(TAG, "RefreshHomeEvent")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowCountDownDialogEvent(event: ShowCountDownDialogEvent?) {
        // Ignored after state is saved, because showing the dialog would commit a transaction.
        if (event != null && event.isShow() && !isSaveState) {
            showCountDownDialog(event.getResidueTime(), event.getType())
            LogUtil.e(TAG, "onShowCountDownDialogEvent")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeRewardVideoTaskEvent(event: HomeRewardVideoTaskEvent?) {
        if (event != null && event.getPosition() == HomeRewardVideoTaskEvent.POSITION_FLOW_REWARD_TASK) {
            // Events without a task id are logged and dropped.
            if (TextUtils.isEmpty(event.getTask())) {
                LogUtil.e(TAG, "Task rule id is null ")
                return
            }
            // A new model is built for each event. Only a successful reward request reloads the
            // page, and failures are logged.
            val rewardVideoModel = HomeRewardVideoModel(object : LoadDataCallback<RewardVideoBean> {
                override fun onLoadDataFail(errMsg: String, code: Int) {
                    LogUtil.e(TAG, "HomeRewardVideoModel onLoadDataFail ")
                }

                override fun onLoadDataSuccess(bean: RewardVideoBean?, code: Int) {
                    LogUtil.e(TAG, "HomeRewardVideoModel onLoadDataSuccess ")
                    loadPageData(2)
                }
            })
            // Type 1 requests the reward for the current user when a host exists. Type 2 reloads
            // right away. Other types only log.
            if (activity != null && event.getType() == 1) {
                rewardVideoModel.requestReward(UserManager.getInstance().getUserId(), event.getTask())
            }
            if (event.getType() == 2) {
                loadPageData(2)
            }
            LogUtil.e(TAG, "onHomeRewardVideoTaskEvent ")
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackHomeShowCpEvent(event: BackHomeCpEvent?) {
        if (isPageInvalid()) {
            return
        }
        // Shows the full-screen interstitial for id 1017 when the event asks for it.
        if (event != null && event.isShow() && getActivity() != null) {
            val presenter = InterFullSinglePresenter.getInstance(getActivity()!!)
            presenter.show(1017, getActivity()!!)
        }
    }

    /**
     * 展示运动界面领取弹窗
     */
    private fun showYunDongDialog(taskId: String, position: Int) {
        if (activity == null || activity!!.isFinishing || activity!!.isDestroyed || !isAdded) { // 页面被杀死后
            return
        }

        if (!DialogSwitchUtils.canShowGoldDialog()) {
            return
        }
        // Money-red events use the zero-threshold dialog with the task id. Every other position
        // uses the step red dialog. Both instances are created once and shown only when hidden.
        if (position == YunDongEvent.POSITION_MONEY_RED) {
            if (lmkHongbaoDialog == null) {
                lmkHongbaoDialog = NewLmkHongbaoDialogFragment.newInstance()
            }
            if (lmkHongbaoDialog != null && !lmkHongbaoDialog!!.isShowing()) {
                lmkHongbaoDialog!!.showWithTask(
                    childFragmentManager, "NewLmkHongbaoDialogFragment",
                    taskId,
                    position
                )
            }
        } else {

            if (yunDongRedDialog == null) {
                yunDongRedDialog = NewYunDongRedDialogFragment.newInstance()
                yunDongRedDialog?.show(
                    childFragmentManager,
                    "YunDongRedDialogFragment",
                    taskId,
                    position
                )
            } else if (!yunDongRedDialog!!.isShowing()) { //存在值，但是没显示过
                yunDongRedDialog!!.show(
                    childFragmentManager,
                    "YunDongRedDialogFragment",
                    taskId,
                    position
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowCp(event: CpShowEvent?) {
        if (event != null && event.isShow()) {
            // Clears the pending flag so the next showInsertAd loads a fresh ad instead of
            // skipping to the guide.
            cpAdPending = false
            showInsertAd()
        }
    }

    /**
     * 显示插屏广告
     */
    fun showInsertAd() {
        if (isFinishedOrDetached() || insertAdPresenter == null) {
            return
        }
        // While an earlier load is pending, calls skip the ad and go straight to the next guide.
        // Example: the sign dialog dismissal starts a load, and a later checkHomeGuide goes
        // directly to showNextGuide.
        if (cpAdPending) {
            showNextGuide()
            return
        }
        cpAdPending = true
        LogUtil.d("NewUserToAds ", "---显示插屏广告---")
        insertAdPresenter?.loadAd(activity, 1001)
        insertAdPresenter?.setAdListener(object : AdCloseCallback {
            override fun onAdClose() {
                // Close and error both continue the guide flow if active and then call
                // showNextGuide. Only a close logs the show count.
                if (GuideMainUtils.guideFlag) {
                    EventBus.getDefault().post(GuideCheckEvent(true))
                }
                EventTracker.getInstance().onEvent(AppConfig, "count_show_cp")
                showNextGuide()
            }

            override fun onAdError() {
                if (GuideMainUtils.guideFlag) {
                    EventBus.getDefault().post(GuideCheckEvent(true))
                }
                showNextGuide()
            }

            override fun onAdShow() {
            }
        })
    }


    /**
     * 监听百元提现流程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBaiYuanTKEvent(event: BaiYuanTKEvent?) {
        if (event == null || event.getData() == null) {
            return
        }
        showBaiYuanDialog(event.getData()!!)
        // The time toggles between unarmed (-1) and armed. The first event arms the 30-minute
        // re-check in onResume, and the next one disarms it. Example: armed at 10:00, resumed at
        // 10:40, the reload yields another event, which resets the time to -1.
        if (lastBaiYuanTime <= -1) {
            lastBaiYuanTime = System.currentTimeMillis()
        } else {
            lastBaiYuanTime = -1
        }
    }

    override fun showRandomTxRewardDialog() {
        // Built once. Its action opens InnerSplashActivity with KEY_FROM 10, and later calls
        // reshow the same popup when hidden.
        if (randomTxPopup == null) {
            val builder = XPopup.Builder(activity)
            val dialog = RandomTxGoldDialog(activity!!) {
                val intent = Intent(activity, InnerSplashActivity::class.java)
                intent.putExtra(InnerSplashActivity.KEY_FROM, 10)
                activity!!.startActivity(intent)
            }
            builder.asCustom(dialog)
            randomTxPopup = dialog
        }

        if (!randomTxPopup!!.isShow()) {
            randomTxPopup!!.show()
        }
    }

    override fun showSplashAd() {
        openSplashAd()
    }

    private fun openSplashAd() {
        val intent = Intent(activity, InnerSplashActivity::class.java)
        // Opens InnerSplashActivity with KEY_FROM 5.
        intent.putExtra(InnerSplashActivity.KEY_FROM, 5)
        startActivity(intent)
    }

    override fun showHelpDialog() {
        if (DialogSwitchUtils.canShowGuideDialog()) {
            if (helpDialog == null) {
                helpDialog = HelpDialogFragment.newInstance()
            }
            if (!helpDialog!!.isShowing()) {
                helpDialog!!.show(childFragmentManager, TAG)
            }
        }
    }

    override fun showSignInDialog() {
        val data = getMainUserInfo()?.data?.sign_data ?: return
        activity?.let {
            // Opens the sign-in dialog with the extra true flag. Only result 1 is handled, and it
            // opens the balance-withdraw page.
            GuideHomeHelper.getInstance(it).showSignInDialog(data, true) { black ->
                if (black == 1) openAtmWithdraw(false)
            }
        }
    }

    override fun goIdiomPage() {
        EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE))
    }

    override fun onShowRedPackAnswer() {
        showRedPackAnswerDialog()
    }

    override fun onInvisible() {
        LogUtil.i(TAG, "onInvisible")
        homePresenter?.onInvisible()
        needReadyCheck = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoneyWithDrawEvent(event: MoneyWithDrawEvent?) {
        if (event == null) {
            return
        }
        // 请求首页余额
        homePresenter?.loadWithdrawInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCalendarRemindSubsidyEvent(event: CalendarSubsidyEvent?) {
        if (event == null) {
            return
        }
        homePresenter?.loadGoldCollect()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        if (event == null || signInData == null) {
            return
        }
        // Only type 1051 reports, and only while signInData from checkSignDialog is still set.
        if (event.getType() == 1051) {
            finishSignInStep(1)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: GoldContinueEvent?) {
        if (event == null) {
            return
        }
        // The sign-in position reports step 2. The floating position requests the floating red
        // pack. The continue-task position reloads the task list.
        if (event.getPosition() == AnswerEvent.POSITION_SIGN_IN && signInData != null) {
            finishSignInStep(2)
            LogUtil.i(TAG, "sign")
        } else if (event.getPosition() == AnswerEvent.POSITION_FLOATING_HB) {
            showFloatingHb()
        } else if (event.getPosition() == AnswerEvent.POSITION_CONTINUE_TASK) {
            homePresenter?.loadTaskList()
        }
    }

    private fun finishSignInStep(position: Int) {
        // Reports once, then clears signInData so later continue events for the same sign-in are
        // ignored. Example: ContinueEvent 1051 reports 1, and a following sign-in
        // GoldContinueEvent finds null and does nothing.
        if (signInData != null && homePresenter != null) {
            homePresenter?.reportFlowCount(position)
            signInData = null
        }
    }

    override fun onCountDownResult(pageId: Long?, type: Int) {
        requestType(pageId, type)
    }

    override fun onGoldChanged(from: Int, msg: String) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLmkHongBaoDoubleEvent(event: LmkHongBaoDoubleEvent?) {
        if (event == null || TextUtils.isEmpty(event.getDid())) {
            return
        }
        homePresenter?.reportDevice(event.getDid())
    }

    override fun showRtaDialog(rtaBean: MainHeaderTaskBean?) {
        if (activity == null) {
            return
        }
        // The flag is true when jlsp_num is 1. A non-empty amount shows the success dialog, which
        // reloads on close. An empty amount reloads right away.
        HomeRtaWithdrawDialog.show2(activity!!,
            rtaBean?.getJlsp_num() == 1,
            { mMoney ->
                if (!TextUtils.isEmpty(mMoney)) {
                    NewWithdrawSuccessDialog.show(
                        activity!!,
                        mMoney,
                        4,
                        0
                    ) { loadPageData(2) }
                } else {
                    loadPageData(2)
                }
            }) { }
    }

    private fun withdraw() {
        if (hongBaoTxPresenter == null) {
            // The presenter and its callback are created once. Type 0 verifies the phone,
            // requesting READ_PHONE_STATE through permissionLauncher when it is missing. Type 1
            // shows guide 6 when forced withdraw is due and the balance is at least 0.01.
            hongBaoTxPresenter = HongBaoTxPresenter(activity!!) { type ->
                if (type == 0) {
                    val permissions = ArrayList<String>()
                    if (ContextCompat.checkSelfPermission(
                            activity!!, Manifest.permission.READ_PHONE_STATE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        permissions.add(Manifest.permission.READ_PHONE_STATE)
                    }
                    if (permissions.size == 0) {
                        hongBaoTxPresenter?.verifyPhone()
                    } else {
                        permissionLauncher?.launch(permissions.toTypedArray())
                    }
                } else if (type == 1) {
                    if (GuideMainUtils.shouldShowForceWithdrawGuide() && userMoney >= 0.01) {
                        val group = getView()?.findViewById<ViewGroup>(R.id.fragment_root)
                        if (group != null) {
                            GuideMainUtils.showGuide6(group, getActivity())
                        }
                    }
                }
            }
        }
        // Runs on every call and starts the flow that reports back through the callback above.
        hongBaoTxPresenter?.loadBindState()
    }

    override fun onGoldSuccess(bean: GoldBean?, msg: String) {
        if (isFinishedOrDetached()) {
            return
        }
        if (bean == null) {
            return
        }
        // Precedence picks the name: zero-threshold, then home step, then random gold, then the
        // default. onGoldCloseEvent compares these same strings.
        val task_name =
            if (bean.isLmkHongBao) "零门槛红包领取" else (if (bean.isHomeStep()) "计步领取" else if (bean.isRandomGold) "金币领取" else "运动界面弹窗")

        if (bean.isLmkHongBao) {
            userMoney = bean.user_money
            val mainUserInfoData = getMainUserInfo()?.data
            // With && binding tighter than ||, an immediate withdrawal needs either at least 0.01
            // with Alipay bound or at least 0.30 with WeChat bound. Example: 0.2 with only WeChat
            // bound shows the result dialog, whose listener calls withdraw.
            if (userMoney >= 0.01 && mainUserInfoData?.isBind_ali == true || userMoney >= 0.30 && mainUserInfoData?.isBind_wx == true) {
                withdraw()
            } else {
                showLmkGoldResult(bean, task_name)
            }
            LogUtil.i(TAG, "msg = $msg money = ${bean.money} | did = ${bean.did}")
        } else {
            val gold = bean.gold
            showShowGoldDialog("" + gold, task_name)
            LogUtil.i(TAG, "msg = $msg gold = $gold")
        }
        // Cleared after every reward, so the next ad answer opens a gold dialog instead of
        // claiming again.
        pendingAdGold = ""
    }

    override fun onGoldFail(errMsg: String) {
        LogUtil.i(TAG, "errMsg = $errMsg")
    }

    private fun showLmkGoldResult(bean: GoldBean?, task_name: String) {
        // The zero-threshold result bypasses the gold-result switch. A null bean returns before
        // queueing, and the dialog's listener starts withdraw.
        if (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed && isAdded && !isDetached) {

            //判断是否要弹窗再弹窗，否则不需要弹窗
            if (DialogSwitchUtils.canShowGoldResult() || task_name == "零门槛红包领取") {
                val fragment = NewLmkGoldResultDialogFragment.newInstance()
                fragment.setData(bean ?: return, RefreshHomeEvent.POSITION_HOME_MAIN, task_name)
                fragment.setListener {
                    withdraw()
                }
                enqueueDialog(fragment)
            }
        }
    }
}
