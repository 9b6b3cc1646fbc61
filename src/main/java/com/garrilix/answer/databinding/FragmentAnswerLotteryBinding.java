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
 * Binding for R.layout.fragment_answer_lottery: the prize wheel (wheelView in cardView), the spin
 * button btnLottery with its video icon ivIcon, the feed ad in adContainer; its texts come from the
 * view model's buttonText, countText and todayText.
 */
public abstract class FragmentAnswerLotteryBinding extends ViewDataBinding {
  /**
   * Of these fields, only btnLottery is touched by the binding, and only for its click listener.
   * The rest are left to the code holding the binding.
   */
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.LinearLayout btnLottery;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cardView;

  @NonNull
  public final android.widget.FrameLayout flTranslucent;

  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final com.garrilix.common.widget.wheelsurfview.WheelSurfView wheelView;

  /**
   * Supplies the buttonText, countText and todayText LiveData. A null view model blanks all three
   * texts.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel mViewModel;

  /**
   * Receives goBack() and onLotteryClick(); null turns both clicks into no-ops.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment mClick;

  protected FragmentAnswerLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.LinearLayout btnLottery,
      com.google.android.material.card.MaterialCardView cardView,
      android.widget.FrameLayout flTranslucent,
      android.widget.ImageView ivIcon,
      com.garrilix.common.widget.wheelsurfview.WheelSurfView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnLottery = btnLottery;
    this.cardView = cardView;
    this.flTranslucent = flTranslucent;
    this.ivIcon = ivIcon;
    this.wheelView = wheelView;
  }

  public abstract void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel viewModel);

  @Nullable
  public com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment click);

  @Nullable
  public com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentAnswerLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent only lends its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnswerLotteryBinding>inflateInternal(inflater, R.layout.fragment_answer_lottery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnswerLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnswerLotteryBinding>inflateInternal(inflater, R.layout.fragment_answer_lottery, null, false, component);
  }

  public static FragmentAnswerLotteryBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_answer_lottery. If it is already bound,
    // that binding is returned.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerLotteryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of fragment_answer_lottery.
    return (FragmentAnswerLotteryBinding)bind(component, view, R.layout.fragment_answer_lottery);
  }
}
