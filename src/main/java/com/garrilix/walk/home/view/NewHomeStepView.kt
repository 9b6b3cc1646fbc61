/*
 * Drives the home step screen. It inflates a layout holding a pull-to-refresh list and registers a
 * MultiTypeAdapter binder for each item class. It then fills the list from what the presenter
 * hands to showUserInfo, whose first element must be a NewHomeMainUserInfo header. Three
 * CountdownTimer instances run blocks that decrement counters stored inside the list items and
 * redraw only the rows that changed. User actions are forwarded to the ActionCallback, and
 * EventBus guide and gold events arrive on the main thread. onCreate must run first because it
 * registers with EventBus, builds rootLayout and the adapter, and starts the first load; release
 * unregisters and stops the timers.
 */
package com.garrilix.walk.home.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeShowListTitleEvent
import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.HomeSingleImageTask
import com.garrilix.common.bean.walk.HomeTask.DataBean.ListBean
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.TabConfigEvent
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.common.event.AnswerEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.widget.PullRefreshLayout
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.walk.R
import com.garrilix.walk.dialog.NewWithdrawSuccessDialog
import com.garrilix.walk.dialog.TargetWithdrawDialog
import com.garrilix.walk.guide.GuideHomeHelper
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.presenter.NewHomeStepPresenter
import com.garrilix.walk.home.view.binder.ATMTaskBinder
import com.garrilix.walk.home.view.binder.DoubleTaskBinder
import com.garrilix.walk.home.view.binder.HomeImageTaskBinder
import com.garrilix.walk.home.view.binder.HomeLotteryTaskBinder
import com.garrilix.walk.home.view.binder.HomeMeDividerBinder
import com.garrilix.walk.home.view.binder.HomeSingleImageTaskBinder
import com.garrilix.walk.home.view.binder.ListTaskBinder as HomeTaskBinder
import com.garrilix.walk.home.view.binder.HomeToolImageTaskBinder
import com.garrilix.walk.home.view.binder.ListTaskBinder
import com.garrilix.walk.home.view.binder.NewMainStepItemViewBinder
import com.garrilix.walk.home.view.binder.SingleTaskBinder
import com.garrilix.walk.home.view.binder.TaskCategoryTitleBinder
import com.garrilix.walk.home.view.binder.VideoTaskBinder
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import com.garrilix.walk.utils.CountdownTimer
import com.garrilix.walk.widget.FloatingWidget
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigHolder
import unnamed.FloatingHbCallback
import unnamed.LogUtil
import unnamed.NumberUtils
import unnamed.SpCache
import unnamed.ActionCallback
import unnamed.EventTracker
import unnamed.StepViewCallback
import unnamed.setOnSingleClickListener
import java.util.ArrayList

/**
 * View half of the presenter pair for the home step page. Every view field stays null until
 * onCreate has inflated the layout and run initAdapter.
 */
