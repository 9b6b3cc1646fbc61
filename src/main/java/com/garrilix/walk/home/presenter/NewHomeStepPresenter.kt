/*
 * Connects the home step fragment and its NewHomeStepView to a set of request models. Calls from
 * the fragment go to the models, most of them with the user's uid. Results come back through
 * onDataLoaded, and failures through onEventResult. Each result is matched by the int type or tag
 * of the model that sent it, then passed to the view, to the fragment, to EventBus, or to SpCache.
 * Models that pay out gold get wrapped FloatingHbCallbacks that set bean.type before forwarding to
 * goldListener: 0 for the daily reward, 1 for task rewards, and 2 for ecpm and device reports.
 */
package com.garrilix.walk.home.presenter

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.BaiYuanTKEvent
import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.VerifyResultEvent
import com.garrilix.common.event.LoginResultEvent
import com.garrilix.common.event.WithdrawResultEvent
import com.garrilix.common.utils.*
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.garrilix.walk.home.model.NewHomeStepModel
import com.garrilix.walk.home.model.AccountBindModel
import com.garrilix.walk.home.model.RequestByTypeModel
import com.garrilix.walk.home.model.TaskListModel
import com.garrilix.walk.home.model.DailyRewardModel
import com.garrilix.walk.home.model.AdModel
import com.garrilix.walk.home.model.FlowModel
import com.garrilix.walk.home.model.RewardPresenter
import com.garrilix.walk.home.model.BalanceModel
import com.garrilix.walk.home.model.EcpmModel
import com.garrilix.walk.home.model.NewWithdrawMoneyModel
import com.garrilix.walk.home.model.VerifyModel
import com.garrilix.walk.home.model.SignRemindSubsidyModel
import com.garrilix.walk.home.model.DeviceModel
import com.garrilix.walk.home.model.BaiYuanActivityModel
import com.garrilix.walk.home.model.TaskRuleModel
import com.garrilix.walk.home.model.WithdrawModel
import com.garrilix.walk.home.view.NewHomeStepView
import com.garrilix.walk.utils.GoldToastHelper

import unnamed.ResultCallback
import unnamed.EventCallback
import unnamed.CountdownCallback
import unnamed.LogUtil
import unnamed.HomeCallback
import unnamed.Callback2
import unnamed.SpCache
import unnamed.ActionCallback
import unnamed.FloatingHbCallback
import unnamed.BankModel
import unnamed.MainThreadHandler
import unnamed.SafeRunnable
import unnamed.RtaTargetChecker
import unnamed.RtaListener
import unnamed.UserManager

import org.greenrobot.eventbus.EventBus

