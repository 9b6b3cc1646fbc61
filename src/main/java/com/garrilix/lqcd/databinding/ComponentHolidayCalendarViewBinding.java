package com.garrilix.lqcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.lqcd.R;
import com.garrilix.lqcd.ui.fragment.WeatherCalendarFragment;

/**
 * Binding for R.layout.component_holiday_calendar_view, the holiday panel of the calendar. Its "more" text
 * calls the fragment's proxy, which the calendar binding hands down.
 */
public abstract class ComponentHolidayCalendarViewBinding extends ViewDataBinding {
  /**
   * Exposed because the list has an id, and no binding expression here touches it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Assign it only through setProxyClick, which marks the binding dirty and notifies BR.click.
   */
  @Bindable
  protected WeatherCalendarFragment.ProxyClick mProxyClick;

  protected ComponentHolidayCalendarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setProxyClick(@Nullable WeatherCalendarFragment.ProxyClick proxyClick);

  @NonNull
  public static ComponentHolidayCalendarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the app-wide default DataBindingComponent, as the other overloads without a
    // component do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentHolidayCalendarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and the view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<ComponentHolidayCalendarViewBinding>inflateInternal(inflater, R.layout.component_holiday_calendar_view, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentHolidayCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentHolidayCalendarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout_ attributes on the layout's root element are not applied.
    return ViewDataBinding.<ComponentHolidayCalendarViewBinding>inflateInternal(inflater, R.layout.component_holiday_calendar_view, null, false, component);
  }

  public static ComponentHolidayCalendarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentHolidayCalendarViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of component_holiday_calendar_view, because the binding is looked
    // up by that layout id.
    return (ComponentHolidayCalendarViewBinding)bind(component, view, R.layout.component_holiday_calendar_view);
  }
}
