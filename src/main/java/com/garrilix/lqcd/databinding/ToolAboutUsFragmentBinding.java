package com.garrilix.lqcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.ToolTitleBarBinding;
import com.garrilix.lqcd.R;
import com.garrilix.lqcd.ui.fragment.ToolAboutUsFragment;
import com.garrilix.lqcd.viewmodel.ToolAboutUsModel;

/**
 * Binding for R.layout.tool_about_us_fragment: the included title bar, the version text and the rows for the
 * third-party SDK list, privacy authorisation and account deletion.
 */
public abstract class ToolAboutUsFragmentBinding extends ViewDataBinding {
  /**
   * This is the binding of the included tool_title_bar, and its own variables are set on it
   * directly.
   */
  @NonNull
  public final ToolTitleBarBinding includedTitleBar;

  @NonNull
  public final LinearLayoutCompat openSdkView;

  @NonNull
  public final LinearLayoutCompat privacyView;

  @NonNull
  public final LinearLayoutCompat logOutView;

  @NonNull
  public final TextView versionTextView;

  /**
   * Assign it only through setProxyClick so the change is marked dirty and notified.
   */
  @Bindable
  protected ToolAboutUsFragment.ProxyClick proxyClick;

  /**
   * The same rule applies here, through setModel.
   */
  @Bindable
  protected ToolAboutUsModel model;

  protected ToolAboutUsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView4,
      AppCompatImageView appCompatImageView6,
      ToolTitleBarBinding includedTitleBar,
      LinearLayoutCompat openSdkView,
      LinearLayoutCompat privacyView,
      LinearLayoutCompat logOutView,
      TextView versionTextView,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedTitleBar = includedTitleBar;
    this.openSdkView = openSdkView;
    this.privacyView = privacyView;
    this.logOutView = logOutView;
    this.versionTextView = versionTextView;
  }

  /**
   * Implementations must set a dirty flag, notify the property and request a rebind, as the other
   * bindings in this package do.
   */
  public abstract void setProxyClick(@Nullable ToolAboutUsFragment.ProxyClick proxyClick);

  @Nullable
  public ToolAboutUsFragment.ProxyClick getProxyClick() {
    // Returns the last value set, which is null until setProxyClick runs.
    return proxyClick;
  }

  public abstract void setModel(@Nullable ToolAboutUsModel model);

  @Nullable
  public ToolAboutUsModel getModel() {
    // Returns the last value set, which is null until setModel runs.
    return model;
  }

  @NonNull
  public static ToolAboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolAboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and the view is attached to it only when attachToRoot
    // is true.
    return ViewDataBinding.<ToolAboutUsFragmentBinding>inflateInternal(inflater, R.layout.tool_about_us_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ToolAboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolAboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout_ attributes on the root element are not applied.
    return ViewDataBinding.<ToolAboutUsFragmentBinding>inflateInternal(inflater, R.layout.tool_about_us_fragment, null, false, component);
  }

  public static ToolAboutUsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolAboutUsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of tool_about_us_fragment.
    return (ToolAboutUsFragmentBinding)bind(component, view, R.layout.tool_about_us_fragment);
  }
}
