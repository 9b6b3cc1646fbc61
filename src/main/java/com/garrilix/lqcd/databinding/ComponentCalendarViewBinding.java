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

/**
 * Binding for R.layout.component_calendar_view, one month page of the calendar pager.
 */
public abstract class ComponentCalendarViewBinding extends ViewDataBinding {
  /**
   * The recyclerView id is in the layout, so the field is never null.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected ComponentCalendarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ComponentCalendarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This passes the default binding component. The deprecated overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentCalendarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate. A null root drops the root's layout
    // params.
    return ViewDataBinding.<ComponentCalendarViewBinding>inflateInternal(inflater, R.layout.component_calendar_view, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentCalendarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This inflates without a parent, so the caller attaches the view and sets its layout params.
    return ViewDataBinding.<ComponentCalendarViewBinding>inflateInternal(inflater, R.layout.component_calendar_view, null, false, component);
  }

  public static ComponentCalendarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentCalendarViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from component_calendar_view.
    return (ComponentCalendarViewBinding)bind(component, view, R.layout.component_calendar_view);
  }
}
