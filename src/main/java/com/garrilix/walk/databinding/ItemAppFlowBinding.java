package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * Binding for R.layout.item_app_flow, one page of the home header's app carousel. The layout has
 * no variables; the binder fills the views itself.
 */
public abstract class ItemAppFlowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvDesc;

  /**
   * The Impl passes the views in this order: ivLogo from slot 1, tvBtn from slot 3, tvDesc from
   * slot 2.
   */
  protected ItemAppFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, TextView tvBtn, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.tvBtn = tvBtn;
    this.tvDesc = tvDesc;
  }

  /**
   * With a root, the item gets root's layout params. attachToRoot true also adds it to root at
   * once.
   */
  @NonNull
  public static ItemAppFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set with DataBindingUtil.setDefaultComponent, or null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAppFlowBinding>inflateInternal(inflater, R.layout.item_app_flow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller adds the returned root to its container.
    return ViewDataBinding.<ItemAppFlowBinding>inflateInternal(inflater, R.layout.item_app_flow, null, false, component);
  }

  /**
   * Binds a view already inflated from item_app_flow instead of inflating a new one.
   */
  public static ItemAppFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppFlowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_app_flow.
    return (ItemAppFlowBinding)bind(component, view, R.layout.item_app_flow);
  }
}
