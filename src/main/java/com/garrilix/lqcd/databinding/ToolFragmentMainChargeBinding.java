/*
 * Gives typed access to the views of the tool_fragment_main_charge layout and holds its two
 * bindable variables, a ToolMainChargeViewModel and a ToolMainChargeFragment.ClickProxy. Every
 * static inflate and bind method passes that layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and casts the result to this type. The variable setters are abstract, so
 * the concrete binding decides which changes schedule a rebind.
 */
package com.garrilix.lqcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeView;
import com.garrilix.lqcd.R;
import com.garrilix.lqcd.ui.fragment.ToolMainChargeFragment;
import com.garrilix.lqcd.viewmodel.ToolMainChargeViewModel;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yangp.ypwaveview.YPWaveView;

public abstract class ToolFragmentMainChargeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final FrameLayout translucentLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final YPWaveView waveView;

  @Bindable
  protected ToolMainChargeViewModel viewModel;

  /**
   * Kept for getClickProxy; no view of this layout reads it.
   */
  @Bindable
  protected ToolMainChargeFragment.ClickProxy mClickProxy;

  /**
   * _localFieldCount tells ViewDataBinding how many observed-field slots to reserve, and the
   * subclass registers its LiveData in slots below that count. Views are matched by position, so
   * the subclass must pass them in exactly this order; the three AppCompatImageView-compatible and
   * two View-typed slots could be swapped without a compile error.
   */
  protected ToolFragmentMainChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, AppCompatImageView appCompatImageView2,
      CircularProgressBar circularProgressBar, FrameLayout translucentLayout,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView, ShapeView shapeView,
      TextView titleText, View divider, YPWaveView waveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.circularProgressBar = circularProgressBar;
    this.translucentLayout = translucentLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.divider = divider;
    this.waveView = waveView;
  }

  public abstract void setViewModel(@Nullable ToolMainChargeViewModel viewModel);

  public abstract void setClickProxy(@Nullable ToolMainChargeFragment.ClickProxy clickProxy);

  @Nullable
  public ToolMainChargeViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  public ToolMainChargeFragment.ClickProxy getClickProxy() {
    return mClickProxy;
  }

  @NonNull
  public static ToolFragmentMainChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; root only supplies layout params unless
    // attachToRoot is true, which also adds the inflated tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentMainChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates tool_fragment_main_charge and returns the binding that ViewDataBinding creates for
    // that layout id.
    return ViewDataBinding.<ToolFragmentMainChargeBinding>inflateInternal(inflater, R.layout.tool_fragment_main_charge, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentMainChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentMainChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ToolFragmentMainChargeBinding>inflateInternal(inflater, R.layout.tool_fragment_main_charge, null, false, component);
  }

  public static ToolFragmentMainChargeBinding bind(@NonNull View view) {
    // view must be the root of an inflated tool_fragment_main_charge layout, since the lookup is
    // keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentMainChargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to the abstract type, which holds because the layout id passed in selects this
    // layout's binding.
    return (ToolFragmentMainChargeBinding)bind(component, view, R.layout.tool_fragment_main_charge);
  }
}
