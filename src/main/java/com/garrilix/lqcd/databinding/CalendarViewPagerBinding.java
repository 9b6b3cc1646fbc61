package com.garrilix.lqcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.lqcd.R;
import com.garrilix.lqcd.ui.customview.AdaptivePagerView;

/**
 * Binding for R.layout.calendar_view_pager, included by the two calendar screens: the month pager, whose root
 * is the AdaptivePagerView itself.
 */
public abstract class CalendarViewPagerBinding extends ViewDataBinding {
  /**
   * This is the layout root itself, so it is never null.
   */
  @NonNull
  public final AdaptivePagerView pagerView;

  protected CalendarViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdaptivePagerView pagerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerView = pagerView;
  }

  @NonNull
  public static CalendarViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This passes the default binding component. The deprecated overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate. A null root drops the root's layout
    // params.
    return ViewDataBinding.<CalendarViewPagerBinding>inflateInternal(inflater, R.layout.calendar_view_pager, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This inflates without a parent, so the caller attaches the view and sets its layout params.
    return ViewDataBinding.<CalendarViewPagerBinding>inflateInternal(inflater, R.layout.calendar_view_pager, null, false, component);
  }

  public static CalendarViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarViewPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from calendar_view_pager.
    return (CalendarViewPagerBinding)bind(component, view, R.layout.calendar_view_pager);
  }
}
