package com.garrilix.lqcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.lqcd.R;

/**
 * Binding for R.layout.charge_map_view, the info window of a charging station on the map.
 */
public abstract class ChargeMapViewBinding extends ViewDataBinding {
  /**
   * All six views carry ids in the layout and are never null.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views come in alphabetical order of their ids. The subclass passes them in this order, not by
   * index.
   */
  protected ChargeMapViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      TextView tvAddress,
      TextView tvPhone,
      TextView tvTag,
      TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvAddress = tvAddress;
    this.tvPhone = tvPhone;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ChargeMapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This passes the default binding component. The deprecated overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChargeMapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate. A null root drops the root's layout
    // params.
    return ViewDataBinding.<ChargeMapViewBinding>inflateInternal(inflater, R.layout.charge_map_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChargeMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChargeMapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This inflates without a parent, so the caller attaches the view and sets its layout params.
    return ViewDataBinding.<ChargeMapViewBinding>inflateInternal(inflater, R.layout.charge_map_view, null, false, component);
  }

  public static ChargeMapViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChargeMapViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from charge_map_view.
    return (ChargeMapViewBinding)bind(component, view, R.layout.charge_map_view);
  }
}
