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
 * Binding for R.layout.dialog_limited_time_activity: animImage is the pulsing sign-up button,
 * closeView the close button the dialog shows (at once or after 3 s), flipper the rolling winners.
 */
public abstract class DialogLimitedTimeActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView animImage;

  @NonNull
  public final android.widget.ImageView closeView;

  @NonNull
  public final android.widget.ViewFlipper flipper;

  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ClickHandler mClickHandler;

  /**
   * The subclass passes views from its bindings array in this parameter order, with
   * _localFieldCount 0.
   */
  protected DialogLimitedTimeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView animImage,
      android.widget.ImageView closeView,
      android.widget.ViewFlipper flipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animImage = animImage;
    this.closeView = closeView;
    this.flipper = flipper;
  }

  /**
   * Abstract, so the concrete binding can mark its dirty flag and request a rebind.
   */
  public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ClickHandler clickHandler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ClickHandler getClickHandler() {
    // Null until a handler is set.
    return mClickHandler;
  }

  @NonNull
  public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for the layout params of the inflated view.
    return ViewDataBinding.<DialogLimitedTimeActivityBinding>inflateInternal(inflater, R.layout.dialog_limited_time_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout_ attributes on the XML root are not applied.
    return ViewDataBinding.<DialogLimitedTimeActivityBinding>inflateInternal(inflater, R.layout.dialog_limited_time_activity, null, false, component);
  }

  public static DialogLimitedTimeActivityBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLimitedTimeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of dialog_limited_time_activity.
    return (DialogLimitedTimeActivityBinding)bind(component, view, R.layout.dialog_limited_time_activity);
  }
}
