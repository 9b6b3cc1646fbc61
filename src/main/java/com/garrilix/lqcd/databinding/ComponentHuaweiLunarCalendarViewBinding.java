/*
 * Declares the typed entry points for a lunar calendar component bound to the Huawei calendar
 * fragment's click proxy. The static factories inflate or bind the component layout through
 * ViewDataBinding and return a binding of this type; the non-deprecated ones pass the default
 * binding component. A subclass supplies setProxyClick and fills mproxyClick, which the click
 * handler reads.
 */
package com.garrilix.lqcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.lqcd.R;
import com.garrilix.lqcd.ui.fragment.WeatherHuaWeiCalendarFragment;

public abstract class ComponentHuaweiLunarCalendarViewBinding extends ViewDataBinding {
  /**
   * This field stays null until setProxyClick runs, and the subclass reads it when the text view
   * is clicked.
   */
  @Bindable
  protected WeatherHuaWeiCalendarFragment.ProxyClick mproxyClick;

  @NonNull
  public final TextView clickTextView;

  @NonNull
  public final ShapeConstraintLayout rootLayout;

  protected ComponentHuaweiLunarCalendarViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flExpressContainerWidget, TextView lunarCalendarDetailTv,
      TextView lunarCalendarEasyDetailTv, ShapeTextView lunarCalendarEasyTv,
      TextView lunarCalendarHardDetailTv, ShapeTextView lunarCalendarHardTv,
      ShapeConstraintLayout shapeLayout, TextView titleTextView,
      TextView clickTextView, TextView lunarJieriTv) {
    // Of the ten views passed in, only the shape layout and the click text view are kept as
    // fields, so the rest must be found through the root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = shapeLayout;
    this.clickTextView = clickTextView;
  }

  @Deprecated
  @NonNull
  public static ComponentHuaweiLunarCalendarViewBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<ComponentHuaweiLunarCalendarViewBinding>inflateInternal(inflater, R.layout.component_huawei_lunar_calendar_view, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentHuaweiLunarCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentHuaweiLunarCalendarViewBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, and the result is cast to this binding type.
    return (ComponentHuaweiLunarCalendarViewBinding)ViewDataBinding.bind(component, view, R.layout.component_huawei_lunar_calendar_view);
  }

  public static ComponentHuaweiLunarCalendarViewBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentHuaweiLunarCalendarViewBinding inflateWithComponentOnly(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the tree comes back detached and gets no parent layout parameters.
    return ViewDataBinding.<ComponentHuaweiLunarCalendarViewBinding>inflateInternal(inflater, R.layout.component_huawei_lunar_calendar_view, null, false, component);
  }

  @NonNull
  public static ComponentHuaweiLunarCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponentOnly(inflater, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setProxyClick(@Nullable WeatherHuaWeiCalendarFragment.ProxyClick proxyClick);
}
