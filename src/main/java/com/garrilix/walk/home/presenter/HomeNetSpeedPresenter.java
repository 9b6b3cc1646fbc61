/*
 * Drives the home screen by building a HomeStepView and several sub-presenters, then passing the
 * host's lifecycle calls and user actions on to them. The view and the speed, wallet, request and
 * task presenters get this object as their callback, so their results come back through onSuccess
 * and onError. The ad and reward models get the floating callback instead, so their results bypass
 * this class. A page load goes through speedPresenter.load; list data from it is handed to the
 * view, and a wallet refresh for the current user is then posted 300 ms later. Results that arrive
 * after the Activity is finishing or destroyed are dropped.
 */
package com.garrilix.walk.home.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrilix.common.bean.walk.FlowRewardBean;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;
import com.garrilix.common.bean.walk.SignRewardBean;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.home.model.AdModel;
import com.garrilix.walk.home.model.BalanceModel2;
import com.garrilix.walk.home.model.ConfigLoader;
import com.garrilix.walk.home.model.RequestPresenter;
import com.garrilix.walk.home.model.RewardPresenter;
import com.garrilix.walk.home.model.SpeedPresenter;
import com.garrilix.walk.home.model.TaskPresenter;
import com.garrilix.walk.home.model.WalletPresenter;
import com.garrilix.walk.home.view.HomeStepView;

import java.util.List;

import unnamed.ActionCallback;
import unnamed.Callback2;
import unnamed.CountdownCallback;
import unnamed.FloatingHbCallback;
import unnamed.ImageLoadTask;
import unnamed.LogUtil;
import unnamed.MainThreadHandler;
import unnamed.ResultCallback;
import unnamed.SpCache;
import unnamed.UserManager;

public class HomeNetSpeedPresenter implements ResultCallback<Object> {
    private HomeStepView netSpeedView;
    private Activity activity;
    private BalanceModel2 dataLoader;
    /**
     * Stays null until setTimer is called; until then startCountdown does nothing.
     */
    private CountdownCallback timer;
    private SpeedPresenter speedPresenter;
    private WalletPresenter walletPresenter;
    private RequestPresenter requestPresenter;
    private TaskPresenter taskPresenter;
    /**
     * Used only by reportSpeed; its results go to the floating callback, not to this presenter.
     */
    private AdModel statPresenter;
    private RewardPresenter rewardPresenter;

    /**
     * Static, so every instance shares it; it stays empty until loadPageData first stores the user
     * id that the page was loaded for.
     */
    public static String currentUserId = "";


    /**
     * The view and four presenters receive this as their ResultCallback; AdModel and
     * RewardPresenter receive floatingHbCallback instead.
     */
    public HomeNetSpeedPresenter(Activity activity, ActionCallback actionCallback,
                                 FloatingHbCallback floatingHbCallback) {
        this.activity = activity;
        this.netSpeedView = new HomeStepView(activity, this, actionCallback);
        this.speedPresenter = new SpeedPresenter(this);
        this.walletPresenter = new WalletPresenter(this);
        this.requestPresenter = new RequestPresenter(this);
        this.taskPresenter = new TaskPresenter(this);
        this.statPresenter = new AdModel(floatingHbCallback);
        ConfigLoader configLoader = new ConfigLoader();
        this.rewardPresenter = new RewardPresenter(floatingHbCallback);
    }

    /**
     * 判断 Activity 是否不可用（已销毁）
     *
     * @return true：Activity 不可用 , false：可用
     */
    private boolean isActivityUnusable() {
        if (activity == null)
            return true;
        // A null Activity counts as unusable too, so callbacks never touch the view once the host
        // is gone or going.
        return activity instanceof Activity &&
                (((Activity) activity).isFinishing() || (activity.isDestroyed()));
    }

    public void onCreate(Bundle savedInstanceState) {
        netSpeedView.onCreateView(savedInstanceState);
        speedPresenter.onCreate(savedInstanceState);
        walletPresenter.onCreate(savedInstanceState);
    }

    public void onPause() {
        if (netSpeedView != null) {
            netSpeedView.stopFloatingWidget();
        }
    }

    /**
     * 加载数据，失败时提示错误信息，成功后通知界面刷新
     */
    public void loadBalance() {
        // Built once with its own callback and reused, so later calls only trigger another load.
        if (dataLoader == null) {
            dataLoader = new BalanceModel2(new Callback2<Object>() {
                @Override
                public void onError(String errorMessage, int operation) {
                    // Load errors are shown as a toast whatever the Activity's state, unlike
                    // onError below.
                    ToastUtils.show(errorMessage);
                }

                @Override
                public void onSuccess(Object data, int operation) {
                    if (netSpeedView != null) {
                        netSpeedView.refreshBalance();
                    }
                }
            });
        }
        dataLoader.load();
    }

    public void onResume() {
        if (netSpeedView != null) {
            netSpeedView.onStart();
        }
    }

    public View getRootView() {
        if (netSpeedView != null) {
            return netSpeedView.getRootView();
        }
        return null;
    }

    public void onStop() {
        if (netSpeedView != null) {
            netSpeedView.onHide();
        }
    }

    public HomeStepView getNetSpeedView() {
        if (netSpeedView != null) {
            return netSpeedView;

        }
        return null;
    }


