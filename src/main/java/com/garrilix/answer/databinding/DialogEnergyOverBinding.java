package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.answer.R;

/**
 * Binding for R.layout.dialog_energy_over, the out-of-energy dialog. It has no view fields: its
 * two buttons report to the clickHandler variable.
 */
public abstract class DialogEnergyOverBinding extends ViewDataBinding {
  /**
   * The implementation reads this at click time. While null, both buttons do nothing.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog.EnergyClickHandler mClickHandler;

  /**
   * There are no view arguments. The implementation keeps its three views in private fields.
   */
  protected DialogEnergyOverBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog.EnergyClickHandler clickHandler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog.EnergyClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * With a non-null root and attachToRoot true, the view is added to root, as LayoutInflater does.
   */
  @NonNull
  public static DialogEnergyOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEnergyOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEnergyOverBinding>inflateInternal(inflater, R.layout.dialog_energy_over, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout params wait until the view is added
   * somewhere.
   */
  @NonNull
  public static DialogEnergyOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEnergyOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogEnergyOverBinding>inflateInternal(inflater, R.layout.dialog_energy_over, null, false, component);
  }

  public static DialogEnergyOverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEnergyOverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of dialog_energy_over.
    return (DialogEnergyOverBinding)bind(component, view, R.layout.dialog_energy_over);
  }
}
