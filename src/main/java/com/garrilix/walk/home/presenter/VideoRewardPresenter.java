/*
 * Presenter for a video reward page that wires a reward view to four models. The reward model
 * fetches and reports reward status, the gold model fetches the gold amount for the reward dialog,
 * the daily-task model feeds withdraw-task checks, and the video model loads video data. Results
 * come back through anonymous callbacks, and most of them drop the result once the view is null or
 * the context is an Activity that is finishing or destroyed. rewardGoldData is shared state: a
 * gold load sets it, reportTaskResult reads its task id, and a reward fetch or a page reset clears
 * it. A lazily created static instance exists alongside the public constructor, and onDestroy
 * clears it.
 */
package com.garrilix.walk.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.bean.qcjb.DailyTaskResultBean;
import com.garrilix.common.bean.walk.DpRewardData;
import com.garrilix.common.bean.walk.DpRewardGoldData;
import com.garrilix.common.utils.DateUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.home.model.RewardModel;
import com.garrilix.walk.home.model.GoldModel;
import com.garrilix.walk.home.model.VideoModel;
import com.garrilix.walk.home.view.DpRewardView;
import com.garrilix.walk.utils.GoldFormatter;

import unnamed.AppConfigHolder;
import unnamed.Callback2;
import unnamed.DailyTaskModel;
import unnamed.EventTracker;
import unnamed.ModelCallback;
import unnamed.RewardCallback;
import unnamed.SpCache;
import unnamed.UserManager;
import unnamed.VideoListener;
import unnamed.VideoPageListener;

public class VideoRewardPresenter implements VideoPageListener {
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built object to other
     * threads.
     */
    private static volatile VideoRewardPresenter instance;
    private Context context;
    private DpRewardView view;
    private RewardModel rewardModel;
    /**
     * Set back to false by both reward callbacks, on success and on failure.
     */
    private boolean loading;
    private VideoModel videoModel;
    private GoldModel goldModel;
    /**
     * The most recent gold result; its task id is what reportTaskResult sends.
     */
    private DpRewardGoldData rewardGoldData;
    private DailyTaskModel taskModel;
    private RewardCallback rewardCallback;

    public VideoRewardPresenter(Context context) {
        this.context = context;
        view = new DpRewardView(context, this);
        // The view gets this presenter both as its owner and as its page callback, which reaches
        // the VideoPageListener methods below.
        view.setCallback(this);
        rewardModel = new RewardModel(new ModelCallback<DpRewardData>() {
            @Override
            public void onSuccess(DpRewardData result, String status) {
                // The flag is reset before the liveness check, so it clears even when the result
                // is then discarded.
                loading = false;
                if (view == null || isContextInvalid()) {
                    return;
                }
                hideLoading();
                // The cached gold data is cleared, so a later reportTaskResult sends nothing until
                // a new gold load succeeds.
                rewardGoldData = null;
                view.handleFetchSuccess(result, status);
                if (rewardCallback != null && result != null) {
                    rewardCallback.onGoldReady(GoldFormatter.format(result.getGold()));
                }
                // Status "1" stores today's date under KEY_DP_REWARD and shows a toast that the
                // day's reward task is done.
                if ("1".equals(status)) {
                    SpCache.INSTANCE.put("KEY_DP_REWARD", DateUtils.getCurrentDate());
                    ToastUtils.show("今天的奖励任务已完成！");
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                loading = false;
                if (view == null || isContextInvalid()) {
                    return;
                }
                view.onRewardFetchFailed(errorMsg);
            }
        });
        goldModel = new GoldModel(new ModelCallback<DpRewardGoldData>() {
            @Override
            public void onSuccess(DpRewardGoldData result, String status) {
                // The result is stored before the liveness check, so reportTaskResult can still
                // use its task id when the view is gone.
                rewardGoldData = result;
                if (view == null || isContextInvalid()) {
                    return;
                }
                if (rewardGoldData != null) {
                    view.showRewardDialog(rewardGoldData.getGold());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view == null || isContextInvalid()) {
                    return;
                }
                // On failure the earlier gold result, if there is one, is shown again, because
                // failure does not clear the field.
                if (rewardGoldData != null) {
                    view.showRewardDialog(rewardGoldData.getGold());
                }
            }
        });
        taskModel = new DailyTaskModel(new Callback2<DailyTaskResultBean.Result>() {
            @Override
            public void onFailure(String errorMsg, int what) {
            }

            @Override
            public void onSuccess(DailyTaskResultBean.Result result, int what) {
                if (view == null || isContextInvalid() || result == null) {
                    return;
                }
                view.checkWithdrawTask(result);
            }
        });
        videoModel = new VideoModel();
    }

    /**
     * A non-null context that is not an Activity always counts as valid; an Activity counts as
     * invalid once it is finishing or destroyed.
     */
    private boolean isContextInvalid() {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            return ((Activity) context).isFinishing() || ((Activity) context).isDestroyed();
        }
        return false;
    }

