/*
 * Builds and drives the step tab's scrolling home list. onCreateView inflates the layout,
 * registers one binder per item class and asks the presenter for page data. The presenter answers
 * through showHomeData or showError, which replace the shared items list, switch the loading,
 * empty and refresh views, set up the floating widget and start countdown timers. Each timer ticks
 * every 1100 ms on its own thread, posts to the main thread, and decrements countdown fields
 * inside items before redrawing the changed rows. EventBus events refresh the gold shown in the
 * header and react to sign-in; onDestroy unregisters from EventBus and cancels the timers.
 */
package com.garrilix.walk.home.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.walk.ATMTaskInfo;
import com.garrilix.common.bean.walk.FlowRewardBean;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.common.bean.walk.HomeLotteryTask;
import com.garrilix.common.bean.walk.HomeMainUserDataBean;
import com.garrilix.common.bean.walk.HomeMainUserInfo;
import com.garrilix.common.bean.walk.HomeMeDivider;
import com.garrilix.common.bean.walk.HomeSignTask;
import com.garrilix.common.bean.walk.HomeSingleImageTask;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle;
import com.garrilix.common.bean.walk.HomeToolImageTask;
import com.garrilix.common.bean.walk.HomeUpdateFloatViewEvent;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;
import com.garrilix.common.bean.walk.SignRewardBean;
import com.garrilix.common.bean.walk.TabConfigEvent;
import com.garrilix.common.bean.walk.VideoTaskInfo;
import com.garrilix.common.event.AnswerEvent;
import com.garrilix.common.event.SignInEvent;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.home.presenter.HomeNetSpeedPresenter;
import com.garrilix.walk.home.view.binder.ATMTaskBinder;
import com.garrilix.walk.home.view.binder.HomeLotteryTaskBinder;
import com.garrilix.walk.home.view.binder.HomeTaskBinder;
import com.garrilix.walk.home.view.binder.HomeImageTaskBinder;
import com.garrilix.walk.home.view.binder.HomeTaskCategoryTitleBinder;
import com.garrilix.walk.home.view.binder.VideoTaskBinder;
import com.garrilix.walk.home.view.binder.HomeSingleImageTaskBinder;
import com.garrilix.walk.home.view.binder.HomeMeDividerBinder;
import com.garrilix.walk.home.view.binder.HomeToolImageTaskBinder;
import com.garrilix.walk.home.view.binder.HomeMainUserInfoBinder;
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity;
import com.garrilix.walk.widget.FloatingWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.LogUtil;
import unnamed.NumberUtils;
import unnamed.WeakHandler;
import unnamed.SpCache;
import unnamed.ActionCallback;
import unnamed.HomeTaskCallback;
import unnamed.FloatingHbCallback;
import unnamed.MainThreadHandler;
import unnamed.ImageLoadTask;

/**
 * 主页计步界面
 */
