/*
 * Floats a draggable reward widget over the current activity through WindowManager. Its circular
 * progress bar fills as setCircleProgress is called. When the bar reports the threshold through
 * onReward, the widget plays looping Lottie animations, and a tap then asks the page callback to
 * start the video flow. bindView must run first to inflate the view and start the orientation
 * listener; showView and hideView then attach and detach it for each activity, and destroy
 * releases it. Server results set isTaskDone and isTodayDone, which gate progress, clicks and
 * showing, while reward-dialog buttons route to several ad presenters.
 */
package com.garrilix.walk.home.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.ad.msdk.presenter.FullScreenPresenter;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.ad.msdk.presenter.RewardAdPresenter;
import com.garrilix.ad.msdk.presenter.AdPresenter;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.qcjb.DailyTaskResultBean;
import com.garrilix.common.bean.walk.DpRewardData;
import com.garrilix.common.event.AnswerEvent;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.utils.ScreenUtils;
import com.garrilix.common.utils.DateUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.walk.R;
import com.garrilix.walk.dialog.DpRewardDialogFragment;
import com.garrilix.walk.home.presenter.VideoRewardPresenter;
import com.garrilix.walk.widget.CustomCircleProgressBar;

import unnamed.VideoPageListener;
import unnamed.RewardDialogCallback;
import unnamed.LogUtil;
import unnamed.SpCache;
import com.garrilix.common.utils.ScreenUtils;
import unnamed.EventTracker;
import unnamed.AppConfigHolder;
import unnamed.RewardListener;

public class DpRewardView implements RewardListener, View.OnClickListener {
    private Context context;
    private RelativeLayout rootLayout;
    private View rootView;
    private ImageView redPacketImg;
    private LottieAnimationView animationView;
    private LottieAnimationView guideAnimationView;
    private CustomCircleProgressBar progressBar;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private FragmentActivity activity;
    /**
     * True once the progress bar has called onReward or the server reports the task done; while
     * true, setCircleProgress is ignored and taps go to the callback.
     */
    private boolean isTaskDone;
    private String gold;
    private String redAmount;
    /**
     * Passed to progressBar.setProgress on each setCircleProgress call; public and static, so
     * every instance shares it.
     */
    public static int addProgress = 6;
    /**
     * Set from the server's finish flag; while true, showView does nothing and taps only show a
     * toast.
     */
    private boolean isTodayDone;
    private DpRewardDialogFragment rewardDialog;
    private VideoRewardPresenter presenter;

    /**
     * Counts dialog closes since the last ad-button press or full-screen ad, so closes alternate
     * between the interstitial and the full-screen ad.
     */
    private int clickCount = 0;
    private Runnable moveRunnable;
    /**
     * Loop flag for the slide thread; hideView, removeView and reaching an edge clear it to stop
     * the loop.
     */
    private boolean isMoving;
    /**
     * Raw screen position at ACTION_DOWN; touchX/touchY hold the latest DOWN or MOVE position and
     * are compared with it to tell a drag from a tap.
     */
    private float downX, downY;
    private float touchX, touchY;
    /**
     * Window position left by the last slide; initWindowView reuses it when the widget is attached
     * again, for example after an activity switch.
     */
    private int lastX, lastY;
    private int screenWidth;
    /**
     * Horizontal pixels per slide tick: -80 moves toward the left edge, 80 toward the right.
     */
    private int moveStep;
    private ObjectAnimator rotateAnimator;
    /**
     * Last quadrant applied by rotateView, so the animation only runs when the quadrant changes.
     */
    private int rotation;
    private OrientationEventListener orientationListener;
    /**
     * 4dp inset applied on the top, left and right while the guide animation plays; resetView sets
     * it back to zero.
     */
    private int padding;

