package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.AnswerIdiomThousandFragment;
import com.garrilix.answer.mvvm.viewmodel.AnswerIdiomThousandViewModel;
import com.garrilix.answer.widget.AnswerPartProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_answer_idiom_thousand; every view field is final and set once in
 * the constructor, so none is ever null after construction.
 */
public abstract class FragmentAnswerIdiomThousandBinding extends ViewDataBinding {
  /**
   * Bindable so the layout's expressions are re-evaluated when a new fragment is set through
   * setFragment.
   */
  @Bindable
  protected AnswerIdiomThousandFragment mFragment;

  /**
   * Bindable so the layout's expressions are re-evaluated when a new view model is set through
   * setViewModel.
   */
  @Bindable
  protected AnswerIdiomThousandViewModel mViewModel;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvIdiomGrid;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ShapeTextView stvReward;

  @NonNull
  public final FrameLayout flFull;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final LottieAnimationView lottieLayout;

  @NonNull
  public final View viewStatue;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ProgressBar pgLevel;

  @NonNull
  public final ImageView ivAdd2;

  @NonNull
  public final TextView tvCorrectWear;

  @NonNull
  public final AnswerPartProgressView tpgResProgress;

  @NonNull
  public final TextView tvResTitle;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final ProgressBar pgCorrect;

  /**
   * The constructor takes ivAvatar, guideline, ivBgTop and ivBgBottom but keeps no field for them,
   * so those views are reachable only through the root view, not through this binding.
   */
  protected FragmentAnswerIdiomThousandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer, ImageView ivBack, TextView tvTitle, ImageView ivAvatar,
      RecyclerView rvIdiomGrid, RecyclerView rvAnswer, TextView tvLevel, TextView tvTip, ImageView ivHelp,
      ImageView ivMenu, ShapeTextView stvReward, FrameLayout flFull, Guideline guideline, ImageView ivIcon,
      RecyclerView rvOptions, LottieAnimationView lottieLayout, View viewStatue, ImageView ivAdd,
      ProgressBar pgLevel, ImageView ivAdd2, TextView tvCorrectWear, AnswerPartProgressView tpgResProgress,
      TextView tvResTitle, ConstraintLayout clContainer, SmartRefreshLayout srlRefresh, ProgressBar pgCorrect,
      ImageView ivBgTop, ImageView ivBgBottom) {
    // The superclass must be initialised with the binding component, root and local field count
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.rvIdiomGrid = rvIdiomGrid;
    this.rvAnswer = rvAnswer;
    this.tvLevel = tvLevel;
    this.tvTip = tvTip;
    this.ivHelp = ivHelp;
    this.ivMenu = ivMenu;
    this.stvReward = stvReward;
    this.flFull = flFull;
    this.ivIcon = ivIcon;
    this.rvOptions = rvOptions;
    this.lottieLayout = lottieLayout;
    this.viewStatue = viewStatue;
    this.ivAdd = ivAdd;
    this.pgLevel = pgLevel;
    this.ivAdd2 = ivAdd2;
    this.tvCorrectWear = tvCorrectWear;
    this.tpgResProgress = tpgResProgress;
    this.tvResTitle = tvResTitle;
    this.clContainer = clContainer;
    this.srlRefresh = srlRefresh;
    this.pgCorrect = pgCorrect;
  }

  /**
   * Accepts null, which clears the view model the layout's expressions read from.
   */
  public abstract void setViewModel(@Nullable AnswerIdiomThousandViewModel viewModel);

  /**
   * Accepts null, which clears the fragment reference the layout's expressions read from.
   */
  public abstract void setFragment(@Nullable AnswerIdiomThousandFragment fragment);

  @NonNull
  public static FragmentAnswerIdiomThousandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; pass root with attachToRoot false to get
    // layout params without adding the view yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerIdiomThousandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnswerIdiomThousandBinding>inflateInternal(inflater, R.layout.fragment_answer_idiom_thousand, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnswerIdiomThousandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerIdiomThousandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return ViewDataBinding.<FragmentAnswerIdiomThousandBinding>inflateInternal(inflater, R.layout.fragment_answer_idiom_thousand, null, false, component);
  }

  public static FragmentAnswerIdiomThousandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerIdiomThousandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_answer_idiom_thousand; a view from
    // another layout does not yield this binding type.
    return (FragmentAnswerIdiomThousandBinding)bind(component, view, R.layout.fragment_answer_idiom_thousand);
  }
}