public class HomeStepView implements WeakHandler.MessageCallback, PullRefreshLayout.OnRefreshListener,
        FloatingHbCallback , HomeTaskCallback {
    /**
     * Uses this object as its message callback; onDestroy clears any pending messages and
     * callbacks before teardown.
     */
    private final WeakHandler handler = new WeakHandler(this);
    private String logTag = "HomeStepView";
    private RelativeLayout rootView;
    private PullRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    private XLinearLayoutManager layoutManager;
    /**
     * Backs the adapter and is shared with the timer tasks, which change its elements in place on
     * the main thread; showHomeData only accepts data whose element 0 is a HomeMainUserInfo.
     */
    private List<Object> items = new ArrayList<>();
    private ProgressBar loadingBar;
    private HomeNetSpeedPresenter presenter;
    private ActionCallback callback;
    private TextView emptyView;

    /**
     * Set by showError and cleared by showHomeData and retryIfNeeded, so a retry fetch happens
     * only after a failure that no success has followed.
     */
    private boolean needRetry;
    private FloatingWidget floatingWidget;

    /**
     * These flags are set by the matching start method so that repeated starts do not create a
     * second Timer for the same countdown.
     */
    private boolean videoCountdownStarted;
    private Timer videoTimer;
    private Timer stepTimer;
    /**
     * Header item from the last accepted showHomeData call; updateTaskList and getUserInfo work on
     * this same object.
     */
    private HomeMainUserInfo userInfo;
    private Timer taskTimer;

    private boolean taskCountdownStarted;
    private boolean stepCountdownStarted;

    private LinearLayout animationLayout;

    private final Activity activity;

    private Timer miscTimer;

    /**
     * Only stores its collaborators; no view exists until onCreateView inflates the layout.
     */
    public HomeStepView(Activity activity, HomeNetSpeedPresenter presenter, ActionCallback callback) {
        this.activity = activity;
        this.presenter = presenter;
        this.callback = callback;
    }

    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only while HomeActivity.currentTab is 0 and then passes null to onSignTaskUpdate.
     */
    private void reloadData() {
        if (HomeActivity.currentTab != 0) return;

        onSignTaskUpdate(null);
    }

    /**
     * Needs rootView, so it must run after inflation in onCreateView; the adapter chooses a binder
     * by the class of each item, so every class that showHomeData may receive is registered here.
     */
    private void initView() {
        adapter = new MultiTypeAdapter();
        adapter.register(HomeMainUserInfo.class, new HomeMainUserInfoBinder(this));
        adapter.register(HomeLotteryTask.class, new HomeLotteryTaskBinder());
        adapter.register(HomeSingleImageTask.class, new HomeSingleImageTaskBinder());
        adapter.register(HomeImageTask.class, new HomeImageTaskBinder());
        // The method reference makes clicks in tool image rows reach onVideoTaskClick, which
        // forwards them to the callback.
        adapter.register(HomeToolImageTask.class, new HomeToolImageTaskBinder(this::onVideoTaskClick));
        adapter.register(HomeMeDivider.class, new HomeMeDividerBinder());
        adapter.register(HomeTaskCategoryTitle.class, new HomeTaskCategoryTitleBinder());
        adapter.register(VideoTaskInfo.class, new VideoTaskBinder());
        adapter.register(ATMTaskInfo.class, new ATMTaskBinder());
        adapter.register(HomeTask.DataBean.ListBean.class,
                new HomeTaskBinder(AnswerEvent.TYPE_HOME, 0));

        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        loadingBar = rootView.findViewById(R.id.loading_bar);
        refreshLayout = rootView.findViewById(R.id.pull_refresh_layout);
        animationLayout = rootView.findViewById(R.id.animationLay);

        layoutManager = new XLinearLayoutManager(activity);
        layoutManager.setOrientation(XLinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, the once-per-tick notifyItemChanged calls from the countdown
        // timers redraw rows without the default change animation.
        recyclerView.setItemAnimator(null);

        recyclerView.setAdapter(adapter);


        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reload runs only when ClickUtils.canClick returns true, so fast repeated taps
                // on the empty view do not each start a request.
                if (ClickUtils.canClick()) {
                    reloadHome();
                }
            }
        });

        refreshLayout.setOnRefreshListener(this);
        floatingWidget = rootView.findViewById(R.id.floatingWidget);
        floatingWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onFloatingWidgetClick();
                }
            }
        });

        animationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visibility of this layout is set in showHomeData from isBaiYuanFinish; a tap
                // opens CashRedEnvelopeActivity.
                if (activity == null) return;
                Intent intent = new Intent(activity, CashRedEnvelopeActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * A null activity counts as finished; showHomeData checks this before it starts Glide on the
     * floating widget.
     */
    private boolean isActivityFinished() {
        if (activity == null) return true;
        if (activity instanceof Activity) {
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    private void hideLoading() {
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }

    /**
     * Sends page code 2, as reloadHome does, while a pull-to-refresh sends 1.
     */
    private void fetchHomeData() {
        if (this.presenter == null) return;
        presenter.loadPageData(2);
    }

    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (this.activity == null || handler == null) return;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldUpdateEvent(GoldUpdateEvent event) {
        // Ignores the event's content and reads the gold from SpCache key KEY_USER_GOLD, with "0"
        // as the default. It parses the value with NumberUtils.parseInt, writes it into the header
        // data and redraws only row 0.
        if (event == null || items == null || items.isEmpty()) return;
        Object o = items.get(0);
        if (o instanceof HomeMainUserInfo) {
            HomeMainUserDataBean userDataBean = ((HomeMainUserInfo) o).getData();
            if (userDataBean == null) return;
            String local_gold = SpCache.INSTANCE.getString("KEY_USER_GOLD", "0");
            int gold = NumberUtils.parseInt(local_gold);
            userDataBean.setGold(gold);
            if (adapter != null) {
                adapter.notifyItemChanged(0);
            }
        }
    }

    @Override
    public void onRefresh() {
        if (this.presenter == null) return;
        EventBus.getDefault().post(new TabConfigEvent());
        presenter.loadPageData(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignIn(SignInEvent event) {
        if (event == null) {
            return;
        }
        // Only a successful sign-in acts, and reloadData is deferred 200 ms through rootView. This
        // relies on onCreateView having inflated rootView, which holds because EventBus
        // registration also happens there.
        if (event.isSuccess()) {
            rootView.postDelayed(() -> reloadData(), 200);
        }
    }

    public void requestRefresh() {
        if (this.callback != null) {
            this.callback.requestRefresh();
        }
    }

    /**
     * Presenter success path. Example: with [HomeMainUserInfo, VideoTaskInfo(remain 30),
     * ListBean(countdown 0), ListBean(countdown 5)], the video countdown starts, the task
     * countdown starts because 5 > 1, and items is replaced. The step countdown also starts if
     * yundongRedTime > 1.
     */
    public void showHomeData(List<Object> homeDataList) {
        hideLoading();
        needRetry = false;

        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        // The adapter is null only before initView, so data that arrives that early is dropped
        // after the loading and refresh state is reset.
        if (adapter == null) return;

        if (homeDataList != null && !homeDataList.isEmpty()) {
            // If element 0 is not a header, the empty view is shown and the float update event is
            // posted; the current rows are left unchanged.
            if (homeDataList.get(0) == null ||
                    !(homeDataList.get(0) instanceof HomeMainUserInfo)) {
                showEmptyView();
                EventBus.getDefault().post(new HomeUpdateFloatViewEvent());
                return;
            }

            userInfo = (HomeMainUserInfo) homeDataList.get(0);
            HomeMainUserDataBean dataBean = userInfo.getData();
            // A header without data shows the empty view and returns without posting the float
            // event.
            if (dataBean == null) {
                showEmptyView();
                return;
            }

            if (floatingWidget != null && !isActivityFinished()) {
                String floatUrl = dataBean.getPfhbIcon();
                LogUtil.d(logTag, "floatUrl = " + floatUrl);
                // An empty icon URL stops the widget. Otherwise the widget is initialised, Glide
                // loads the URL with the app context and falls back to home_icon_piao on error,
                // and then the widget starts with an edge offset of 8.
                if (TextUtils.isEmpty(floatUrl)) {
                    floatingWidget.stop();
                    LogUtil.d(logTag, "floatingWidget stop ");
                } else {
                    floatingWidget.init();
                    Glide.with(AppConfig.appContext).load(floatUrl)
                            .error(R.mipmap.home_icon_piao)
                            .into(floatingWidget);
                    floatingWidget.setActivity(activity);
                    floatingWidget.setEdgeOffset(8);
                    floatingWidget.start();
                    LogUtil.d(logTag, "floatingWidget start ");
                }
            }

            // Only the first VideoTaskInfo after the header is checked, since the loop breaks
            // whether or not it starts the timer; remain_time must exceed 1.
            for (int i = 1; i < homeDataList.size(); i++) {
                Object o = homeDataList.get(i);
                if (o instanceof VideoTaskInfo) {
                    VideoTaskInfo videoTaskInfo = (VideoTaskInfo) o;
                    if (videoTaskInfo.getData() != null &&
                            videoTaskInfo.getData().getRemain_time() > 1) {
                        startVideoCountdown(); // 开启视频任务倒计时任务
                    }
                    break;
                }
            }

            // The first ListBean with a countdown above 1 starts the timer, and that single timer
            // then ticks every ListBean row.
            for (int i = 1; i < homeDataList.size(); i++) {
                Object o = homeDataList.get(i);
                if (o instanceof HomeTask.DataBean.ListBean) {
                    HomeTask.DataBean.ListBean listBean = (HomeTask.DataBean.ListBean) o;
                    if (listBean.getCountdown() > 1) {
                        startTaskCountdown(); // 开启其他任务倒计时任务
                        break;
                    }
                }
            }

            if (animationLayout != null) {
                if (dataBean.isBaiYuanFinish()) {
                    animationLayout.setVisibility(View.GONE);
                } else {
                    animationLayout.setVisibility(View.VISIBLE);
                }
            }

            hideEmptyView();

            // Refills the same list instance, so timer tasks that read items see the new rows;
            // setItems and notifyDataSetChanged then redraw the whole list.
            items.clear();
            items.addAll(homeDataList);
            adapter.setItems(items);
            adapter.notifyDataSetChanged();

            // 开启计步任务倒计时
            if (userInfo != null && userInfo.getData() != null &&
                    userInfo.getData().getYundongRedTime() > 1) {
                startStepCountdown();
            }

        } else {
            // Null or empty input keeps any rows already shown, and the empty view appears only
            // when the adapter has none; the float event is not posted on this path.
            if (adapter.getItems().isEmpty()) {
                showEmptyView();
            }
            return;
        }

        EventBus.getDefault().post(new HomeUpdateFloatViewEvent());
    }


    /**
     * signRewardBean must be non-null; its gold goes to the reward dialog with the flag true,
     * while showFlowReward passes false.
     */
    public void showSignReward(SignRewardBean signRewardBean) {
        LogUtil.e("NewUserToAds ", "---签到获得奖励，金币弹窗---");
        if (callback != null) {
            callback.showRewardDialog(signRewardBean.getGold(),true);
        }
    }

    public void onPause() {

    }

    public void onResume() {

    }

    public void onHide() {

    }

    public void onStop() {

    }

    public void onStart() {

    }

    @Override
    public void onSignTaskUpdate(HomeSignTask task) {

    }

    /**
     * Forwards the floating red-envelope click to the callback, if one is set.
     */
    @Override
    public void onFloatingClick() {
        if (callback != null) {
            callback.onFloatingClick();
        }
    }

    /**
     * Clears handler messages, undoes the EventBus registration made in onCreateView and cancels
     * each timer through its stop method.
     */
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        stopVideoCountdown();
        stopStepCountdown();
        stopMiscTimer();
        stopTaskTimer();
    }

    /**
     * Header task clicks coming from the user info binder are forwarded unchanged to the callback.
     */
    @Override
    public void onHeaderTaskClick(MainHeaderTaskBean headerTaskBean) {
        if (callback != null) {
            callback.onHeaderTaskClick(headerTaskBean);
        }
    }

    public void onVideoTaskClick() {
        if (callback != null) {
            callback.onVideoTaskClick();
        }
    }

    /**
     * cancel stops future runs, purge drops cancelled tasks from the queue, and nulling the field
     * makes later calls do nothing; the other stop methods follow the same pattern.
     */
    public void stopTaskTimer() {
        if (taskTimer != null) {
            taskTimer.cancel();
            taskTimer.purge();
            taskTimer = null;
        }
    }

    @Override
    public void onErrorMessage(String errMsg) {
        LogUtil.d(logTag, "errMsg = " + errMsg);
    }

    /**
     * Refetches only when the last result was an error; the flag is cleared first so that a second
     * call does nothing until showError sets it again.
     */
    public void retryIfNeeded(){
        if (!needRetry) return;
        needRetry = false;
        fetchHomeData();
    }

    public void stopFloatingWidget() {
        if (floatingWidget != null) {
            floatingWidget.stop();
        }
    }

    /**
     * The gold is converted to a string for the callback; a null goldBean is ignored.
     */
    @Override
    public void onGoldResult(GoldBean goldBean, String err) {
        if (callback != null && goldBean != null) {
            callback.updateGold(goldBean.getGold() + "");
        }
    }

    /**
     * userInfo is set only in showHomeData after the adapter check, so adapter is non-null here.
     * The step countdown starts if any task has times > 1.
     */
    public void updateTaskList(List<MainHeaderTaskBean> taskBeanList) {
        if (taskBeanList == null || userInfo == null) return;
        userInfo.setTaskBeanList(taskBeanList);
        adapter.notifyItemChanged(0);

        for (int i = 0; i < taskBeanList.size(); i++) {
            MainHeaderTaskBean taskBean = taskBeanList.get(i);
            if (taskBean != null && taskBean.getTimes() > 1) {
                startStepCountdown();
                return;
            }
        }
    }

    public HomeMainUserInfo getUserInfo() {
        return userInfo;
    }

    public View getRootView() {
        return rootView;
    }

    public void showFlowReward(FlowRewardBean flowRewardBean) {
        if (callback != null) {
            callback.showRewardDialog(flowRewardBean.getGold(),false);
        }
    }

    /**
     * Hides both the loading and empty views before requesting page code 2, so the empty view does
     * not stay visible during the request.
     */
    public void reloadHome() {
        hideLoading();
        hideEmptyView();
        if (this.presenter == null) return;
        this.presenter.loadPageData(2);
    }

    public void stopVideoCountdown() {
        if (videoTimer != null) {
            videoTimer.cancel();
            videoTimer.purge();
            videoTimer = null;
        }
    }

    public void stopStepCountdown() {
        if (stepTimer != null) {
            stepTimer.cancel();
            stepTimer.purge();
            stepTimer = null;
        }
    }

    /**
     * Marks a retry as needed, sets HomeActivity.currentTab back to 0 and stops the spinner. Rows
     * already shown stay visible, and the empty view appears only if there are none.
     */
    public void showError(String errorMsg) {
        LogUtil.e(logTag, errorMsg);
        needRetry = true;
        hideLoading();
        HomeActivity.currentTab = 0;

        if (this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(false);
        }

        if (adapter == null) return;

        if (adapter.getItems() != null && !adapter.getItems().isEmpty()) {
            hideEmptyView();
        } else {
            showEmptyView();
        }
    }

    /**
     * The Timer runs off the main thread with no delay and then every 1100 ms, and each tick posts
     * to the main thread so that items and the adapter are touched there. Every VideoTaskInfo
     * above 0 is decremented: remain_time 3 reaches 0 after three ticks, about 3.3 s, and then
     * stops changing.
     */
    public void startVideoCountdown() {
        if (this.videoCountdownStarted) return; // 避免同时启动视频任务倒计时任务
        LogUtil.e(logTag, "countdown== startTime");
        videoCountdownStarted = true;
        videoTimer = new Timer();
        videoTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                MainThreadHandler.post(new ImageLoadTask() {
                    @Override
                    public void run() {
                        if (adapter == null || items == null || items.isEmpty()) return;
                        for (int i = 0; i < items.size(); i++) {
                            Object object = items.get(i);
                            if (object == null || !(object instanceof VideoTaskInfo)) {
                                continue;
                            }
                            VideoTaskInfo videoTaskInfo = (VideoTaskInfo) object;
                            if (videoTaskInfo.getData() == null) {
                                continue;
                            }
                            int time = videoTaskInfo.getData().getRemain_time();
                            if (time > 0) {
                                time--;
                                videoTaskInfo.getData().setRemain_time(time);
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                });
            }
        }, 0, 1100);
    }

    /**
     * Same scheduling as the video timer, but it only scans HomeMainUserInfo rows and decrements
     * both the header task times and yundongRedTime.
     */
    public void startStepCountdown() {
        if (stepCountdownStarted) return;
        LogUtil.e(logTag, "countdown== startStepTime");
        stepCountdownStarted = true;
        stepTimer = new Timer();
        stepTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                MainThreadHandler.post(new ImageLoadTask() {
                    @Override
                    public void run() {
                        if (adapter == null || items == null || items.isEmpty()) return;
                        // The flag gathers changes across the scanned header rows, and the row is
                        // redrawn only after something was decremented.
                        boolean needNotify = false;
                        for (int i = 0; i < items.size(); i++) {
                            Object object = items.get(i);
                            if (object == null || !(object instanceof HomeMainUserInfo)) {
                                continue;
                            }
                            HomeMainUserInfo userInfo = (HomeMainUserInfo) object;
                            List<MainHeaderTaskBean> taskBeans = userInfo.getTaskBeanList();
                            if (taskBeans != null) {
                                for (int index = 0; index < taskBeans.size(); index++) {
                                    MainHeaderTaskBean headerTaskBean = taskBeans.get(index);
                                    if (headerTaskBean != null) {
                                        int time = headerTaskBean.getTimes();
                                        // Header task times decrement only while above 1, so 3
                                        // becomes 2 and then 1 and stays at 1, unlike the video
                                        // and task countdowns, which reach 0.
                                        if (time > 1) {
                                            time--;
                                            headerTaskBean.setTimes(time);
                                            needNotify = true;
                                        }
                                    }
                                }
                            }
                            // yundongRedTime also stops at 1: a value of 2 becomes 1 on the next
                            // tick and then stays unchanged.
                            if (userInfo.getData() != null && userInfo.getData().getYundongRedTime() > 1) {
                                int time = userInfo.getData().getYundongRedTime();
                                if (time > 1) {
                                    time--;
                                    userInfo.getData().setYundongRedTime(time);
                                    needNotify = true;
                                }
                            }
                            if (needNotify) {
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                });
            }
        }, 0, 1100);
    }

    /**
     * Does nothing without an activity. It registers for EventBus, inflates home_step_view with no
     * parent, wires the views, stores 1 under KEY_TO_MAIN_ACTIVITY, resets ClickUtils and starts
     * the first fetch; getRootView returns null until this has run.
     */
    public void onCreateView(Bundle savedInstanceState) {
        if (this.activity == null) return;
        EventBus.getDefault().register(this);
        this.rootView =
                (RelativeLayout) LayoutInflater.from(this.activity).inflate(R.layout.home_step_view, null);

        initView();
        SpCache.INSTANCE.putInt("KEY_TO_MAIN_ACTIVITY", 1);
        ClickUtils.reset();
        fetchHomeData();
    }

    public void stopMiscTimer() {
        if (miscTimer != null) {
            miscTimer.cancel();
            miscTimer.purge();
            miscTimer = null;
        }
    }

    /**
     * Decrements the countdown of every ListBean row above 0 once per 1100 ms tick on the main
     * thread. A countdown of 5 reaches 0 after five ticks, and each change redraws only that row.
     */
    public void startTaskCountdown() {
        if (taskCountdownStarted) return;
        LogUtil.e(logTag, "startTaskTime == startTime");
        taskCountdownStarted = true;
        taskTimer = new Timer();
        taskTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                MainThreadHandler.post(new ImageLoadTask() {
                    @Override
                    public void run() {
                        if (adapter == null || items == null || items.isEmpty()) return;
                        for (int i = 0; i < items.size(); i++) {
                            Object object = items.get(i);
                            if (object == null || !(object instanceof HomeTask.DataBean.ListBean)) {
                                continue;
                            }
                            HomeTask.DataBean.ListBean homeTask = (HomeTask.DataBean.ListBean) object;
                            int time = homeTask.getCountdown();
                            if (time > 0) {
                                time--;
                                homeTask.setCountdown(time);
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                });
            }
        }, 0, 1100);
    }
}
