package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.garrilix.walk.dialog.HomeRtaWithdrawDialog;

/**
 * Binding for R.layout.dialog_home_rta_withdraw. Its buttons call the clickListener variable.
 */
public abstract class DialogHomeRtaWithdrawBinding extends ViewDataBinding {
  /**
   * The Impl fills this from binding slot 2; clicks on it reach onWithdrawClick.
   */
  @NonNull
  public final TextView tvGet;

  /**
   * Filled from binding slot 3; clicks on it also reach onWithdrawClick.
   */
  @NonNull
  public final TextView tvWithdraw;

  /**
   * Read when a click happens, so a listener set after binding still receives the clicks.
   */
  @Bindable
  protected HomeRtaWithdrawDialog.WithdrawClickHandler mClickListener;

  /**
   * The Impl passes 0 for _localFieldCount because the binding watches no observable fields.
   */
  protected DialogHomeRtaWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvGet, TextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGet = tvGet;
    this.tvWithdraw = tvWithdraw;
  }

  /**
   * The Impl stores the listener, marks it dirty and requests a rebind. Null is allowed: clicks
   * then do nothing.
   */
  public abstract void setClickListener(@Nullable HomeRtaWithdrawDialog.WithdrawClickHandler clickListener);

  @Nullable
  public HomeRtaWithdrawDialog.WithdrawClickHandler getClickListener() {
    return mClickListener;
  }

  /**
   * With a root, the view gets root's layout params. With attachToRoot true it is also added to
   * root.
   */
  @NonNull
  public static DialogHomeRtaWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set with DataBindingUtil.setDefaultComponent, or null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeRtaWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHomeRtaWithdrawBinding>inflateInternal(inflater, R.layout.dialog_home_rta_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHomeRtaWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeRtaWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHomeRtaWithdrawBinding>inflateInternal(inflater, R.layout.dialog_home_rta_withdraw, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static DialogHomeRtaWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeRtaWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of dialog_home_rta_withdraw.
    return (DialogHomeRtaWithdrawBinding)bind(component, view, R.layout.dialog_home_rta_withdraw);
  }
}
