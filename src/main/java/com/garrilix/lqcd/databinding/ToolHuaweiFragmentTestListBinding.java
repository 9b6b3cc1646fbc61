package com.garrilix.lqcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.lqcd.R;
import com.garrilix.lqcd.viewmodel.ToolMainChargeViewModel;

/**
 * Binding for R.layout.tool_huawei_fragment_test_list: status-bar spacer and the list of evaluations.
 */
public abstract class ToolHuaweiFragmentTestListBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor, so the layout must keep a view with id flTranslucent.
   */
  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final RecyclerView rvTest;

  /**
   * Read by getViewModel; only setViewModel of the subclass writes it and schedules a rebind.
   */
  @Bindable
  protected ToolMainChargeViewModel mViewModel;

  protected ToolHuaweiFragmentTestListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTranslucent,
      RecyclerView rvTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.rvTest = rvTest;
  }

  public abstract void setViewModel(@Nullable ToolMainChargeViewModel viewModel);

  @Nullable
  public ToolMainChargeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ToolHuaweiFragmentTestListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolHuaweiFragmentTestListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<ToolHuaweiFragmentTestListBinding>inflateInternal(inflater, R.layout.tool_huawei_fragment_test_list, root, attachToRoot, component);
  }

  @NonNull
  public static ToolHuaweiFragmentTestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolHuaweiFragmentTestListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout_ attributes on the layout's root are not applied until the view
    // is added.
    return ViewDataBinding.<ToolHuaweiFragmentTestListBinding>inflateInternal(inflater, R.layout.tool_huawei_fragment_test_list, null, false, component);
  }

  public static ToolHuaweiFragmentTestListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolHuaweiFragmentTestListBinding bind(@NonNull View view, @Nullable Object component) {
    // Precondition: view is the root of R.layout.tool_huawei_fragment_test_list.
    return (ToolHuaweiFragmentTestListBinding)bind(component, view, R.layout.tool_huawei_fragment_test_list);
  }
}
