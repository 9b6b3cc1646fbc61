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
 * Binding for R.layout.item_rolling_info: one line of the rolling broadcast, the user name and what they got,
 * from the info variable.
 */
public abstract class ItemRollingInfoBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to setInfo, possibly null. Changing it directly does not redraw
   * the row.
   */
  @Bindable
  protected com.garrilix.common.bean.qcjb.AnswerRollingBean.Result.BroadcastList mInfo;

  protected ItemRollingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setInfo(@Nullable com.garrilix.common.bean.qcjb.AnswerRollingBean.Result.BroadcastList info);

  @Nullable
  public com.garrilix.common.bean.qcjb.AnswerRollingBean.Result.BroadcastList getInfo() {
    return mInfo;
  }

  @NonNull
  public static ItemRollingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRollingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemRollingInfoBinding>inflateInternal(inflater, R.layout.item_rolling_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRollingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRollingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row's layout params from XML are not applied until it is added to a
    // parent.
    return ViewDataBinding.<ItemRollingInfoBinding>inflateInternal(inflater, R.layout.item_rolling_info, null, false, component);
  }

  public static ItemRollingInfoBinding bind(@NonNull View view) {
    // The view must be the root of item_rolling_info or the cast fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRollingInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of item_rolling_info.
    return (ItemRollingInfoBinding)bind(component, view, R.layout.item_rolling_info);
  }
}
