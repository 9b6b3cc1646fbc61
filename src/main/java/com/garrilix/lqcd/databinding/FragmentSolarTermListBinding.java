package com.garrilix.lqcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.lqcd.R;

/**
 * Binding for R.layout.fragment_solar_term_list, one list of the festival / solar term / holiday pager.
 */
public abstract class FragmentSolarTermListBinding extends ViewDataBinding {
  /**
   * Exposed because the list has an id, and no binding expression here touches it.
   */
  @NonNull
  public final RecyclerView solarRecyclerView;

  /**
   * The subclass supplies the local field count; it is 0 for this layout.
   */
  protected FragmentSolarTermListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView solarRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.solarRecyclerView = solarRecyclerView;
  }

  @NonNull
  public static FragmentSolarTermListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSolarTermListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and the view is attached to it only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentSolarTermListBinding>inflateInternal(inflater, R.layout.fragment_solar_term_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSolarTermListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSolarTermListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout_ attributes on the root element are not applied.
    return ViewDataBinding.<FragmentSolarTermListBinding>inflateInternal(inflater, R.layout.fragment_solar_term_list, null, false, component);
  }

  public static FragmentSolarTermListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSolarTermListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_solar_term_list.
    return (FragmentSolarTermListBinding)bind(component, view, R.layout.fragment_solar_term_list);
  }
}
