/*
 * Abstract binding for the evaluation-list layout, holding its question text view and tag layout.
 * Its static factories inflate that layout or attach to an existing view, returning the binding
 * subclass that the data-binding runtime creates for it.
 */
package com.garrilix.lqcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.lqcd.R;
import com.garrilix.lqcd.widget.flowlayout.FlowTagLayout;

public abstract class ToolFragmentEvaluateListBinding extends ViewDataBinding {
  @NonNull
  public final FlowTagLayout flowTagLayout;

  @NonNull
  public final TextView questionTv;

  /**
   * The two views arrive already located by the subclass constructor, and the local field count is
   * handed on to ViewDataBinding.
   */
  protected ToolFragmentEvaluateListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlowTagLayout flowTagLayout, TextView questionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowTagLayout = flowTagLayout;
    this.questionTv = questionTv;
  }

  @NonNull
  public static ToolFragmentEvaluateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil and defers to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentEvaluateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentEvaluateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.tool_fragment_evaluate_list into root, attaching it only
    // when attachToRoot is true, and returns the binding made for it.
    return ViewDataBinding.<ToolFragmentEvaluateListBinding>inflateInternal(inflater, R.layout.tool_fragment_evaluate_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolFragmentEvaluateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ToolFragmentEvaluateListBinding>inflateInternal(inflater, R.layout.tool_fragment_evaluate_list, null, false, component);
  }

  public static ToolFragmentEvaluateListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentEvaluateListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the view as R.layout.tool_fragment_evaluate_list and casts the result to this type.
    return (ToolFragmentEvaluateListBinding)bind(component, view, R.layout.tool_fragment_evaluate_list);
  }
}
