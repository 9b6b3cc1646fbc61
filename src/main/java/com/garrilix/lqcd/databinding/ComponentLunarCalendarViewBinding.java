/*
 * Declares the typed entry points for the lunar calendar component used by the calendar fragment,
 * whose ProxyClick type it binds. The static factories inflate or bind the component layout via
 * ViewDataBinding, and the plain variants default to DataBindingUtil's default component. A
 * subclass implements setProxyClick to fill mproxyClick.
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
import com.garrilix.lqcd.ui.fragment.WeatherCalendarFragment;

public abstract class ComponentLunarCalendarViewBinding extends ViewDataBinding {
  /**
   * Holds the click proxy for this component, and it stays null until setProxyClick is called.
   */
  @Bindable
  protected WeatherCalendarFragment.ProxyClick mproxyClick;

  @NonNull
  public final TextView clickTextView;

  @NonNull
  public final ShapeConstraintLayout rootLayout;

  protected ComponentLunarCalendarViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flExpressContainerWidget, TextView lunarCalendarDetailTv,
      TextView lunarCalendarEasyDetailTv, ShapeTextView lunarCalendarEasyTv,
      TextView lunarCalendarHardDetailTv, ShapeTextView lunarCalendarHardTv,
      ShapeConstraintLayout shapeLayout, TextView titleTextView, TextView clickTextView,
      TextView lunarJieriTv) {
    // Only shapeLayout (as rootLayout) and clickTextView become fields; the other eight views are
    // accepted to match the subclass's call and then not stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = shapeLayout;
    this.clickTextView = clickTextView;
  }

  @Deprecated
  @NonNull
  public static ComponentLunarCalendarViewBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<ComponentLunarCalendarViewBinding>inflateInternal(inflater, R.layout.component_lunar_calendar_view, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentLunarCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentLunarCalendarViewBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of this layout and casts the result to this type.
    return (ComponentLunarCalendarViewBinding)ViewDataBinding.bind(component, view, R.layout.component_lunar_calendar_view);
  }

  public static ComponentLunarCalendarViewBinding bind(@NonNull View view) {
    // Delegates with the default component, while the deprecated variant lets a caller pass its
    // own.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentLunarCalendarViewBinding inflateWithComponentOnly(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns the tree unattached, with no parent layout parameters.
    return ViewDataBinding.<ComponentLunarCalendarViewBinding>inflateInternal(inflater, R.layout.component_lunar_calendar_view, null, false, component);
  }

  @NonNull
  public static ComponentLunarCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponentOnly(inflater, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setProxyClick(@Nullable WeatherCalendarFragment.ProxyClick proxyClick);
}
