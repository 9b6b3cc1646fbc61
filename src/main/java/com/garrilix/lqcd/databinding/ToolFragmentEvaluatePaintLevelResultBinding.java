/*
 * Abstract binding for the pain-level result layout. It exposes the result screen's views (title
 * bar, scroll view, background image, level and score texts, advice text, color bar and level
 * tag). It also holds a click handler that a concrete subclass sets through setClickProxy. Its
 * static factories inflate the layout or bind an existing view, returning the subclass that the
 * data-binding runtime creates for it.
 */
package com.garrilix.lqcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.garrilix.lqcd.R;
import com.garrilix.lqcd.ui.fragment.ToolEvaluatePainLevelResultFragment;

public abstract class ToolFragmentEvaluatePaintLevelResultBinding extends ViewDataBinding {
  @NonNull
  public final View bottomBg;

  @NonNull
  public final View bottomView;

  @NonNull
  public final FrameLayout levelLayout;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView adviceText;

  @NonNull
  public final View colorBar;

  @NonNull
  public final TextView tvLevelTag;

  /**
   * Kept for getClickProxy; no view of this layout reads it.
   */
  @Bindable
  protected ToolEvaluatePainLevelResultFragment.ClickProxy mClickProxy;

  /**
   * Views arrive in the layout's order, and some are stored under different field names, so
   * callers must use the field names, not the parameter names.
   */
  protected ToolFragmentEvaluatePaintLevelResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomBg, View bottomView, ConstraintLayout contentLayout,
      TextView leftScoreText, FrameLayout levelLayout, TextView levelText, TextView rightScoreText,
      TextView scoreText, ScrollView scrollView, TitleBar titleBar, ImageView topResultImage,
      TextView adviceText, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBg = bottomBg;
    this.bottomView = bottomView;
    this.levelLayout = levelLayout;
    this.levelText = levelText;
    this.scoreText = scoreText;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    // The image passed as topResultImage is kept as ivBg.
    this.ivBg = topResultImage;
    this.adviceText = adviceText;
    // The view passed as topView is kept as colorBar.
    this.colorBar = topView;
    // The view passed as leftScoreText is kept as tvLevelTag, so callers reach it under that name.
    this.tvLevelTag = leftScoreText;
  }

  @NonNull
  public static ToolFragmentEvaluatePaintLevelResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentEvaluatePaintLevelResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentEvaluatePaintLevelResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.tool_fragment_evaluate_paint_level_result into root, attaching it only
    // when attachToRoot is true.
    return ViewDataBinding.<ToolFragmentEvaluatePaintLevelResultBinding>inflateInternal(inflater, R.layout.tool_fragment_evaluate_paint_level_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolFragmentEvaluatePaintLevelResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root view itself.
    return ViewDataBinding.<ToolFragmentEvaluatePaintLevelResultBinding>inflateInternal(inflater, R.layout.tool_fragment_evaluate_paint_level_result, null, false, component);
  }

  public static ToolFragmentEvaluatePaintLevelResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentEvaluatePaintLevelResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the view as the result layout and casts the result to this type.
    return (ToolFragmentEvaluatePaintLevelResultBinding)bind(component, view, R.layout.tool_fragment_evaluate_paint_level_result);
  }

  /**
   * getClickProxy returns mClickProxy, so an implementation must store the handler there for the
   * getter to see it.
   */
  public abstract void setClickProxy(@Nullable ToolEvaluatePainLevelResultFragment.ClickProxy ClickProxy);

  @Nullable
  public ToolEvaluatePainLevelResultFragment.ClickProxy getClickProxy() {
    return mClickProxy;
  }
}
