/*
 * Holds the typed views of the main-charge layout, the view model and click proxy last handed to
 * the binding, and the factory methods that build it. A subclass supplies the setters, and getVm
 * and getProxy return whatever those setters last stored, or null before any call. The short
 * inflate and bind overloads forward to the deprecated ones with DataBindingUtil's default
 * component.
 */
package com.garrilix.lqcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilix.lqcd.R;
import com.garrilix.lqcd.ui.fragment.ToolHuaweiMainChargeFragment;
import com.garrilix.lqcd.viewmodel.ToolMainChargeViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The view fields are final and assigned once by the constructor, from the views the subclass
 * locates.
 */
public abstract class ToolFragmentHuaweiMainChargeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 vpNews;

  @NonNull
  public final AppCompatImageView ivHuaweiBg;

  /**
   * Kept for getVm and getProxy; no view of this layout reads them.
   */
  @Bindable
  protected ToolMainChargeViewModel mVm;

  @Bindable
  protected ToolHuaweiMainChargeFragment.ClickProxy mProxy;

  /**
   * Parameters follow the subclass's order; the view passed as appCompatImageView2 is kept as
   * ivHuaweiBg.
   */
  protected ToolFragmentHuaweiMainChargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView7,
      FrameLayout flTranslucent, AppCompatImageView ivLogo, MagicIndicator magicIndicator,
      ViewPager2 vpNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.ivLogo = ivLogo;
    this.magicIndicator = magicIndicator;
    this.vpNews = vpNews;
    this.ivHuaweiBg = appCompatImageView2;
  }

  /**
   * The subclass stores the value in mVm, which getVm returns; its setVariable routes BR.vm here.
   */
  public abstract void setVm(@Nullable ToolMainChargeViewModel Vm);

  /**
   * Reached for BR.click through the subclass's setVariable.
   */
  public abstract void setProxy(@Nullable ToolHuaweiMainChargeFragment.ClickProxy Proxy);

  @Nullable
  public ToolMainChargeViewModel getVm() {
    return mVm;
  }

  @Nullable
  public ToolHuaweiMainChargeFragment.ClickProxy getProxy() {
    return mProxy;
  }

  @NonNull
  public static ToolFragmentHuaweiMainChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentHuaweiMainChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ToolFragmentHuaweiMainChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentHuaweiMainChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout's resource id with the component and returns the
    // binding cast to this type.
    return ViewDataBinding.<ToolFragmentHuaweiMainChargeBinding>inflateInternal(inflater, R.layout.tool_fragment_huawei_main_charge, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolFragmentHuaweiMainChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentHuaweiMainChargeBinding>inflateInternal(inflater, R.layout.tool_fragment_huawei_main_charge, null, false, component);
  }

  @Deprecated
  public static ToolFragmentHuaweiMainChargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class pick the binding for this layout, and the cast assumes the
    // view came from it.
    return (ToolFragmentHuaweiMainChargeBinding)bind(component, view, R.layout.tool_fragment_huawei_main_charge);
  }
}
