/*
 * Abstract binding type for the tool_fragment_video_list layout. It exposes the back image,
 * refresh layout, pager and toggle button, plus a ToolVideoDetailViewModel and a ProxyClick
 * variable with getters. Its static inflate and bind factories hand the layout id to the data
 * binding library, which creates the concrete subclass. That subclass implements the abstract
 * setters.
 */
package com.garrilix.lqcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilix.lqcd.R;
import com.garrilix.lqcd.ui.fragment.ToolVideoListFragment;
import com.garrilix.lqcd.viewmodel.ToolVideoDetailViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ToolFragmentVideoListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  /**
   * A SmartRefreshLayout whose refresh behaviour is configured outside this binding.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView btnToggle;

  /**
   * Null until setViewModel is called, and returned as is by getViewModel.
   */
  @Bindable
  protected ToolVideoDetailViewModel viewModel;

  @Bindable
  protected ToolVideoListFragment.ProxyClick fragment;

  /**
   * Called by the subclass with views already located in the inflated tree; each one is stored
   * once in a final field.
   */
  protected ToolFragmentVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, SmartRefreshLayout refreshLayout, ViewPager2 viewPager, ImageView btnToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.refreshLayout = refreshLayout;
    this.viewPager = viewPager;
    this.btnToggle = btnToggle;
  }

  /**
   * The subclass stores the value and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ToolVideoDetailViewModel viewModel);

  public abstract void setFragment(@Nullable ToolVideoListFragment.ProxyClick fragment);

  @Nullable
  public ToolVideoDetailViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  public ToolVideoListFragment.ProxyClick getFragment() {
    return fragment;
  }

  @NonNull
  public static ToolFragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so most callers use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates tool_fragment_video_list by id; with attachToRoot true the new view is added to
    // root.
    return ViewDataBinding.<ToolFragmentVideoListBinding>inflateInternal(inflater, R.layout.tool_fragment_video_list, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller decides where the view goes.
    return ViewDataBinding.<ToolFragmentVideoListBinding>inflateInternal(inflater, R.layout.tool_fragment_video_list, null, false, component);
  }

  /**
   * Binds an existing view tree through the default component.
   */
  public static ToolFragmentVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentVideoListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general binding returned for this layout id to this type.
    return (ToolFragmentVideoListBinding)bind(component, view, R.layout.tool_fragment_video_list);
  }
}
