package com.garrilix.lqcd.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.lqcd.R;

/**
 * Binding for R.layout.fragment_tool_charge_anim, the full-screen charging animation.
 */
public abstract class FragmentToolChargeAnimBinding extends ViewDataBinding {
  /**
   * Exposed because the surface has an id, and no binding expression here touches it.
   */
  @NonNull
  public final SurfaceView surfaceView;

  protected FragmentToolChargeAnimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SurfaceView surfaceView) {
    // The subclass supplies the local field count; it is 0 for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.surfaceView = surfaceView;
  }

  @NonNull
  public static FragmentToolChargeAnimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolChargeAnimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and the view is attached to it only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentToolChargeAnimBinding>inflateInternal(inflater, R.layout.fragment_tool_charge_anim, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolChargeAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolChargeAnimBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout_ attributes on the root element are not applied.
    return ViewDataBinding.<FragmentToolChargeAnimBinding>inflateInternal(inflater, R.layout.fragment_tool_charge_anim, null, false, component);
  }

  public static FragmentToolChargeAnimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolChargeAnimBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_tool_charge_anim.
    return (FragmentToolChargeAnimBinding)bind(component, view, R.layout.fragment_tool_charge_anim);
  }
}
