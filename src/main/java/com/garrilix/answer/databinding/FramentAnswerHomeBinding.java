package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.answer.R;

/**
 * Binding for R.layout.frament_answer_home, the challenge home: the backdrop include, and in
 * swipeRefresh / scrollView the status strip include, the start button ivAnswerStart (id iv_start_up)
 * with the "1000 yuan" tip and the fly target answerTarget, tvNoticeInfo or the pass-progress include,
 * the rolling broadcast vfRollingInfo, the unclaimed-prize entry (lavUnWithdraw, grouped in
 * gpNoWithdraw), the task entry (lavTask, lavTaskLookup, lavTaskTakeAward), ivRedPacket and the rank entry.
 */
public abstract class FramentAnswerHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View answerTarget;

  @NonNull
  public final android.view.View flStatusBar;

  @NonNull
  public final androidx.constraintlayout.widget.Group gpNoWithdraw;

  @NonNull
  public final LayoutAnswerHomeBackgroundBinding includeBackground;

  @NonNull
  public final LayoutAnswerHomeTopBarBinding includeHomeTopBar;

  @NonNull
  public final LayoutAnswerPassProgressBarBinding includePassProgressBar;

  @NonNull
  public final android.widget.ImageView ivAnswerStart;

  @NonNull
  public final android.widget.ImageView ivRedPacket;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavTask;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavTaskLookup;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavTaskTakeAward;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavUnWithdraw;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final android.widget.TextView tvNoticeInfo;

  @NonNull
  public final android.widget.TextView tvThousandsYuanTip;

  @NonNull
  public final android.widget.ViewFlipper vfRollingInfo;

  /**
   * Read when the rank entry is clicked; null makes the click do nothing.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankClickHandler mRankClick;

  /**
   * A null value, or any status other than ERROR, keeps the failure line hidden.
   */
  @Bindable
  protected com.garrilix.common.network.ApiResponse<com.garrilix.common.bean.qcjb.AnswerHomeBean.Result> mHomeResult;

  /**
   * Includes arrive as their own bindings. gpNoWithdraw is a ConstraintLayout Group, so its
   * visibility applies to every view it references.
   */
  protected FramentAnswerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View answerTarget,
      android.view.View flStatusBar,
      androidx.constraintlayout.widget.Group gpNoWithdraw,
      LayoutAnswerHomeBackgroundBinding includeBackground,
      LayoutAnswerHomeTopBarBinding includeHomeTopBar,
      LayoutAnswerPassProgressBarBinding includePassProgressBar,
      android.widget.ImageView ivAnswerStart,
      android.widget.ImageView ivRedPacket,
      com.airbnb.lottie.LottieAnimationView lavTask,
      com.airbnb.lottie.LottieAnimationView lavTaskLookup,
      com.airbnb.lottie.LottieAnimationView lavTaskTakeAward,
      com.airbnb.lottie.LottieAnimationView lavUnWithdraw,
      androidx.core.widget.NestedScrollView scrollView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
      android.widget.TextView tvNoticeInfo,
      android.widget.TextView tvThousandsYuanTip,
      android.widget.ViewFlipper vfRollingInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerTarget = answerTarget;
    this.flStatusBar = flStatusBar;
    this.gpNoWithdraw = gpNoWithdraw;
    this.includeBackground = includeBackground;
    this.includeHomeTopBar = includeHomeTopBar;
    this.includePassProgressBar = includePassProgressBar;
    this.ivAnswerStart = ivAnswerStart;
    this.ivRedPacket = ivRedPacket;
    this.lavTask = lavTask;
    this.lavTaskLookup = lavTaskLookup;
    this.lavTaskTakeAward = lavTaskTakeAward;
    this.lavUnWithdraw = lavUnWithdraw;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.tvNoticeInfo = tvNoticeInfo;
    this.tvThousandsYuanTip = tvThousandsYuanTip;
    this.vfRollingInfo = vfRollingInfo;
  }

  /**
   * Marks the rankClick bit and requests a rebind. No view changes, since the click reads the
   * handler when it fires.
   */
  public abstract void setRankClick(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankClickHandler rankClick);

  @Nullable
  public com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankClickHandler getRankClick() {
    return mRankClick;
  }

  /**
   * Marks the homeResult bit. The failure line is recomputed on the next binding pass.
   */
  public abstract void setHomeResult(@Nullable com.garrilix.common.network.ApiResponse<com.garrilix.common.bean.qcjb.AnswerHomeBean.Result> homeResult);

  @Nullable
  public com.garrilix.common.network.ApiResponse<com.garrilix.common.bean.qcjb.AnswerHomeBean.Result> getHomeResult() {
    return mHomeResult;
  }

  /**
   * Uses the default DataBindingComponent. The root supplies layout params and, when attachToRoot
   * is true, receives the inflated view.
   */
  @NonNull
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FramentAnswerHomeBinding>inflateInternal(inflater, R.layout.frament_answer_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container.
   */
  @NonNull
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FramentAnswerHomeBinding>inflateInternal(inflater, R.layout.frament_answer_home, null, false, component);
  }

  /**
   * Passes the default DataBindingComponent to the deprecated overload below.
   */
  public static FramentAnswerHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FramentAnswerHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of frament_answer_home.
    return (FramentAnswerHomeBinding)bind(component, view, R.layout.frament_answer_home);
  }
}