class NewHomeStepView(
    private val activity: Activity,
    private val presenter: NewHomeStepPresenter,
    private val listener: ActionCallback
) : PullRefreshLayout.OnRefreshListener, FloatingHbCallback, StepViewCallback, View.OnTouchListener {

    private val logTag = "HomeStepView"

    //数据
    private var adapter: MultiTypeAdapter? = null
    /**
     * Single backing list handed to the adapter. The timer blocks change its elements in place, so
     * an index here is also the adapter position passed to notifyItemChanged.
     */
    private val items: MutableList<Any> = ArrayList()//多布局适配器填充数据
    /**
     * Header from the latest load whose first element was a NewHomeMainUserInfo. A later empty or
     * failed load keeps it.
     */
    private var userInfo: NewHomeMainUserInfo? = null

    //布局
    private var rootLayout: RelativeLayout? = null
    private var animationLayout: LinearLayout? = null// 百元新人奖励页提现功能引导
    private var layoutManager: XLinearLayoutManager? = null
    private var recyclerView: RecyclerView? = null
    private var refreshLayout: PullRefreshLayout? = null
    private var floatingWidget: FloatingWidget? = null//浮窗
    private var thousandsYuanWidget: FloatingWidget? = null//千元通过浮窗
    private var emptyView: TextView? = null
    private var loadingBar: ProgressBar? = null
    /**
     * Set by onLoadError and cleared by a successful showUserInfo or by resetLoadFlag.
     */
    private var loadFailed = false

    /**
     * Each run of the timer block walks every item and lowers remain_time by one on each
     * VideoTaskInfo that still has time, for example 3 to 2, redrawing only that row. With no
     * adapter or no items the run does nothing.
     */
    private fun startVideoCountdown() {
        videoTimer.start(0, 1100) { if (adapter == null || items.isEmpty()) return@start
            var i = 0
            val length = items.size
            while (i < length) {
                val item = items[i]
                if (item is VideoTaskInfo) {
                    if (item.data != null && item.data.remain_time > 0) {
                        item.data.remain_time -= 1
                        adapter!!.notifyItemChanged(i)
                    }
                }
                i++
            }
        }
    }

    private fun stopVideoCountdown() {
        videoTimer.stop()
    }

    /**
     * Declared after the functions that use it, but it is initialized during construction, so it
     * exists before any start call.
     */
    private val videoTimer: CountdownTimer = CountdownTimer()

    /**
     * Same walk as the video countdown, but over ListBean rows. A countdown of 5 becomes 4, and
     * rows at 0 or below are left untouched.
     */
    private fun startTaskCountdown() {
        taskTimer.start(0, 1100) { if (adapter == null || items.isEmpty()) return@start
            var i = 0
            val length = items.size
            while (i < length) {
                val bean = items[i]
                if (bean is ListBean) {
                    if (bean.countdown > 0) {
                        bean.countdown = (bean.countdown - 1)
                        adapter!!.notifyItemChanged(i)
                    }
                }
                i++
            }
        }
    }

    private fun stopTaskTimer() {
        taskTimer.stop()
    }

    private val taskTimer: CountdownTimer = CountdownTimer()

    /**
     * Asks GuideHomeHelper to show its guide, then updates the header. isShowGuideLmk becomes true
     * only when the main guide is not showing and the home guide is no longer needed; for example,
     * a showing main guide gives false. Row 0 is redrawn because the header sits there.
     */
    private fun refreshGuideState() {
        val instance: GuideHomeHelper = GuideHomeHelper.getInstance(activity)
        instance.showGuide()
        LogUtil.d(
            logTag,
            "GuideMainUtils.isGuideShowing()==" + GuideMainUtils.isGuideShowing() + ",GuideHomeHelper.isNeedShowHomeGuide()==" + GuideHomeHelper.shouldShowGuide()
        )
        if (userInfo != null && userInfo!!.data != null) {
            userInfo!!.data.isShowGuideLmk = !(GuideMainUtils.isGuideShowing() || GuideHomeHelper.shouldShowGuide())
        }

        if (adapter != null) {
            adapter!!.notifyItemChanged(0)
        }
    }

    private fun stopHbCountdown() {
        hbTimer.stop()
    }

    /**
     * For the header item, each run lowers every non-null taskBeanList entry's times and the
     * header's yundong_red_time, but only while a value is above 1. A value of 2 becomes 1 and
     * then stays at 1 instead of reaching 0.
     */
    private fun startHbCountdown() {
        hbTimer.start(0, 1100) {
            if (adapter == null || items.isEmpty()) return@start
            var i = 0
            val length = items.size
            // once set, stays set for the rest of this tick
            var update = false
            while (i < length) {
                val bean = items[i]
                if (bean is NewHomeMainUserInfo) {
                    if (bean.taskBeanList != null) {
                        val size = bean.taskBeanList.size
                        for (j in 0 until size) {
                            val listBean = bean.taskBeanList[j] ?: continue
                            if (listBean.times > 1) {
                                listBean.times -= 1
                                update = true
                            }
                        }
                    }

                    if (bean.data != null && bean.data.yundong_red_time > 1) {
                        bean.data.yundong_red_time -= 1
                        update = true
                    }

                    // The header row is notified once per run, however many of its counters
                    // changed.
                    if (update) {
                        adapter!!.notifyItemChanged(i)
                    }
                }
                i++
            }
        }
    }

    private val hbTimer: CountdownTimer = CountdownTimer()

    /**
     * Checked before widget setup so that nothing is attached to or loaded for an activity that is
     * finishing or destroyed.
     */
    private val isActivityGone: Boolean
        get() = activity.isFinishing || activity.isDestroyed

    /**
     * Registers one binder per item class. NewHomeDoubleTask gets a binder only when the activity
     * is a FragmentActivity, because DoubleTaskBinder takes one. The view lookups that follow read
     * from rootLayout, so onCreate must inflate it before this runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initAdapter() {
        adapter = MultiTypeAdapter()
        adapter!!.register(
            NewHomeMainUserInfo::class.java,
            NewMainStepItemViewBinder(activity, this)
        )
        adapter!!.register(HomeSingleImageTask::class.java, HomeSingleImageTaskBinder())
        adapter!!.register(NewHomeSingleTask::class.java, SingleTaskBinder())
        if (activity is FragmentActivity) {
            adapter!!.register(
                NewHomeDoubleTask::class.java,
                DoubleTaskBinder(activity)
            )
        }
        adapter!!.register(HomeLotteryTask::class.java, HomeLotteryTaskBinder())
        adapter!!.register(HomeImageTask::class.java, HomeImageTaskBinder())
        adapter!!.register(
            HomeToolImageTask::class.java,
            HomeToolImageTaskBinder {
                this.requestToolRefresh()
            }
        )
        adapter!!.register(HomeMeDivider::class.java, HomeMeDividerBinder())
        adapter!!.register(HomeTaskCategoryTitle::class.java, TaskCategoryTitleBinder())
        adapter!!.register(VideoTaskInfo::class.java, VideoTaskBinder())
        adapter!!.register(ATMTaskInfo::class.java, ATMTaskBinder())
        adapter!!.register(
            ListBean::class.java,
            ListTaskBinder(AnswerEvent.TYPE_HOME, 0)
        )
        recyclerView = rootLayout!!.findViewById(R.id.recycler_view)
        emptyView = rootLayout!!.findViewById(R.id.empty_view)
        loadingBar = rootLayout!!.findViewById(R.id.loading_bar)
        refreshLayout = rootLayout!!.findViewById(R.id.pull_refresh_layout)
        animationLayout = rootLayout!!.findViewById(R.id.animationLay) // 百元新人奖励页提现功能引导入口
        layoutManager = XLinearLayoutManager(activity)
        layoutManager!!.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.setLayoutManager(layoutManager)
        // With no item animator, the frequent notifyItemChanged calls from the timers redraw rows
        // without the default change animation.
        recyclerView?.setItemAnimator(null)
        recyclerView?.setAdapter(adapter)
        // onTouch uses this listener to hide the header guide on the first touch of the list.
        recyclerView?.setOnTouchListener(this)
        // Tapping the empty view reloads the page, but only when ClickUtils.canClick() returns
        // true.
        emptyView?.setOnClickListener(View.OnClickListener { v: View? ->
            if (ClickUtils.canClick()) {
                this.autoRefresh()
            }
        })
        refreshLayout?.setOnRefreshListener(this)
        // floatingWidget is assigned inside also, and the click handler is attached only when the
        // view was found.
        rootLayout!!.findViewById<FloatingWidget>(R.id.floatingWidget).also { floatingWidget = it }
            ?.setOnClickListener { v: View? ->
                listener.onFloatingClick()
            }
        animationLayout?.setOnClickListener { view: View? ->
            val intent = Intent(activity, CashRedEnvelopeActivity::class.java)
            activity.startActivity(intent)
        }


        thousandsYuanWidget = rootLayout?.findViewById(R.id.fw_thousands_yuan_pass);
        // Logs the click event and then asks the listener to show the step view.
        thousandsYuanWidget?.setOnSingleClickListener {
            EventTracker.getInstance().onEvent(AppConfig.appContext, "homepg_1000yuanicon_click")
            listener.onStepViewShow()
        }

    }

    private fun requestToolRefresh() {
        listener.onToolRefresh();
    }

    /**
     * Acts only when the presenter's pending type is 1, which showUserInfo sets when the guide is
     * deferred. When the config marks the rta target as reached, TargetWithdrawDialog is shown.
     * Its money callback opens NewWithdrawSuccessDialog, whose callback refreshes the guide, and
     * its other callback refreshes the guide directly. Otherwise the guide is refreshed at once.
     */
    fun checkRtaTarget() {
        //判断是否达标
        if (AppConfigHolder.config.isIs_rta_target) {
            if (presenter.getPendingType() == 1) {
                TargetWithdrawDialog.Companion.show(
                    activity,
                    { mMoney: String ->
                        NewWithdrawSuccessDialog.Companion.show(
                            activity,
                            mMoney,
                            4,
                            0
                        ) { _: Boolean -> refreshGuideState() }
                    },
                    { refreshGuideState() })
                // The pending type is reset right after the dialog is shown, not when it closes,
                // so a second call cannot open another dialog.
                presenter.setPendingType(-1)
            }
        } else {
            if (presenter.getPendingType() == 1) {
                refreshGuideState()
                presenter.setPendingType(-1)
            }
        }
    }

    /**
     * Every call hides the loading bar, clears loadFailed and stops the refresh spinner. A null or
     * empty list keeps the current items and shows the empty view only if the adapter holds
     * nothing. A list whose first element is not a header shows the empty view but leaves the old
     * items in the adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun showUserInfo(list: List<Any>?) {
        LogUtil.i(logTag, "showUserInfo----")
        hideLoadingBar()
        loadFailed = false
        if (refreshLayout != null) {
            refreshLayout!!.setRefreshing(false)
        }
        if (adapter != null) {
            if (list.isNullOrEmpty()) {
                //没有数据
                if (adapter!!.getItems().isEmpty()) {
                    showEmptyView()
                }
                return
            }

            // userInfo is replaced here even when the new header's data turns out to be null.
            if (list[0] is NewHomeMainUserInfo) {
                userInfo = list[0] as NewHomeMainUserInfo
                // A header without data shows the empty view and returns. That skips the widgets,
                // timers, item replacement and the captcha guide block below.
                val data: NewHomeMainUserInfo.NewHomeMainUserInfoDataBean = userInfo?.data ?: run {
                    //外层data未空，没有数据
                    showEmptyView()
                    return
                }

                // 浮窗数据
                if (floatingWidget != null && !isActivityGone) {
                    val floatUrl = data.pfhb_icon
                    LogUtil.i(logTag, "floatUrl = $floatUrl")
                    if (TextUtils.isEmpty(floatUrl)) {
                        //不需要显示浮窗
                        floatingWidget!!.stop()
                        LogUtil.i(logTag, "floatingWidget stop ")
                    } else {
                        //需要显示PFHbIcon浮窗
                        floatingWidget!!.init()
                        Glide.with(AppConfig.appContext)
                            .load(floatUrl)
                            .error(R.mipmap.home_icon_piao)
                            .into(floatingWidget!!)
                        floatingWidget!!.attach(activity)
                        floatingWidget!!.setDisplayMode(8)
                        floatingWidget!!.start()
                        LogUtil.i(logTag, "floatingWidget start ")
                    }
                }

                //千元通过弹窗
                if (!isActivityGone && thousandsYuanWidget != null) {
                    val cgpfrkIcon = data.cgpfrk_icon
                    if (TextUtils.isEmpty(cgpfrkIcon)) {
                        //不需要显示
                        thousandsYuanWidget?.stop();
                    } else {
                        EventTracker.getInstance().onEvent(AppConfig.appContext, "homepg_1000yuanicon_show")
                        rootLayout?.postDelayed({
                            loadThousandsIcon(cgpfrkIcon);
                        }, 800)
                    }
                }

                // needCountdown becomes true as soon as any ListBean follows the header, whatever
                // its countdown. For example, header, ListBean(0), ListBean(5) gives true and
                // starts the task timer at the second row, while header plus only video items
                // gives false.
                var needCountdown = false
                // Only the first VideoTaskInfo after the header decides whether the video timer
                // starts, and only if its remain_time is above 1. The timer block itself still
                // decrements every video row.
                for (i in 1 until list.size) {
                    val item = list[i]
                    if (item !is VideoTaskInfo) {
                        continue
                    }

                    if (item.data != null && item.data.remain_time > 1) {
                        startVideoCountdown()
                    }

                    break
                }

                for (i in 1 until list.size) {
                    val item = list[i]
                    if (item !is ListBean) {
                        continue
                    }

                    if (item.countdown > 1) {
                        startTaskCountdown()
                        needCountdown = true
                        break
                    } else {
                        needCountdown = true
                    }
                }

                EventBus.getDefault().post(HomeShowListTitleEvent(needCountdown))

                //百元新人奖励页提现功能引导
                animationLayout?.apply {
                    if (!data.isBaiyuan_guide) {
                        this.visibility = View.GONE
                    } else {
                        this.visibility = View.VISIBLE
                    }
                }

                // The same items instance is cleared and refilled, then handed to the adapter with
                // a full data-set refresh.
                hideEmptyView()
                items.clear()
                items.addAll(list)
                adapter?.setItems(items)
                adapter?.notifyDataSetChanged()

                // The red countdown starts only from yundong_red_time above 1. Header taskBeanList
                // times alone do not start it.
                if ((userInfo?.data?.yundong_red_time ?: 0) > 1) {
                    startHbCountdown()
                }
            } else {
                //没有数据
                showEmptyView()
            }
        }

        // Runs on the first call while the captcha is not yet passed, unless one of the early
        // returns above fired, and also when the adapter is null. If rta_is_tx is set or
        // zfb_rta_switch is off, the guide is shown now. Otherwise pending type 1 and the
        // presenter timer defer it to checkRtaTarget or resumeGuide.
        if(!presenter.isCaptchaPassed()){
            // 防作弊通过，显示引导
            presenter.setCaptchaPassed(true)
            if (AppConfigHolder.config.isRta_is_tx || !AppConfigHolder.config.isZfb_rta_switch) {
                // 没做rta或直接是目标
                refreshGuideState()
            } else {
                presenter.setPendingType(1)
                presenter.startTimer()
            }
        }
    }

    /**
     * The StepViewCallback overrides from here down only forward to the listener or log.
     */
    override fun onLoadFinished() {
        listener.onLoadComplete()
    }

    override fun onSignTask(task: HomeSignTask?) {
        listener.showSignInDialog()
    }

    override fun onHelpClick() {
        listener.showHelpDialog()
    }

    override fun onTaskItem(bean: MainHeaderTaskBean) {
        listener.onTaskClick(bean)
    }

    override fun onError(errMsg: String) {
        LogUtil.i(logTag, "errMsg = $errMsg")
    }

    /**
     * The gold value reaches the listener as a string built by concatenation.
     */
    override fun onGoldLoaded(goldBean: GoldBean, msg: String) {
        listener.onGoldShow("" + goldBean.getGold())
    }

    /**
     * Lifecycle hooks with empty bodies.
     */
    override fun onVisible() {}
    fun onHidden() {}
    fun onPause() {}
    fun onStart() {}
    fun onDetached() {}

    fun onFlowReward(data: FlowRewardBean) {
        listener.onGoldReceived(data.gold, false)
    }

    /**
     * 自动刷新
     */
    fun autoRefresh() {
        hideLoadingBar()
        hideEmptyView()
        NewMainStepItemViewBinder.lmkhbTaskIndex = -1

        LogUtil.i(logTag, "loadPageData--onAutoRefresh")
        presenter.loadPageData()
    }


    /**
     * Shows a deferred guide once, when the pending type is still 1, and then clears it to -1.
     */
    fun resumeGuide() {
        if (presenter.getPendingType() == 1) {
            refreshGuideState()
            presenter.setPendingType(-1)
        }
    }

    /**
     * Undoes the EventBus registration from onCreate and stops all three countdown timers.
     */
    override fun release() {
        EventBus.getDefault().unregister(this)
        stopVideoCountdown()
        stopHbCountdown()
        stopTaskTimer()
    }

    private fun hideEmptyView() {
        if (emptyView != null) {
            emptyView!!.visibility = View.GONE
        }
    }

    private fun showEmptyView() {
        if (emptyView != null) {
            emptyView!!.visibility = View.VISIBLE
        }
    }

    private fun hideLoadingBar() {
        if (loadingBar != null) {
            loadingBar!!.visibility = View.GONE
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        val view = LayoutInflater.from(activity).inflate(R.layout.new_home_step_view, null)
        // The cast assumes the layout's root element is a RelativeLayout; any other root throws
        // here.
        rootLayout = view as RelativeLayout
        initAdapter()
        SpCache.put("KEY_TO_MAIN_ACTIVITY", 1)
        ClickUtils.reset()
        LogUtil.i("HomeStepView", "loadPageData--onCreate")
        loadPageData()
    }

    override fun resetLoadFlag() {
        if (loadFailed) {
            loadFailed = false
        }
    }

    /**
     * Pull-to-refresh posts TabConfigEvent before reloading. Unlike autoRefresh and loadPageData,
     * it leaves lmkhbTaskIndex unchanged.
     */
    override fun onRefresh() {
        EventBus.getDefault().post(TabConfigEvent())
        LogUtil.i(logTag, "loadPageData--onRefresh")
        presenter.loadPageData()
    }

    private fun loadPageData() {
        NewMainStepItemViewBinder.lmkhbTaskIndex = -1
        presenter.loadPageData()
    }

    /**
     * Records the failure, stops both spinners and sets HomeActivity.refreshCount to 0. The empty
     * view appears only when nothing is displayed, so a failed refresh keeps showing the previous
     * list.
     */
    fun onLoadError(errMsg: String?) {
        LogUtil.d(logTag, errMsg)
        loadFailed = true
        hideLoadingBar()
        HomeActivity.refreshCount = 0

        if (refreshLayout != null) {
            refreshLayout!!.setRefreshing(false)
        }
        if (adapter != null) {
            if (adapter!!.getItems().isEmpty()) {
                showEmptyView()
            } else {
                hideEmptyView()
            }
        }
    }

    fun requestPageRefresh() {
        listener.onPageRefresh();
    }

    fun onSignReward(rewardBean: SignRewardBean) {
        LogUtil.d("NewUserToAds ", "---签到获得奖励，金币弹窗---")
        listener.onGoldReceived(rewardBean.gold, true)
    }

    /**
     * Collects the item views of ListBean rows that currently have a view holder, which means rows
     * that are laid out. position therefore counts those ListBean rows, not adapter positions:
     * with ListBean views at adapter positions 3 and 4, position 1 selects row 4. dataBean is the
     * last ListBean whose url contains "chengyu", and need_num falls back to 10.
     */
    private fun guideToCard(position: Int) {
        val viewList: MutableList<View> = ArrayList()
        var dataBean: ListBean? = null
        if (adapter != null) {
            var index = 0
            adapter!!.getItems().forEach {
                if (it is ListBean) {
                    if (it.url.contains("chengyu")) {
                        dataBean = it
                    }
                    val viewHolder = recyclerView?.findViewHolderForAdapterPosition(index)
                    if (viewHolder != null) {
                        viewList.add(viewHolder.itemView)
                    }
                }
                index += 1
            }
        }
        // A position beyond the collected views shows no guide.
        if (viewList.isNotEmpty() && position <= viewList.size - 1) {
            val view = viewList.get(position) as ViewGroup
            GuideMainUtils.showGuide7(
                view,
                activity as FragmentActivity,
                position,
                dataBean?.need_num ?: 10
            )
        }
    }

    /**
     * Returns early when firstPosition is 1, or when KEY_WALK_MAIN_GUIDE_IDIOM_7 is stored as
     * true, unless isShare is set. It needs an XLinearLayoutManager and a ListTaskBinder.lastIndex
     * other than -1. It scrolls that row to the top and, 350 ms later, runs guideToCard so the
     * scrolled rows have view holders when they are looked up.
     */
    fun scrollToPosition(
        firstPosition: Int,
        isShare: Boolean
    ) {
        if (firstPosition == 1 && !isShare) return
        if (SpCache.getBoolean("KEY_WALK_MAIN_GUIDE_IDIOM_7", false) && !isShare) {
            return
        }
        val linearLayoutManager: LinearLayoutManager? = if ((recyclerView?.layoutManager is XLinearLayoutManager)) {
            recyclerView?.layoutManager as XLinearLayoutManager
        } else {
            null
        }
        if (linearLayoutManager == null) {
            return
        }
        val pos = HomeTaskBinder.lastIndex;
        if (pos == -1) {
            return
        }
        // After the -1 check, Math.max clamps any other negative index to the first row.
        linearLayoutManager.scrollToPositionWithOffset(Math.max(0, pos), 0)
        recyclerView?.postDelayed({
            guideToCard(firstPosition)
        }, 350)
    }

    override fun getRootView(): View? {
        return rootLayout
    }

    fun onWithdrawInfo(withdrawMoneyInfo: HomeWithdrawMoneyInfo) {
        listener.onWithdrawInfo(withdrawMoneyInfo)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (userInfo != null
            && userInfo?.data?.isShowGuideLmk == true
        ) {
            userInfo!!.data.isShowGuideLmk = false
            if (adapter != null) {
                adapter!!.notifyItemChanged(0)
            }
        }
        return false
    }

    fun getUserInfo(): NewHomeMainUserInfo? {
        return userInfo;
    }

    fun stopFloatingWidget() {
        floatingWidget?.stop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideEvent(event: HomeGuideEvent?) {
        if (event == null) {
            return
        }
        // When the money force-withdraw guide starts at its guide index, the list scrolls back to
        // the header.
        if (event.position == GuideMainUtils.getGuideIndex(GuideMainUtils.GuideType.MONEY_FORCE_WITHDRAW_GUIDE) && event.status == HomeGuideEvent.Status.START) {
            recyclerView?.layoutManager?.scrollToPosition(0)
        }
    }

    /**
     * Copies the gold stored under KEY_USER_GOLD, parsed with NumberUtils.parseInt from a default
     * of "0", into the header data and redraws row 0. Nothing happens unless the first item is the
     * header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldUpdateEvent(event: GoldUpdateEvent?) {
        if (event == null) {
            return
        }
        if (items.isNotEmpty()) {
            val item = items[0]
            if (item is NewHomeMainUserInfo) {
                item.data?.gold = NumberUtils.parseInt(SpCache.getString("KEY_USER_GOLD", "0"))
                adapter?.notifyItemChanged(0)
            }
        }
    }

    /**
     * Repeats the floating-widget sequence for the second widget, with home_float_thousands_pass
     * as the error image. It is reached only through the delayed post in showUserInfo.
     */
    private fun loadThousandsIcon(floatUrl: String?) {
        thousandsYuanWidget?.let {
            it.init()
            Glide.with(AppConfig.appContext)
                .load(floatUrl)
                .error(R.mipmap.home_float_thousands_pass)
                .into(thousandsYuanWidget!!)
            it.attach(activity)
            it.setDisplayMode(8)
            it.start()
        }
    }

}