class NewHomeStepPresenter(
    private val activity: Activity,
    private val fragment: NewHomeStepFragment,
    stepListener: ActionCallback,
    private val goldListener: FloatingHbCallback
) : ResultCallback<Any>, HomeCallback, EventCallback,
    RtaListener {
    /**
     * Read once, when the presenter is constructed, and then passed to every uid-based request
     * below.
     */
    private val uid: String = UserManager.getInstance().userId
    /**
     * The view gets this presenter as its callback, so view actions come back into methods such as
     * onTaskItem and getStepRootView.
     */
    val stepView: NewHomeStepView =
        NewHomeStepView(activity, this, stepListener)
    private val flowModel: FlowModel =
        FlowModel(this)
    private val taskListModel: TaskListModel =
        TaskListModel(this)
    private val stepModel: NewHomeStepModel =
        NewHomeStepModel(this)
    private val balanceModel: BalanceModel =
        BalanceModel(this)
    private val withdrawModel: NewWithdrawMoneyModel =
        NewWithdrawMoneyModel(this)
    private val verifyModel: VerifyModel =
        VerifyModel(this)
    private val loginModel: BankModel =
        BankModel(this)
    private val accountModel: AccountBindModel =
        AccountBindModel(this)
    private val goldCollectModel: SignRemindSubsidyModel =
        SignRemindSubsidyModel(this)
    private val baiYuanModel: BaiYuanActivityModel = BaiYuanActivityModel(this)
    /**
     * Passes goldListener through unwrapped, so gold from claimTask reaches it without a type
     * being set here.
     */
    private val taskModel: AdModel =
        AdModel(goldListener)
    private var rewardTaskModel: TaskRuleModel =
        TaskRuleModel(this)
    private var payModel: WithdrawModel =
        WithdrawModel(this)
    /**
     * Set by the caller and fed by the countdown branch of onDataLoaded in milliseconds. While it
     * is null, countdown results are dropped.
     */
    private var countdownCallback: CountdownCallback<Long>? = null
    /**
     * Starts at -1 and is only stored and returned by the setter and getter below. The presenter
     * itself never branches on it.
     */
    private var pendingType: Int = -1
    /**
     * Assigned only in this initializer. Together with rtaChecking, it drives startTimer and the
     * two RTA callbacks.
     */
    private var timerHelper: RtaTargetChecker? =
        RtaTargetChecker(this)
    private var rtaChecking: Boolean = false
    /**
     * Held for the caller through isCaptchaPassed and setCaptchaPassed. Captcha results from
     * verifyModel do not change it.
     */
    private var captchaPassed: Boolean = false
    /**
     * Gold from the daily reward is stamped with type 0 before it is forwarded.
     */
    private val dailyRewardModel: DailyRewardModel = DailyRewardModel(object :
        FloatingHbCallback {
        override fun onGoldReceived(bean: GoldBean?, msg: String?) {
            // A null bean is forwarded as it is, with the message.
            bean?.type = 0
            goldListener.onGoldReceived(bean, msg)
        }

        override fun onError2(errMsg: String?) {
            goldListener.onError2(errMsg)
        }
    })

    fun loadDailyReward() {
        dailyRewardModel.load()
    }

    override fun onPause() {
        stepView.onPause()
    }

    override fun onStart() {
        stepView.onStart()
    }

    override fun onDestroy() {
        stepView.release()
    }

    fun onVisible() {
        stepView.onVisible()
    }

    fun onStepViewClose() {
        stepView.onLoadFinished()
    }

    fun onStop() {
        stepView.onHidden()
    }

    fun onResume() {
        stepView.resetLoadFlag()
    }

    fun onInvisible() {
        stepView.stopFloatingWidget()
    }

    /**
     * Empty or null-like blank messages are skipped, so no empty toast appears.
     */
    override fun onMessage(errMsg: String) {
        if (!TextUtils.isEmpty(errMsg)) {
            ToastUtils.show(errMsg)
        }
    }

    fun requestVerify() {
        verifyModel.load()
    }

    /**
     * Shows the error and then reports a failed withdrawal to the fragment, with no result data.
     * It pairs with onWithdrawSuccess, which passes true and the result.
     */
    override fun onLoadError(errMsg: String) {
        ToastUtils.show(errMsg)
        fragment.onWithdrawResult(false, null)
    }

    override fun onWithdrawSuccess(data: WithdrawResult?) {
        fragment.onWithdrawResult(true, data)
    }

    /**
     * Passes account and name along unchecked, even when they are null.
     */
    fun bindAccount(account: String?, name: String?) {
        loginModel.bind(uid, account, name)
    }

    /**
     * Nothing is sent unless both values are non-empty. In that case no WithdrawResultEvent is
     * posted at all.
     */
    fun submitAccount(account: String?, name: String?) {
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(name)) {
            accountModel.submit(uid, account, name)
        }
    }

    fun loadPageData() {
        LogUtil.d("HomeStepView", "loadPageData--presenter")
        stepModel.loadPageData(uid)
    }

    fun loadTaskList() {
        taskListModel.load(uid)
    }

    override fun getStepRootView(): View? {
        return stepView.rootView
    }

    fun submitCaptcha(validate: String, captcha_id: String) {
        verifyModel.submit(validate, captcha_id)
    }

    fun loadWithdrawInfo() {
        withdrawModel.request()
    }

    override fun onViewStateRestore(savedInstanceState: Bundle?) {
        stepView.onCreate(savedInstanceState)
    }

    fun claimTask(taskId: String) {
        taskModel.claim(uid, taskId)
    }

    /**
     * Builds a new model for each call. Its result goes to callBack, not to onDataLoaded.
     */
    fun requestByType(type: String, callBack: Callback2<BaseRequestModel>) {
        RequestByTypeModel(callBack).request(type)
    }

    fun setPendingType(pendingType: Int) {
        this.pendingType = pendingType
    }

    fun getPendingType(): Int {
        return pendingType
    }

    fun setCountdownCallback(countdownCallback: CountdownCallback<Long>?) {
        this.countdownCallback = countdownCallback
    }

    /**
     * Gold from ecpm reports is stamped with type 2.
     */
    private val ecpmModel: EcpmModel = EcpmModel(object : FloatingHbCallback {
        override fun onGoldReceived(bean: GoldBean?, msg: String?) {
            bean?.type = 2
            goldListener.onGoldReceived(bean, msg)
        }

        override fun onError2(errMsg: String?) {
            goldListener.onError2(errMsg)
        }
    })

    fun reportEcpm(ecpm: String) {
        ecpmModel.report(ecpm)
    }

    fun reportFlowCount(count: Int) {
        // The count is sent as its decimal string, for example 12 becomes "12".
        flowModel.report(uid, "" + count)

    }

    override fun onTaskItem(bean: HomeTask.DataBean.ListBean?) {
        fragment.handleTaskClick(bean)
    }

    fun startTask(mListBean: HomeTask.DataBean.ListBean) {
        rewardTaskModel.loadTaskRule(mListBean)
    }

    fun claimTaskReward(taskId: String) {
        // taskRewardModel is declared further down. Property initializers run during construction,
        // before an outside caller can reach this method.
        taskRewardModel.claim(taskId)

    }

    fun loadGoldCollect() {
        goldCollectModel.loadSubsidy(uid)
    }

    /**
     * Gold from task-reward claims is stamped with type 1.
     */
    private val taskRewardModel: RewardPresenter = RewardPresenter(object :
        FloatingHbCallback {
        override fun onGoldReceived(bean: GoldBean?, msg: String?) {
            bean?.type = 1
            goldListener.onGoldReceived(bean, msg)
        }

        override fun onError2(errMsg: String?) {
            goldListener.onError2(errMsg)
        }
    })

    private fun isActivityGone(): Boolean {
        // True once the activity is finishing or destroyed, so onDataLoaded stops touching the
        // view.
        return (activity != null && activity.isFinishing) || activity.isDestroyed
    }

    /**
     * Checks the type against each model's type or tag in this order, and only the first match
     * runs. A type that matches none is ignored.
     */
    override fun onDataLoaded(data: Any?, type: Int) {
        if (isActivityGone()) {
            return
        }
        if (type == stepModel.loadType) {
            if (data is List<*>) {
                // Null entries are removed before the list reaches the view. Data of any other
                // type skips the view but still triggers the task list request.
                stepView.showUserInfo(data.filterNotNull())
            }
            // Each page-data result is followed, 300 ms later, by a task list request for the same
            // uid.
            MainThreadHandler.postDelayed(object : SafeRunnable {
                override fun run() {
                    loadTaskList()
                }
            }, 300L)

        } else if (type == stepModel.countdownType) {
            // Data must be an Int number of seconds. For example, 45 becomes 45000L.
            if (data != null) {
                // the server returns seconds, the countdown works in milliseconds
                countdownCallback?.onRequestType((data as Int) * 1000L, type)
            }
        } else if (type == taskListModel.requestType) {
            if (data != null && data is List<*>) {
                // Only MainHeaderTaskBean elements are kept. If getUserInfo() returns null, the
                // list is dropped.
                stepView.getUserInfo()?.taskBeanList = data.filterIsInstance<MainHeaderTaskBean>()
            }
        } else if (type == flowModel.signRewardType) {
            if (data != null && data is SignRewardBean) {
                stepView.onSignReward(data)
            }
        } else if (type == flowModel.flowRewardType) {
            if (data != null && data is FlowRewardBean) {
                stepView.onFlowReward(data)
                // After the reward is shown, the cached flow gold and flow count are reset to
                // zero.
                SpCache.putDouble("KEY_FLOW_REWARD_GOLD", 0.0)
                SpCache.putLong("KEY_FLOW_COUNT", 0L)
            }
        } else if (type == balanceModel.requestType) {
            // The balance payload is not read here. The result only asks the view to refresh the
            // page.
            stepView.requestPageRefresh()
        } else if (type == withdrawModel.requestType) {
            if (data != null && data is HomeWithdrawMoneyInfo) {
                stepView.onWithdrawInfo(data)
            }
        } else if (type == verifyModel.tag) {
            // Forwards the verification outcome from the bean through EventBus. captchaPassed
            // stays unchanged.
            if (data != null && data is YiDunVerifyBean) {
                EventBus.getDefault().post(VerifyResultEvent(data.isResult))
            }
        } else if (type == loginModel.tag) {
            // Logs whether the login response had no data. Only non-null data posts a success
            // event.
            Log.d("一键登录请求", (data == null).toString())
            if (data != null) {
                EventBus.getDefault().post(LoginResultEvent(true))
            }
        } else if (type == accountModel.tag) {
            if (data != null && data is WithdrawResult) {
                EventBus.getDefault().post(
                    WithdrawResultEvent().apply {
                        setWithdrawResult(data)
                        setResult(true)
                    }
                )
            }
        } else if (type == goldCollectModel.requestType) {
            if (data != null && data is GoldBean) {
                // Sets the sign tip on the cached user info, shows the gold amount, and stores the
                // user's new gold total as a string.
                stepView.getUserInfo()?.data?.sign_tips = true
                GoldToastHelper.show(activity, "恭喜获得${data.gold}金币补贴！")
                SpCache.putString("KEY_USER_GOLD", "${data.user_gold}")
            }
            // Posted on every result of this type, even when the data is not a GoldBean.
            EventBus.getDefault().post(GoldUpdateEvent())
        } else if (type == baiYuanModel.requestType) {
            if (data != null && data is BaiYuanListBean) {
                EventBus.getDefault().post(BaiYuanTKEvent(data))
            }
        }
    }

    fun loadBalance() {
        balanceModel.load()
    }

    /**
     * The bean is not read. Clearing rtaChecking lets startTimer run a new check later.
     */
    override fun onRtaTarget(rtaIsTargetBean: RtaIsTargetBean?) {
        rtaChecking = false

        stepView.checkRtaTarget()
    }

    /**
     * Only five request types are handled. Failures of any other model, such as withdrawModel or
     * taskListModel, are not reported from here.
     */
    override fun onEventResult(msg: String?, requestType: Int) {
        if (requestType == stepModel.loadType) {
            stepView.onLoadError(msg)
        } else if (requestType == balanceModel.requestType) {
            ToastUtils.show(msg)
        } else if (requestType == verifyModel.tag) {
            EventBus.getDefault().post(VerifyResultEvent(false))
        } else if (requestType == loginModel.tag) {
            EventBus.getDefault().post(LoginResultEvent(false).apply {
                // A null message becomes an empty string before the event is posted.
                this.message = msg ?: ""
            })
        } else if (requestType == accountModel.tag) {
            EventBus.getDefault().post(WithdrawResultEvent().apply {
                setResult(false)
                this.message = msg ?: ""
            })
        }
    }

    /**
     * rtaChecking is reset here, so after a failure, a later startTimer call can start a new
     * check.
     */
    override fun onRtaFailed(errMsg: String) {
        rtaChecking = false
        stepView.resumeGuide()
    }

    fun loadBaiYuanList() {
        baiYuanModel.loadActivity(uid)
    }

    /**
     * Arguments go to the withdraw model unchanged, and its results return through the callbacks
     * above.
     */
    fun startPay(pay_type: String, prepay: String, rule_id: String, money: String) {
        payModel.submitWithdraw(pay_type, prepay, rule_id, money)
    }

    // only one RTA check runs at a time
    fun startTimer() {
        // The flag stays set until onRtaTarget or onRtaFailed clears it, so repeated calls in the
        // meantime do nothing.
        if (rtaChecking)
            return
        rtaChecking = true
        timerHelper?.checkTarget()
    }

    fun isCaptchaPassed(): Boolean {
        return captchaPassed
    }

    fun setCaptchaPassed(captchaPassed: Boolean) {
        this.captchaPassed = captchaPassed
    }

    /**
     * Stamps type 2, the same as ecpmModel, so goldListener cannot tell these two sources apart by
     * type.
     */
    private var deviceModel = DeviceModel(object : FloatingHbCallback {
        override fun onGoldReceived(bean: GoldBean?, msg: String?) {
            bean?.type = 2
            goldListener.onGoldReceived(bean, msg)
        }

        override fun onError2(errMsg: String?) {
            goldListener.onError2(errMsg)
        }
    })

    /**
     * Sends the stored uid together with the given device id.
     */
    fun reportDevice(did: String) {
        deviceModel.report(uid, did)
    }
}