    /**
     * The outer unsynchronized check skips the lock after creation, and the inner check stops two
     * threads that both saw null from building two instances. The context is used only on the
     * first call; later calls return the existing instance whatever context they pass.
     */
    public static VideoRewardPresenter getInstance(Context context) {
        if (instance == null) {
            synchronized (VideoRewardPresenter.class) {
                if (instance == null) {
                    instance = new VideoRewardPresenter(context);
                }
            }
        }
        return instance;
    }

    public void reportTaskResult(boolean success) {
        String userId = UserManager.getInstance().getUserId();
        // A report needs a user id, a stored gold result and a non-empty task id, or nothing is
        // sent; success true sends "2" and false sends "1".
        if (rewardModel != null && rewardGoldData != null && !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(rewardGoldData.getTaskId())) {
            String taskId = rewardGoldData.getTaskId();
            rewardModel.reportTask(userId, taskId, success ? "2" : "1");
        }
    }

    public void setCallback(RewardCallback callback) {
        this.rewardCallback = callback;
    }

    public void refreshView() {
        if (view == null) {
            return;
        }
        view.setCircleProgress();
    }

    public void onVideoPageShow() {
        // Both page-show methods act only when the config red switch is not 1; this one tracks the
        // view event and hides the view.
        if (view != null && AppConfigHolder.config.getRedSwitch() != 1) {
            EventTracker.getInstance().trackView(null, "shipinpage_view");
            view.hideView();
        }
    }

    public void onVideoPageShowWithActivity(FragmentActivity activity) {
        // Same switch check as above, but it tracks a page event and shows the view inside the
        // given activity.
        if (view != null && AppConfigHolder.config.getRedSwitch() != 1) {
            EventTracker.getInstance().trackPage(null, "shipinpage_view");
            view.showView(activity);
        }
    }

    @Override
    public void onPageShow() {
        loadRewardGold();
    }

    /**
     * The view and three of the models are handed the same bundle; there is no null check, so the
     * constructor must have run.
     */
    public void onSaveState(Bundle savedInstanceState) {
        view.bindView(savedInstanceState);
        rewardModel.onSaveState(savedInstanceState);
        videoModel.onSaveState(savedInstanceState);
        goldModel.onSaveState(savedInstanceState);
    }

    @Override
    public void onPageReset() {
        // After a reset, reportTaskResult sends nothing until the next gold load succeeds.
        rewardGoldData = null;
    }

    public void loadVideoData(String adModel, String key) {
        String userId = UserManager.getInstance().getUserId();
        if (videoModel != null && !TextUtils.isEmpty(userId)) {
            videoModel.loadData(userId, adModel, key);
        }
    }

    public void hideLoading() {
        if (view == null) {
            return;
        }
        view.resetView();
    }

    public void loadRewardGold() {
        String userId = UserManager.getInstance().getUserId();
        // The load runs only with a non-empty user id and goes through goldModel, whose callback
        // stores the result and shows the reward dialog.
        if (rewardModel != null && !TextUtils.isEmpty(userId)) {
            goldModel.load(userId);
        }
    }

    public void setListener(VideoListener listener) {
        if (videoModel != null) {
            videoModel.setListener(listener);
        }
    }

    public void onDestroy() {
        if (view != null) {
            view.destroy();
        }
        if (rewardModel != null) {
            rewardModel.onDestroy();
        }
        if (videoModel != null) {
            videoModel.onDestroy();
        }
        if (goldModel != null) {
            goldModel.onDestroy();
        }
        // Clearing the static field makes the next getInstance build a new presenter.
        instance = null;
    }

    public void loadDailyTask() {
        if (taskModel != null) {
            taskModel.load();
        }
    }
}