    public void setTimer(CountdownCallback timer) {
        this.timer = timer;
    }

    @Override
    public void onError(String errorMessage, int operation) {
        if (netSpeedView != null) {
            // Drops late errors that arrive after the screen has been closed.
            if (!isActivityUnusable()) {
                netSpeedView.showError(errorMessage);
            }
        }
    }


    /**
     * 显示任务列表
     *
     * @param tasks        任务列表
     * @param activityDesc 描述
     */
    public void showTaskList(List<MainHeaderTaskBean> tasks, String activityDesc) {
        if (netSpeedView == null) {
            return;
        }
        netSpeedView.updateTaskList(tasks);
    }


    public void onWithdraw(String amount) {
        if (rewardPresenter != null) {
            rewardPresenter.withdraw(amount);
        }
    }


    /**
     * 上报速度
     *
     * @param mSpeed
     */
    public void reportSpeed(String mSpeed) {
        String userId = UserManager.getInstance().getUserId();
        // Skips the report when no user id is set (null or empty).
        if (statPresenter != null && !TextUtils.isEmpty(userId)) {
            statPresenter.reportSpeed(userId, mSpeed);
        }
    }

    /**
     * 领取更新状态
     */
    public void refreshStatus() {
        if (activity == null || walletPresenter == null) {
            return;
        }
        // The id is read at call time, so it reflects the user who is logged in when the delayed
        // refresh runs.
        String userId = UserManager.getInstance().getUserId();
        walletPresenter.refresh(userId);
    }

    public void onDestroy() {
        if (netSpeedView != null) {
            netSpeedView.onPause();
        }
    }


    /**
     * 将界面传回来的时间设置给倒计时
     *
     * @param time         总时间
     * @param intervaltime 间隔时间
     */
    public void startCountdown(int time, int intervaltime) {
        if (timer != null) {
            // The total time is given in seconds and turned into milliseconds, e.g. 60 becomes
            // 60000; the long literal keeps the product from overflowing int. The interval is
            // passed through unchanged.
            timer.start(time * 1000L, intervaltime);
        }
    }

    public void reportRequestType(int requestType) {
        if (requestPresenter != null) {
            String userId = UserManager.getInstance().getUserId();
            // The type is sent as its decimal text, e.g. 3 becomes "3".
            requestPresenter.request(userId, "" + requestType);
        }
    }

    public void startTask() {
        if (rewardPresenter != null) {
            rewardPresenter.start();
        }
    }


    public void clearContent() {
        if (netSpeedView != null) {
            netSpeedView.onStop();
        }
    }


    /**
     * Tells the view onDestroy and pauses the speed, wallet and task presenters; resumePresenters
     * undoes this with the same members.
     */
    public void pausePresenters() {
        if (netSpeedView != null) {
            netSpeedView.onDestroy();
        }
        if (speedPresenter != null) {
            speedPresenter.pause();
        }
        if (walletPresenter != null) {
            walletPresenter.pause();
        }
        if (taskPresenter != null) {
            taskPresenter.pause();
        }
    }


    public void onResumeView() {
        if (netSpeedView != null) {
            netSpeedView.retryIfNeeded();
        }
    }

    public void showSignReward(SignRewardBean data) {
        if (netSpeedView != null) {
            netSpeedView.showSignReward(data);
        }
    }


    public void resumePresenters() {
        if (netSpeedView != null) {
            netSpeedView.onResume();
        }
        if (speedPresenter != null) {
            speedPresenter.resume();
        }
        if (walletPresenter != null) {
            walletPresenter.resume();
        }
        if (taskPresenter != null) {
            taskPresenter.resume();
        }
    }

    /**
     * 领取累计产出金币
     *
     * @param data
     */
    public void showFlowReward(FlowRewardBean data) {
        if (netSpeedView != null) {
            netSpeedView.showFlowReward(data);
        }
        // After the reward has been shown, the cached gold and count are set back to zero so the
        // next accumulation starts from nothing.
        SpCache spCache = SpCache.INSTANCE;
        spCache.putDouble("KEY_FLOW_REWARD_GOLD", 0.0);
        spCache.putLong("KEY_FLOW_COUNT", 0L);
    }


    public void loadPageData(int type) {
        if (activity == null || speedPresenter == null) {
            return;
        }
        LogUtil.i("HomeNetSpeedPresenter", "---loadPageData----- requestType = " + type);
        // Stored in the static field before loading, so other code can read which user the latest
        // page load was for.
        currentUserId = UserManager.getInstance().getUserId();
        // The result returns to this presenter through onSuccess or onError.
        speedPresenter.load(currentUserId, type);
    }

    @Override
    public void onSuccess(Object data, int operation) {
        if (netSpeedView == null) {
            return;
        }
        if (isActivityUnusable()) {
            return;
        }
        // Only List payloads reach the view; any other payload still schedules the status refresh
        // below.
        if (data instanceof List) {
            List list = (List) data;
            netSpeedView.showHomeData(list);
        }
        // Runs refreshStatus on the main thread 300 ms after the data has been shown.
        MainThreadHandler.postDelayed(new ImageLoadTask() {
            @Override
            public void run() {
                refreshStatus();
            }
        }, 300L);
    }

    /**
     * Progress updates are ignored.
     */
    public void onProgress(int progress, int operation) {

    }
}