    /**
     * Only stores its arguments; no view exists until bindView inflates one.
     */
    public DpRewardView(Context context, VideoRewardPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    private VideoPageListener callback;

    /**
     * Adds the padding and loops the guide animation. resetView undoes both, and showGuide is
     * called from onReward and from initWindowView when the task is already done.
     */
    private void showGuide() {
        if (null == guideAnimationView) {
            return;
        }
        rootLayout.setPadding(padding, padding, padding, 0);
        guideAnimationView.setVisibility(View.VISIBLE);
        guideAnimationView.loop(true);
        guideAnimationView.setImageAssetsFolder("rewardguide");
        guideAnimationView.setAnimation("reward_guide.json");
        guideAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        guideAnimationView.playAnimation();
    }

    /**
     * Resets the cycle: clears isTaskDone and sets the bar maximum to the configured count times
     * 6, so a count of 5 gives 30.
     */
    private void updateMaxProgress() {
        if (null == progressBar) {
            return;
        }
        int maxProgress = AppConfigHolder.config.getRed_need_news_num() * 6;
        LogUtil.d("DpRewardView", "maxProgress = " + maxProgress);
        // A zero or negative configured count falls back to 6, so the bar always gets a positive
        // maximum.
        if (maxProgress <= 0) {
            maxProgress = 6;
        }
        isTaskDone = false;
        progressBar.setMaxProgress(maxProgress);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initWindowView() {
        // Acts as an "already attached" guard; hideView and removeView null windowManager, so the
        // next call attaches again.
        if (null != windowManager) {
            return;
        }
        screenWidth = ScreenUtils.getScreenWidth(context);
        layoutParams = new WindowManager.LayoutParams();
        // An Activity context uses the activity's own window with an application window type. Any
        // other context uses the system window service with an overlay type chosen by SDK level.
        if (context instanceof Activity) {
            windowManager = ((Activity) context).getWindowManager();
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        } else {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // Restores the last slide position. The first time it uses x 0 and y two thirds down the
        // screen, for example 1280 on a 1920 px screen.
        layoutParams.x = Math.max(lastX, 0);
        layoutParams.y = lastY > 0 ? lastY : ScreenUtils.getScreenHeight(context) * 2 / 3;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Measured up front with unspecified specs so the touch handler can center the view using
        // getMeasuredWidth/Height before any layout pass.
        rootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // A failed addView is logged and not rethrown, so the view can stay detached.
        try {
            Log.e("DpRewardView", "initView addView mRootLay mContext = " + context);
            windowManager.addView(rootView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DpRewardView", "initView addView Exception  e = " + e.getMessage());
        }

        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, final MotionEvent event) {
                // getRawX是触摸位置相对于屏幕的坐标，getX是相对于按钮的坐标
                float currentX = event.getRawX();
                float currentY = event.getRawY();

                // Every event recomputes the window position so the view is centered under the
                // finger, 25 px higher. The position is only applied once the drag passes the
                // threshold below.
                layoutParams.x = (int) event.getRawX() - rootView.getMeasuredWidth() / 2;
                layoutParams.y = (int) event.getRawY() - rootView.getMeasuredHeight() / 2 - 25;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchX = currentX;
                        touchY = currentY;
                        downX = currentX;
                        downY = currentY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touchX = currentX;
                        touchY = currentY;
                        // 20 px on either axis separates a drag from a tap; a 15 px wobble leaves
                        // the window where it was.
                        if (Math.abs(touchX - downX) > 20 || Math.abs(touchY - downY) > 20) {
                            if (!isViewAttached()) {
                                windowManager.addView(rootView, layoutParams);
                            }
                            windowManager.updateViewLayout(rootView, layoutParams);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Uses the last MOVE position, not the UP position. A drag ends with a
                        // slide toward the nearer edge, and returning false lets the view's own
                        // handling, including the click listener, still run.
                        boolean isClick = Math.abs(touchX - downX) < 20 && Math.abs(touchY - downY) < 20;
                        if (!isClick) {
                            slideToEdge((int) currentX);
                        }
                        break;
                }
                return false;
            }
        });

        rootView.setOnClickListener(this);

        // Covers attaching after the reward was already reached, such as after switching activity,
        // by replaying the animation and the guide.
        if (isTaskDone) {
            showAnimation();
            showGuide();
        }
    }

    /**
     * activity is only set in showView, so every ad and dialog method returns early until showView
     * has run.
     */
    private boolean isActivityInvalid() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Counter-rotates the widget against the device quadrant over 300 ms so it stays upright: 90
     * maps to -90f, 180 to 180f, 270 to 90f and anything else to 0f.
     */
    private void rotateView(int rotation) {
        if (null == rootView) {
            return;
        }
        if (this.rotation != rotation) {
            this.rotation = rotation;
            if (rotation == 90) {
                //屏幕逆时针旋转了90度
                rotateAnimator = ObjectAnimator.ofFloat(rootView, "rotation", -90f);
                rotateAnimator.setDuration(300);
                rotateAnimator.start();
            } else if (rotation == 180) {
                //屏幕旋转了180度
                rotateAnimator = ObjectAnimator.ofFloat(rootView, "rotation", 180f);
                rotateAnimator.setDuration(300);
                rotateAnimator.start();
            } else if (rotation == 270) {
                //屏幕逆时针旋转了270度
                rotateAnimator = ObjectAnimator.ofFloat(rootView, "rotation", 90f);
                rotateAnimator.setDuration(300);
                rotateAnimator.start();
            } else {
                //屏幕正常值 rotation: 0度
                rotateAnimator = ObjectAnimator.ofFloat(rootView, "rotation", 0f);
                rotateAnimator.setDuration(300);
                rotateAnimator.start();
            }
        }

    }

    private void showRewardVideoAd() {
        if (isActivityInvalid()) {
            return;
        }
        if (context instanceof Activity) {
            // Shown when the dialog's normal button is pressed.
            RewardAdPresenter.getInstance((Activity) context).showAd((Activity) context, 1050);
        }
    }

    private void showFullScreenAd() {
        if (isActivityInvalid()) {
            return;
        }
        // Shown on the second consecutive dialog close, after which the count restarts.
        FullScreenPresenter.Companion.getInstance((Activity) context).show(1016, null, (Activity) context);
    }

    private void showInterFullSingleAd() {
        if (isActivityInvalid()) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Shown on each dialog close that is not the second in a row.
            InterFullSinglePresenter.Companion.getInstance(activity).show(1069, activity);
        }
    }

