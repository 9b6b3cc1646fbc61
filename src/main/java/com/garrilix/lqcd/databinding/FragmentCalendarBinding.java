/*
 * Declares the typed binding for the calendar fragment layout, which nests the view pager, lunar
 * and holiday component bindings. The constructor keeps those three nested bindings plus the title
 * and root, while the scroll view and shape layout it receives are not stored. mViewModel and
 * mProxyClick are bindable, exposed through getters and filled by subclass setters; setFragment
 * has no field in this class. Static factories inflate or bind fragment_calendar through
 * ViewDataBinding.
 */
package com.garrilix.lqcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.lqcd.R;
import com.garrilix.lqcd.ui.customview.CustomNestedScrollView;
import com.garrilix.lqcd.ui.fragment.WeatherCalendarFragment;
import com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel;

public abstract class FragmentCalendarBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout, so its views are reached through this object rather
   * than directly.
   */
  @NonNull
  public final CalendarViewPagerBinding calendarViewPager;

  @NonNull
  public final ComponentLunarCalendarViewBinding lunarCalendarView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Stays null until setViewModel runs, and getViewModel returns it as is.
   */
  @Bindable
  protected WeatherCalendarViewModel mViewModel;

  /**
   * Spelled with a capital P, unlike mproxyClick in the component bindings; getProxyClick returns
   * it.
   */
  @Bindable
  protected WeatherCalendarFragment.ProxyClick mProxyClick;

  @NonNull
  public final ComponentHolidayCalendarViewBinding holidayCalendarView;

  @NonNull
  public final ConstraintLayout rootLayout;

  protected FragmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarViewPagerBinding calendarViewPager,
      ComponentLunarCalendarViewBinding lunarCalendarView,
      CustomNestedScrollView contentScrollView, ShapeConstraintLayout shapeLayout,
      TextView titleTextView, ComponentHolidayCalendarViewBinding holidayCalendarView,
      ConstraintLayout rootLayout) {
    // The lunar component's setProxyClick takes the same ProxyClick type, so a proxy held here can
    // be handed to it through lunarCalendarView.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarViewPager = calendarViewPager;
    this.lunarCalendarView = lunarCalendarView;
    this.titleTextView = titleTextView;
    this.holidayCalendarView = holidayCalendarView;
    this.rootLayout = rootLayout;
  }

  @Deprecated
  @NonNull
  public static FragmentCalendarBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalendarBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_calendar, and the result is cast to this type.
    return (FragmentCalendarBinding)ViewDataBinding.bind(component, view, R.layout.fragment_calendar);
  }

  public static FragmentCalendarBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalendarBinding inflateWithComponentOnly(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, null, false, component);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponentOnly(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Subclasses decide where the fragment is kept, since no field for it is declared in this class.
   */
  public abstract void setFragment(@Nullable WeatherCalendarFragment fragment);

  public abstract void setViewModel(@Nullable WeatherCalendarViewModel viewModel);

  public abstract void setProxyClick(@Nullable WeatherCalendarFragment.ProxyClick proxyClick);

  @Nullable
  public WeatherCalendarViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public WeatherCalendarFragment.ProxyClick getProxyClick() {
    return mProxyClick;
  }
}
