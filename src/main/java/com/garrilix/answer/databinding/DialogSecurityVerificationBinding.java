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
 * Binding for R.layout.dialog_security_verification: phone and SMS code are typed straight into
 * the view model (dataLiveData, wechatMsgLiveData); stvGetCode asks for a code, tvCountDownNum shows
 * the resend countdown in its place.
 */
public abstract class DialogSecurityVerificationBinding extends ViewDataBinding {
  /**
   * The resend countdown in tvCountDownNum takes this view's place.
   */
  @NonNull
  public final com.hjq.shape.view.ShapeTextView stvGetCode;

  @NonNull
  public final android.widget.TextView tvCountDownNum;

  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.ClickHandler mClickHandler;

  /**
   * The typed phone number and code go to this view model's dataLiveData and wechatMsgLiveData.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel mViewModel;

  /**
   * The subclass passes the views in this parameter order, together with its own _localFieldCount.
   */
  protected DialogSecurityVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.hjq.shape.view.ShapeTextView stvGetCode,
      android.widget.TextView tvCountDownNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvGetCode = stvGetCode;
    this.tvCountDownNum = tvCountDownNum;
  }

  public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.ClickHandler clickHandler);

  /**
   * Null until setClickHandler stores a handler.
   */
  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel);

  @Nullable
  public com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for the layout params of the inflated view.
    return ViewDataBinding.<DialogSecurityVerificationBinding>inflateInternal(inflater, R.layout.dialog_security_verification, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout_ attributes on the XML root are not applied.
    return ViewDataBinding.<DialogSecurityVerificationBinding>inflateInternal(inflater, R.layout.dialog_security_verification, null, false, component);
  }

  public static DialogSecurityVerificationBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSecurityVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of dialog_security_verification.
    return (DialogSecurityVerificationBinding)bind(component, view, R.layout.dialog_security_verification);
  }
}
