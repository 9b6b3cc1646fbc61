/*
 * Abstract binding for the pain-level question layout. It exposes the views a screen needs (title
 * bar, question text, seek bar, an indicator text and a next button). It also holds a submit
 * handler and a view model that a concrete subclass sets. Its static factories inflate or bind the
 * layout, and the subclass fills the view fields through the protected constructor and reads
 * mClick when the next button is clicked.
 */
package com.garrilix.lqcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.garrilix.lqcd.R;
import com.garrilix.lqcd.ui.fragment.ToolEvaluatePainLevelFragment;
import com.garrilix.lqcd.viewmodel.ToolEvaluatePainLevelViewModel;

public abstract class ToolFragmentEvaluatePainLevelBinding extends ViewDataBinding {
  /**
   * The submit handler; the subclass calls its onSubmit when a click arrives and this field is
   * non-null.
   */
  @Bindable
  protected ToolEvaluatePainLevelFragment.SubmitProxy mClick;

  /**
   * Kept for getViewModel; no view of this layout reads it.
   */
  @Bindable
  protected ToolEvaluatePainLevelViewModel mViewModel;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final TextView indicatorView;

  @NonNull
  public final TextView questionTv;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Views arrive in the layout's parameter order, and each is kept under the field name the rest
   * of the app uses.
   */
  protected ToolFragmentEvaluatePainLevelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bottomTv, TextView endProgressText,
      FrameLayout flTranslucent, TextView percentStatusTv, TextView questionTv, SeekBar seekBar,
      TextView startProgressText, TextView nextButton, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    // The percent-status view is stored as indicatorView, so callers reach it under that name.
    this.indicatorView = percentStatusTv;
    this.questionTv = questionTv;
    this.seekBar = seekBar;
    this.nextButton = nextButton;
    this.titleBar = titleBar;
  }

  /**
   * Whether setting the view model schedules a rebind is left to the implementation.
   */
  public abstract void setViewModel(@Nullable ToolEvaluatePainLevelViewModel viewModel);

  @NonNull
  public static ToolFragmentEvaluatePainLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentEvaluatePainLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentEvaluatePainLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.tool_fragment_evaluate_pain_level into root, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<ToolFragmentEvaluatePainLevelBinding>inflateInternal(inflater, R.layout.tool_fragment_evaluate_pain_level, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolFragmentEvaluatePainLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root itself.
    return ViewDataBinding.<ToolFragmentEvaluatePainLevelBinding>inflateInternal(inflater, R.layout.tool_fragment_evaluate_pain_level, null, false, component);
  }

  public static ToolFragmentEvaluatePainLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentEvaluatePainLevelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the view as the pain-level layout and casts the result to this type.
    return (ToolFragmentEvaluatePainLevelBinding)bind(component, view, R.layout.tool_fragment_evaluate_pain_level);
  }

  /**
   * Implementations store the handler in mClick, which getClick returns and the next-button
   * callback reads.
   */
  public abstract void setClick(@Nullable ToolEvaluatePainLevelFragment.SubmitProxy Click);

  @Nullable
  public ToolEvaluatePainLevelFragment.SubmitProxy getClick() {
    return mClick;
  }

  @Nullable
  public ToolEvaluatePainLevelViewModel getViewModel() {
    return mViewModel;
  }
}