    /**
     * Hides the red-packet image while the reward animation loops. When the animation ends it
     * shows the image again, hides the animation and resets the progress to 0.
     */
    private void showAnimation() {
        if (null == animationView) {
            return;
        }
        animationView.setVisibility(View.VISIBLE);
        animationView.loop(true);
        animationView.setImageAssetsFolder("dpreward");
        animationView.setAnimation("dp_reward.json");
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (null != redPacketImg) {
                    redPacketImg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                if (null != redPacketImg) {
                    redPacketImg.setVisibility(View.VISIBLE);
                }

                if (null != animationView) {
                    animationView.setVisibility(View.GONE);
                }

                if (null != progressBar) {
                    progressBar.setProgress(0);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animationView.playAnimation();
    }

    /**
     * Picks the direction from the release point against half the screen width. With a 1080 px
     * screen, a release at x 400 gives a step of -80.
     */
    private void slideToEdge(int rawX) {
        if (rawX < screenWidth / 2) {
            moveStep = -80;
        } else {
            moveStep = 80;
        }
        isMoving = true;
        // The runnable is built once and reused, but each call starts a new thread running it.
        if (null == moveRunnable) {
            moveRunnable = new Runnable() {
                @Override
                public void run() {
                    // Steps every 10 ms and clamps at 0 or screenWidth. Starting from x 500 it
                    // goes 420, 340, and so on down to 20, then clamps to 0 and stops on the
                    // seventh tick.
                    while (isMoving) {
                        layoutParams.x = layoutParams.x + moveStep;
                        if (layoutParams.x <= 0) {
                            layoutParams.x = 0;
                            isMoving = false;
                        } else if (layoutParams.x >= screenWidth) {
                            layoutParams.x = screenWidth;
                            isMoving = false;
                        }
                        if (null != rootView && null != windowManager) {
                            if (!isViewAttached()) {
                                windowManager.addView(rootView, layoutParams);
                            }
                            // The layout update is posted to the view's message queue instead of
                            // being applied directly on the slide thread.
                            rootView.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != windowManager && null != rootView && isViewAttached()) {
                                        windowManager.updateViewLayout(rootView, layoutParams);
                                    }
                                }
                            });
                            // Saved so a later initWindowView puts the widget back where the slide
                            // left it.
                            lastX = layoutParams.x;
                            lastY = layoutParams.y;
                            try {
                                Thread.sleep(10);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Leaves the loop if removeView or hideView cleared the view or the
                            // manager mid-slide.
                            break;
                        }
                    }
                }
            };
        }
        new Thread(moveRunnable).start();
    }

    /**
     * Shown when the dialog's double button is pressed. It loads with AnswerEvent.REWARD, clears
     * the presenter callback and then shows with 16000.
     */
    private void showDoubleRewardAd() {
        if (isActivityInvalid()) {
            return;
        }
        if (context instanceof Activity) {
            AdPresenter presenter = AdPresenter.getInstance((Activity) context);
            presenter.loadAd(AnswerEvent.REWARD, "", "");
            presenter.setCallback(null);
            presenter.showAd(16000, (Activity) context);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean isViewAttached() {
        if (null == rootView) {
            return false;
        }
        // isAttachedToWindow needs API 19, hence the KITKAT target annotation.
        return rootView.isAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        LogUtil.d("DpRewardView", "isTaskDone = " + isTaskDone + " isTodayDone = " + isTodayDone);
        // Checked first, so a finished day shows the toast even before the bar fills; before the
        // bar fills, a tap does nothing.
        if (isTodayDone) {
            ToastUtils.show("今天的奖励任务已完成！");
            return;
        }
        if (!isTaskDone) {
            return;
        }
        if (null != callback) {
            callback.onVideoClick();
        }
        EventTracker.getInstance().track(AppConfig.EVENT_PAGE, "vediopg_circle_click");
    }

    public void setCallback(VideoPageListener callback) {
        this.callback = callback;
    }

    /**
     * Ignored once isTaskDone is set, so progress pauses until updateMaxProgress or resetView
     * clears the flag.
     */
    public void setCircleProgress() {
        LogUtil.i("DpRewardView", "setCircleProgress  isTaskDone = " + isTaskDone + " addProgress = " + addProgress);
        if (null != progressBar && !isTaskDone) {
            progressBar.setProgress(addProgress);
        }
    }

    /**
     * Inflates with no parent because the view gets its own window. It registers this object as
     * the bar's reward listener, attaches the window, and starts the orientation listener that
     * drives rotateView.
     */
    public void bindView(Bundle savedInstanceState) {
        if (null == context) {
            return;
        }
        rootView = LayoutInflater.from(context).inflate(R.layout.game_add_gold_view, null);
        redPacketImg = rootView.findViewById(R.id.red_packet_img);
        animationView = rootView.findViewById(R.id.animation_view);
        guideAnimationView = rootView.findViewById(R.id.animation_guide);
        rootLayout = rootView.findViewById(R.id.games_add_gold_view);
        progressBar = rootView.findViewById(R.id.progressbar);
        padding = ScreenUtils.dp2px(context, 4);
        updateMaxProgress();
        progressBar.setRewardListener(this);
        isTaskDone = false;
        initWindowView();
        orientationListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                //orientation的取值范围为0--359，顺时针旋转一圈为359
                if (orientation == ORIENTATION_UNKNOWN) {
                    orientation = 0;
                }
                int degrees = 0;
                if (orientation > 315 || orientation < 45) {
                    //屏幕正常值 degrees: 0度
                } else if (orientation > 45 && orientation < 135) {
                    //屏幕逆时针旋转了90度
                    degrees = 90;
                } else if (orientation > 135 && orientation < 225) {
                    //屏幕旋转了180度
                    degrees = 180;
                } else if (orientation > 225 && orientation < 315) {
                    //屏幕逆时针旋转了270度
                    degrees = 270;
                }
                rotateView(degrees);
            }
        };
        // The listener is only enabled when the device can report orientation.
        if (orientationListener.canDetectOrientation()) {
            LogUtil.i("DpRewardView", "canDetectOrientation");
            orientationListener.enable();
        } else {
            LogUtil.i("DpRewardView", "Cannot detect orientation");
            orientationListener.disable();
        }
    }

    /**
     * Returns the widget to its start state: image visible, progress 0, both animations stopped
     * and padding removed. It does not recompute the maximum.
     */
    public void resetView() {
        isTaskDone = false;
        if (null != redPacketImg) {
            redPacketImg.setVisibility(View.VISIBLE);
        }
        if (null != progressBar) {
            progressBar.setProgress(0);
        }
        if (null != animationView) {
            animationView.setVisibility(View.GONE);
            animationView.loop(false);
            animationView.cancelAnimation();
        }
        if (null != guideAnimationView) {
            rootLayout.setPadding(0, 0, 0, 0);
            guideAnimationView.setVisibility(View.GONE);
            guideAnimationView.loop(false);
            guideAnimationView.cancelAnimation();
        }
    }

    /**
     * Called by the progress bar, which bindView registers this object with. It marks the task
     * done so taps start the video flow, and starts both animations.
     */
    @Override
    public void onReward() {
        LogUtil.d("DpRewardView", " isTaskDone = " + isTaskDone);
        isTaskDone = true;
        showGuide();
        showAnimation();
    }

    /**
     * Throttled by ClickUtils.canClick. The dialog is created once and reused, only shown when not
     * already showing, and its callback is replaced on every call.
     */
    public void showRewardDialog(String type) {
        if (isActivityInvalid()) {
            return;
        }
        if (!ClickUtils.canClick()) {
            return;
        }
        if (rewardDialog == null) {
            rewardDialog = DpRewardDialogFragment.newInstance();
            rewardDialog.show(activity.getSupportFragmentManager(), "RewardDialog", type);
        } else if (!rewardDialog.isShowing()) {
            rewardDialog.show(activity.getSupportFragmentManager(), "RewardDialog", type);
        }
        rewardDialog.setCallback(new RewardDialogCallback() {
            @Override
            public void onDoubleClick() {
                clickCount = 0;
                showDoubleRewardAd();
                EventTracker.getInstance().track(AppConfig.EVENT_PAGE, "spzqjl_double_click");
            }

            @Override
            public void onNormalClick() {
                clickCount = 0;
                showRewardVideoAd();
                EventTracker.getInstance().track(AppConfig.EVENT_PAGE, "spzqjl_normal_click");
            }

            // A close resets the widget, shows one of two ads by clickCount, and restarts the
            // cycle through updateMaxProgress, which clears isTaskDone, before notifying the page.
            @Override
            public void onCloseClick() {
                resetView();
                clickCount++;
                if (clickCount == 2) {
                    showFullScreenAd();
                    clickCount = 0;
                } else {
                    showInterFullSingleAd();
                }
                updateMaxProgress();
                if (callback != null) {
                    callback.onVideoClosed();
                }
            }
        });

    }

    /**
     * Only "done" changes state: the widget is hidden, marked done and today's date is stored
     * under KEY_DP_REWARD. Any other value is only logged.
     */
    public void handleTaskState(String ret) {
        if (isActivityInvalid()) {
            return;
        }
        if ("done".equals(ret)) {
            if (null != rootView) {
                rootView.setVisibility(View.GONE);
            }
            isTaskDone = true;
            SpCache.INSTANCE.putString("KEY_DP_REWARD", DateUtils.getCurrentDate());
            ToastUtils.show("今天的奖励任务已完成！");
        }
        Log.e("DpRewardView", "onFetchFail " + ret);
    }

    /**
     * Shows a toast when the withdrawal task has a positive finish count equal to its need count
     * and is_tx() is false, for example 3 of 3.
     */
    public void checkWithdrawTask(final DailyTaskResultBean.Result result) {
        if (result == null) {
            return;
        }
        DailyTaskResultBean.Result.Task tx = result.getZqrwtx();
        if (tx != null) {
            int finishNum = tx.getFinish_num();
            if (finishNum > 0 && finishNum == tx.getNeed_num() && !tx.is_tx()) {
                ToastUtils.show("恭喜完成提现任务！\n返回首页可领取提现奖励", false, true);
            }
        }

    }

    /**
     * On an activity change it detaches from the old window first and rebinds context, so
     * initWindowView picks the new activity's WindowManager. For the same activity, initWindowView
     * returns early if already attached.
     */
    public void showView(FragmentActivity activity) {
        Log.d("DpRewardView", "showView isTodayDone = " + isTodayDone + " activity = " + activity + " mPreActivity = " + this.activity);
        if (isTodayDone) {
            return;
        }
        try {
            if (!activity.equals(this.activity)) {
                hideView();
                this.activity = activity;

                this.context = activity;
            }
            initWindowView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the orientation sensor and any rotation animation, then removes the window view; a
     * failure in removal is only logged.
     */
    public void destroy() {
        if (null != orientationListener) {
            orientationListener.disable();
            orientationListener = null;
        }
        if (null != rotateAnimator) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        try {
            removeView();
            LogUtil.d("DpRewardView", "onDestroy removeView mRootLay ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the reward values and writes the server's red_need_news_num into the shared config
     * before updateMaxProgress, so the new maximum uses it. A finished day sets both done flags
     * and removes the widget.
     */
    public void handleFetchSuccess(DpRewardData data, String ret) {
        if (isActivityInvalid()) {
            return;
        }
        if (null == data) {
            return;
        }
        presenter.loadDailyTask();
        gold = data.getGold();
        redAmount = data.getRedAmount();
        isTaskDone = false;
        SpCache.INSTANCE.putBoolean("KEY_VIDEO_RED_JIANG_LI_FINISH", true);

        int redNeedNewsNum = data.getRedNeedNewsNum();
        AppConfigHolder.config.setRed_need_news_num(redNeedNewsNum);
        updateMaxProgress();
        if (data.isFinish()) {
            isTaskDone = true;
            isTodayDone = true;
            ToastUtils.show("今天的奖励任务已完成！");
            removeView();
        } else {
            isTodayDone = false;
        }
        Log.e("DpRewardView", "onFetchSuccess money = " + redAmount + " msg = " + gold + " isTodayDone = " + isTodayDone + " data.getRedNeedNewsNum() = " + redNeedNewsNum);
    }

    /**
     * Detaches the window but keeps rootView, so a later showView can attach the same view again.
     */
    public void hideView() {
        try {
            Log.e("DpRewardView", "hideView  mWindowManager = " + windowManager + " mRootView = " + rootView);
            isMoving = false;
            if (null != windowManager && null != rootView) {
                windowManager.removeViewImmediate(rootView);
                windowManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DpRewardView", "hideView Exception = " + e.getMessage());
        }
    }

    /**
     * Unlike hideView, it also drops rootView, and any exception from removal reaches the caller.
     */
    public void removeView() {
        isMoving = false;
        if (null != windowManager && null != rootView) {
            windowManager.removeViewImmediate(rootView);
            rootView = null;
            windowManager = null;
        }
    }
}
