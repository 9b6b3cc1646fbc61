/*
 * Declares the abstract binding for the Baidu charge-map layout, exposing three of its views plus
 * a ToolBaiDuChargeMapViewModel and a CityPickerClick variable whose setters an implementation
 * must supply. The static inflate and bind methods all resolve to inflateInternal or bind with
 * R.layout.tool_fragment_baidu_charge_map, using the default binding component when none is
 * passed.
 */
package com.garrilix.lqcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.garrilix.lqcd.R;
import com.garrilix.lqcd.ui.fragment.ToolBaiDuChargeMapFragment;
import com.garrilix.lqcd.viewmodel.ToolBaiDuChargeMapViewModel;

/**
 * Abstract binding for tool_fragment_baidu_charge_map. The constructor takes five views but keeps
 * only flTranslucent, bmapView and addressText as fields.
 */
public abstract class ToolFragmentBaiduChargeMapBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final TextView addressText;

  /**
   * Read by getViewModel; the implementation's setViewModel writes it and uses it when binding.
   */
  @Bindable
  protected ToolBaiDuChargeMapViewModel mViewModel;

  @Bindable
  protected ToolBaiDuChargeMapFragment.CityPickerClick mProxyClick;

  /**
   * The map view arrives as mapView and is stored as bmapView; _localFieldCount is the number of
   * observable fields the implementation watches.
   */
  protected ToolFragmentBaiduChargeMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView2,
      AppCompatImageView appCompatImageView8, FrameLayout flTranslucent, MapView mapView,
      TextView addressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.bmapView = mapView;
    this.addressText = addressText;
  }

  public abstract void setViewModel(@Nullable ToolBaiDuChargeMapViewModel viewModel);

  public abstract void setProxyClick(@Nullable ToolBaiDuChargeMapFragment.CityPickerClick proxyClick);

  @Nullable
  public ToolBaiDuChargeMapViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ToolBaiDuChargeMapFragment.CityPickerClick getProxyClick() {
    return mProxyClick;
  }

  @NonNull
  public static ToolFragmentBaiduChargeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot has the usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentBaiduChargeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentBaiduChargeMapBinding>inflateInternal(inflater, R.layout.tool_fragment_baidu_charge_map, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentBaiduChargeMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false, so the new view is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentBaiduChargeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentBaiduChargeMapBinding>inflateInternal(inflater, R.layout.tool_fragment_baidu_charge_map, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ToolFragmentBaiduChargeMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentBaiduChargeMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from tool_fragment_baidu_charge_map.
    return (ToolFragmentBaiduChargeMapBinding)bind(component, view, R.layout.tool_fragment_baidu_charge_map);
  }
}
