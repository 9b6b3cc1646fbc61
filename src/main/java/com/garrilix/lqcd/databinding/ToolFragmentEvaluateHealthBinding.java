/*
 * Declares the abstract binding for the evaluate-health layout, exposing five of its views and a
 * PageNavigator variable named proxyClick. The static inflate and bind methods resolve to
 * inflateInternal or bind with R.layout.tool_fragment_evaluate_health, using the default component
 * when none is given.
 */
package com.garrilix.lqcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.garrilix.lqcd.R;
import com.garrilix.lqcd.ui.fragment.ToolEvaluateHealthFragment;

public abstract class ToolFragmentEvaluateHealthBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Returned by getProxyClick; setProxyClick is abstract, so storing a value here is left to the
   * implementation.
   */
  @Bindable
  protected ToolEvaluateHealthFragment.PageNavigator proxyClick;

  /**
   * Of the eight views passed in, barrier12, flState and textView4 are not kept, and textView1 is
   * exposed under the name btnNext.
   */
  protected ToolFragmentEvaluateHealthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier12, FrameLayout flState, TextView textView1,
      TextView textView2, TextView textView3, TextView textView4, TitleBar titleBar,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  public abstract void setProxyClick(@Nullable ToolEvaluateHealthFragment.PageNavigator proxyClick);

  @Nullable
  public ToolEvaluateHealthFragment.PageNavigator getProxyClick() {
    return proxyClick;
  }

  @NonNull
  public static ToolFragmentEvaluateHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentEvaluateHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentEvaluateHealthBinding>inflateInternal(inflater, R.layout.tool_fragment_evaluate_health, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentEvaluateHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentEvaluateHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentEvaluateHealthBinding>inflateInternal(inflater, R.layout.tool_fragment_evaluate_health, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static ToolFragmentEvaluateHealthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentEvaluateHealthBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from tool_fragment_evaluate_health.
    return (ToolFragmentEvaluateHealthBinding)bind(component, view, R.layout.tool_fragment_evaluate_health);
  }
}
