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
 * Binding for R.layout.fragment_answer_qy, the challenge (QY) idiom page: header (back, time left,
 * party-time bar partTimeProgress, lives in addLiveLay with lavTimeAcceleration, withdraw hint with
 * cgProgress), level list levelRv, lucky packet luckyPackIv with levelRateProgress and its tip
 * luckPacketTipsIv, the 9 x 9 board idiomRv, the key pad keyRv, the bottom buttons (answerSignIv,
 * adPassLay with adPassNumTv, lotteryLay with lotteryTipsLay, fastPassLay), the load-failure layer
 * loadFailLay, all in refreshLayout; animLayout takes the fly animations.
 */
public abstract class FragmentAnswerQyBinding extends ViewDataBinding {
  /**
   * Clicks call onClickAdPass(). Its countdown text is the separate bound view at index 15.
   */
  @NonNull
  public final android.widget.LinearLayout adPassLay;

  @NonNull
  public final android.widget.TextView adPassNumTv;

  /**
   * Made INVISIBLE rather than GONE while partTimeShow is true, so its space stays in the layout.
   */
  @NonNull
  public final android.widget.LinearLayout addLiveLay;

  @NonNull
  public final android.widget.FrameLayout animLayout;

  /**
   * Clicks call onClickSign().
   */
  @NonNull
  public final android.widget.ImageView answerSignIv;

  @NonNull
  public final android.widget.ProgressBar cgProgress;

  /**
   * Shown only while fastPassEnable is true; a null value counts as false.
   */
  @NonNull
  public final android.widget.LinearLayout fastPassLay;

  @NonNull
  public final android.widget.FrameLayout flTranslucent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView idiomRv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView keyRv;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavTimeAcceleration;

  /**
   * Shown and hidden together with luckyPackIv from showLevelRate. The binding sets no progress
   * value.
   */
  @NonNull
  public final android.widget.ProgressBar levelRateProgress;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView levelRv;

  /**
   * Clicks call onClickLoadAgain(). The binding never sets its visibility.
   */
  @NonNull
  public final android.widget.TextView loadFailLay;

  @NonNull
  public final android.widget.LinearLayout lotteryLay;

  /**
   * Its text comes from lotteryCountText.
   */
  @NonNull
  public final android.widget.TextView lotteryTipsLay;

  @NonNull
  public final android.widget.ImageView luckPacketTipsIv;

  @NonNull
  public final android.widget.ImageView luckyPackIv;

  /**
   * VISIBLE only while partTimeShow is true, and GONE otherwise.
   */
  @NonNull
  public final com.garrilix.answer.widget.AnswerPartProgressView partTimeProgress;

  /**
   * Index 0, the root of the layout.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * Read at each click; null turns all nine clicks into no-ops.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment mInClick;

  /**
   * Source of all twelve LiveData. With null, every flag reads false and every text is empty:
   * lives and time left are shown, while the party bar, lucky packet, fast pass and countdown are
   * hidden.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel mViewModel;

  protected FragmentAnswerQyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout adPassLay,
      android.widget.TextView adPassNumTv,
      android.widget.LinearLayout addLiveLay,
      android.widget.FrameLayout animLayout,
      android.widget.ImageView answerSignIv,
      android.widget.ProgressBar cgProgress,
      android.widget.LinearLayout fastPassLay,
      android.widget.FrameLayout flTranslucent,
      androidx.recyclerview.widget.RecyclerView idiomRv,
      androidx.recyclerview.widget.RecyclerView keyRv,
      com.airbnb.lottie.LottieAnimationView lavTimeAcceleration,
      android.widget.ProgressBar levelRateProgress,
      androidx.recyclerview.widget.RecyclerView levelRv,
      android.widget.TextView loadFailLay,
      android.widget.LinearLayout lotteryLay,
      android.widget.TextView lotteryTipsLay,
      android.widget.ImageView luckPacketTipsIv,
      android.widget.ImageView luckyPackIv,
      com.garrilix.answer.widget.AnswerPartProgressView partTimeProgress,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adPassLay = adPassLay;
    this.adPassNumTv = adPassNumTv;
    this.addLiveLay = addLiveLay;
    this.animLayout = animLayout;
    this.answerSignIv = answerSignIv;
    this.cgProgress = cgProgress;
    this.fastPassLay = fastPassLay;
    this.flTranslucent = flTranslucent;
    this.idiomRv = idiomRv;
    this.keyRv = keyRv;
    this.lavTimeAcceleration = lavTimeAcceleration;
    this.levelRateProgress = levelRateProgress;
    this.levelRv = levelRv;
    this.loadFailLay = loadFailLay;
    this.lotteryLay = lotteryLay;
    this.lotteryTipsLay = lotteryTipsLay;
    this.luckPacketTipsIv = luckPacketTipsIv;
    this.luckyPackIv = luckyPackIv;
    this.partTimeProgress = partTimeProgress;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setInClick(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment inClick);

  @Nullable
  public com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment getInClick() {
    return mInClick;
  }

  public abstract void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel viewModel);

  @Nullable
  public com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAnswerQyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent only lends its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerQyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnswerQyBinding>inflateInternal(inflater, R.layout.fragment_answer_qy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnswerQyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerQyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnswerQyBinding>inflateInternal(inflater, R.layout.fragment_answer_qy, null, false, component);
  }

  public static FragmentAnswerQyBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_answer_qy. If it is already bound, that
    // binding is returned.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerQyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of fragment_answer_qy.
    return (FragmentAnswerQyBinding)bind(component, view, R.layout.fragment_answer_qy);
  }
}
