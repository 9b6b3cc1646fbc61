/*
 * Declares fourteen public view fields, the bind and inflate factories for
 * tool_fragment_evaluate_result, and a bindable click handler with a getter. The constructor
 * receives seventeen views in the subclass's argument order and keeps fourteen of them, often
 * under field names that differ from the argument names. Every factory ends in
 * ViewDataBinding.bind or inflateInternal with that layout, and overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.garrilix.lqcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.garrilix.lqcd.R;
import com.garrilix.lqcd.ui.fragment.ToolEvaluateResultFragment;

public abstract class ToolFragmentEvaluateResultBinding extends ViewDataBinding {
  @NonNull
  public final View bottomBackground;

  @NonNull
  public final View contentBottomBackground;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView resultFirstTitleText;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final FrameLayout whyFrame;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View topBackground;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView topTextView;

  @NonNull
  public final FrameLayout translucentFrame;

  @NonNull
  public final View viewBg;

  @NonNull
  public final TextView whyText;

  /**
   * This is null until setClickHandler runs, and getClickHandler returns it unchanged.
   */
  @Bindable
  protected ToolEvaluateResultFragment.ClickHandler mClickHandler;

  /**
   * Fields are filled only by the assignments below, not by matching names. For example,
   * tvTip takes topTextTv, tvLevel takes tvWhy, whyFrame takes
   * flTranslucent and translucentFrame takes flTranslucent0. contentConstrain,
   * resultFirstContentTv and resultStatusTv are not stored. Check these assignments before
   * reordering arguments.
   */
  protected ToolFragmentEvaluateResultBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, View bottomBackgroundView, View contentBottomBg,
      ConstraintLayout contentConstrain, FrameLayout flTranslucent, View whyBg,
      TextView resultFirstContentTv, TextView resultFirstTitleTv, TextView resultStatusTv,
      TextView tvDesc, TextView topTextTv, TextView tvWhy, TextView tvWhyLine,
      FrameLayout flTranslucent0, TitleBar titleBar, ImageView ivTopBg,
      TextView tvTop, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBackground = bottomBackgroundView;
    this.contentBottomBackground = contentBottomBg;
    this.descText = tvDesc;
    this.tvTip = topTextTv;
    this.resultFirstTitleText = resultFirstTitleTv;
    this.tvLevel = tvWhy;
    this.whyFrame = flTranslucent;
    this.titleBar = titleBar;
    // topBackground holds the whyBg argument, and topTextView holds tvTop, which is a different
    // view from the one stored in tvTip.
    this.topBackground = whyBg;
    this.ivBg = ivTopBg;
    this.topTextView = tvTop;
    this.translucentFrame = flTranslucent0;
    this.viewBg = viewBg;
    this.whyText = tvWhyLine;
  }

  @Deprecated
  public static ToolFragmentEvaluateResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from tool_fragment_evaluate_result.
    return (ToolFragmentEvaluateResultBinding)bind(component, view, R.layout.tool_fragment_evaluate_result);
  }

  public static ToolFragmentEvaluateResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentEvaluateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and leaves the root unattached.
    return (ToolFragmentEvaluateResultBinding)inflateInternal(inflater, R.layout.tool_fragment_evaluate_result, null, false, component);
  }

  @NonNull
  public static ToolFragmentEvaluateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument form, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentEvaluateResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentEvaluateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ToolFragmentEvaluateResultBinding)inflateInternal(inflater, R.layout.tool_fragment_evaluate_result, root, attachToRoot, component);
  }

  /**
   * The subclass stores the handler in mClickHandler; no view of this layout reads it.
   */
  public abstract void setClickHandler(@Nullable ToolEvaluateResultFragment.ClickHandler clickHandler);

  @Nullable
  public ToolEvaluateResultFragment.ClickHandler getClickHandler() {
    // Returns null until a handler has been set.
    return mClickHandler;
  }
}
