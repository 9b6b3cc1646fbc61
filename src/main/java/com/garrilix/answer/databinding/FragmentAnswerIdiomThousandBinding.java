/*
 * Holds a data binding for the fragment_answer_idiom_thousand layout. It keeps final references to
 * the layout's views and two bindable variables, a fragment and a view model. Callers get an
 * instance through the static inflate or bind methods, which pass the layout id and a binding
 * component to ViewDataBinding. The views then reach the fields through the protected constructor.
 * setViewModel and setFragment are left abstract, so a subclass decides how values are stored and
 * pushed to the views, while the getters only read the protected fields.
 */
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

public abstract class FragmentAnswerIdiomThousandBinding extends ViewDataBinding {
  /**
   * Holds the value given through setFragment. It stays null until a subclass assigns it, and
   * getFragment returns it as is.
   */
  @Bindable
  protected AnswerIdiomThousandFragment mFragment;

  /**
   * Holds the value given through setViewModel and is read back by getViewModel. It is null before
   * any assignment.
   */
  @Bindable
  protected AnswerIdiomThousandViewModel mViewModel;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final RecyclerView answerLLy;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ShapeTextView tipText;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final RecyclerView recyclerThree;

  @NonNull
  public final LottieAnimationView lavTimeAcceleration;

  @NonNull
  public final View loadErrorLay;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ProgressBar progressOne;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final AnswerPartProgressView partProgressView;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ProgressBar progressTwo;

  /**
   * Receives each view and copies it into a field, for example flContainer into frameContainer and
   * ivBack into imageOne. Several parameters share a type, so arguments must come in exactly this
   * order or a view lands in the wrong field without any compile error.
   */
  protected FragmentAnswerIdiomThousandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer, ImageView ivBack, TextView tvTitle, ImageView ivAvatar,
      RecyclerView rvIdiomGrid, RecyclerView rvAnswer, TextView tvLevel, TextView tvTip, ImageView ivHelp,
      ImageView ivMenu, ShapeTextView stvReward, FrameLayout flFull, Guideline guideline, ImageView ivIcon,
      RecyclerView rvOptions, LottieAnimationView lottieLayout, View viewStatue, ImageView ivAdd,
      ProgressBar pgLevel, ImageView ivAdd2, TextView tvCorrectWear, AnswerPartProgressView tpgResProgress,
      TextView tvResTitle, ConstraintLayout clContainer, SmartRefreshLayout srlRefresh, ProgressBar pgCorrect,
      ImageView ivBgTop, ImageView ivBgBottom) {
    // The superclass needs the binding component, the root view and the number of locally observed
    // fields before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = flContainer;
    this.imageOne = ivBack;
    this.textOne = tvTitle;
    this.answerLLy = rvIdiomGrid;
    this.recyclerTwo = rvAnswer;
    this.textThree = tvLevel;
    this.textTwo = tvTip;
    this.imageTwo = ivHelp;
    this.imageThree = ivMenu;
    this.tipText = stvReward;
    this.flTranslucent = flFull;
    this.imageFour = ivIcon;
    this.recyclerThree = rvOptions;
    this.lavTimeAcceleration = lottieLayout;
    this.loadErrorLay = viewStatue;
    this.imageFive = ivAdd;
    this.progressOne = pgLevel;
    this.imageSix = ivAdd2;
    this.textFour = tvCorrectWear;
    this.partProgressView = tpgResProgress;
    this.textFive = tvResTitle;
    this.contentLayout = clContainer;
    this.refreshLayout = srlRefresh;
    this.progressTwo = pgCorrect;
  }

  /**
   * Abstract because getViewModel only reads mViewModel. An implementation that never writes that
   * field leaves the getter returning null.
   */
  public abstract void setViewModel(@Nullable AnswerIdiomThousandViewModel viewModel);

  public abstract void setFragment(@Nullable AnswerIdiomThousandFragment fragment);

  @Nullable
  public AnswerIdiomThousandViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public AnswerIdiomThousandFragment getFragment() {
    return mFragment;
  }

  /**
   * Entry point that supplies DataBindingUtil's default component, so callers need none. With a
   * non-null root and attachToRoot true, the inflated view is added to root.
   */
  @NonNull
  public static FragmentAnswerIdiomThousandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerIdiomThousandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_answer_idiom_thousand under the given parent and
    // returns the binding already typed as this class.
    return ViewDataBinding.<FragmentAnswerIdiomThousandBinding>inflateInternal(inflater, R.layout.fragment_answer_idiom_thousand, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnswerIdiomThousandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerIdiomThousandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means no container layout params are applied at
    // inflation time.
    return ViewDataBinding.<FragmentAnswerIdiomThousandBinding>inflateInternal(inflater, R.layout.fragment_answer_idiom_thousand, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, again using the
   * default component.
   */
  public static FragmentAnswerIdiomThousandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerIdiomThousandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding for the layout id, so the result is
    // cast to this type.
    return (FragmentAnswerIdiomThousandBinding)bind(component, view, R.layout.fragment_answer_idiom_thousand);
  }
}
