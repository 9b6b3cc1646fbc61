/*
 * Gives typed access to the RecyclerView of the tool_fragment_test_list layout. Each static
 * inflate and bind method passes that layout id to ViewDataBinding and casts the result to this
 * type. setViewModel is abstract, so the concrete binding decides what a new value does.
 */
package com.garrilix.lqcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.lqcd.R;
import com.garrilix.lqcd.viewmodel.ToolMainChargeViewModel;

public abstract class ToolFragmentTestListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount reserves observed-field slots in ViewDataBinding, and the subclass registers
   * no LiveData below it.
   */
  protected ToolFragmentTestListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Called through setVariable when BR.viewModel is supplied.
   */
  public abstract void setViewModel(@Nullable ToolMainChargeViewModel viewModel);

  @NonNull
  public static ToolFragmentTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root only supplies layout params unless attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates tool_fragment_test_list and returns the binding ViewDataBinding creates for that
    // layout id.
    return ViewDataBinding.<ToolFragmentTestListBinding>inflateInternal(inflater, R.layout.tool_fragment_test_list, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentTestListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ToolFragmentTestListBinding>inflateInternal(inflater, R.layout.tool_fragment_test_list, null, false, component);
  }

  public static ToolFragmentTestListBinding bind(@NonNull View view) {
    // view must be the root of an inflated tool_fragment_test_list layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentTestListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this layout's binding.
    return (ToolFragmentTestListBinding)bind(component, view, R.layout.tool_fragment_test_list);
  }
}
