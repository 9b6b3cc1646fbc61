package com.garrilix.lqcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.lqcd.R;
import com.garrilix.lqcd.ui.fragment.WeatherHuaWeiCalendarFragment;
import com.hjq.shape.layout.ShapeConstraintLayout;

/**
 * Binding for R.layout.component_huawei_holiday_calendar_view, the holiday panel of the Huawei calendar. Its
 * "more" text calls the fragment's proxy, which the calendar binding hands down.
 */
public abstract class ComponentHuaweiHolidayCalendarViewBinding extends ViewDataBinding {
  /**
   * No expression in this binding touches the list.
   */
  @NonNull
  public final RecyclerView holidayRecycler;

  /**
   * This is the panel's root, exposed because it has an id.
   */
  @NonNull
  public final ShapeConstraintLayout rootLayout;

  /**
   * Assign it only through setProxyClick so the change is marked dirty and BR.click is notified.
   */
  @Bindable
  protected WeatherHuaWeiCalendarFragment.ProxyClick mproxyClick;

  protected ComponentHuaweiHolidayCalendarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView holidayRecycler,
      ShapeConstraintLayout rootLayout,
      TextView holidayCalendarTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.holidayRecycler = holidayRecycler;
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations must set a dirty flag, notify and request a rebind, as
   * ComponentHolidayCalendarViewBindingImpl does.
   */
  public abstract void setProxyClick(@Nullable WeatherHuaWeiCalendarFragment.ProxyClick proxyClick);

  @NonNull
  public static ComponentHuaweiHolidayCalendarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentHuaweiHolidayCalendarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and the view is attached to it only when attachToRoot
    // is true.
    return ViewDataBinding.<ComponentHuaweiHolidayCalendarViewBinding>inflateInternal(inflater, R.layout.component_huawei_holiday_calendar_view, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentHuaweiHolidayCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentHuaweiHolidayCalendarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ComponentHuaweiHolidayCalendarViewBinding>inflateInternal(inflater, R.layout.component_huawei_holiday_calendar_view, null, false, component);
  }

  public static ComponentHuaweiHolidayCalendarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentHuaweiHolidayCalendarViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of component_huawei_holiday_calendar_view.
    return (ComponentHuaweiHolidayCalendarViewBinding)bind(component, view, R.layout.component_huawei_holiday_calendar_view);
  }
}
