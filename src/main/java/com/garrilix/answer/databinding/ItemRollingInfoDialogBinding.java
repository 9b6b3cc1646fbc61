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
 * Binding for R.layout.item_rolling_info_dialog: one line of the rolling broadcast, the user name and what they got,
 * from the item variable.
 */
public abstract class ItemRollingInfoDialogBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to setItem, possibly null. Changing it directly does not redraw
   * the row.
   */
  @Bindable
  protected com.garrilix.common.bean.qcjb.AnswerRollingBean.Result.BroadcastList mItem;

  protected ItemRollingInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.garrilix.common.bean.qcjb.AnswerRollingBean.Result.BroadcastList item);

  @Nullable
  public com.garrilix.common.bean.qcjb.AnswerRollingBean.Result.BroadcastList getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRollingInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRollingInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemRollingInfoDialogBinding>inflateInternal(inflater, R.layout.item_rolling_info_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRollingInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRollingInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row's layout params from XML are not applied until it is added to a
    // parent.
    return ViewDataBinding.<ItemRollingInfoDialogBinding>inflateInternal(inflater, R.layout.item_rolling_info_dialog, null, false, component);
  }

  public static ItemRollingInfoDialogBinding bind(@NonNull View view) {
    // The view must be the root of item_rolling_info_dialog or the cast fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRollingInfoDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of item_rolling_info_dialog.
    return (ItemRollingInfoDialogBinding)bind(component, view, R.layout.item_rolling_info_dialog);
  }
}
