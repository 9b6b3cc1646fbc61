package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.answer.R;

/**
 * Binding for R.layout.layout_answer_wallet_title_bar, the title strip included by
 * fragment_user_wallet; only its root is used.
 */
public abstract class LayoutAnswerWalletTitleBarBinding extends ViewDataBinding {
  /**
   * The Impl passes 0 local fields, so no observable is ever tracked.
   */
  protected LayoutAnswerWalletTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutAnswerWalletTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAnswerWalletTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; root may be null only when attachToRoot is
    // false.
    return ViewDataBinding.<LayoutAnswerWalletTitleBarBinding>inflateInternal(inflater, R.layout.layout_answer_wallet_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAnswerWalletTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAnswerWalletTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the view comes back unattached and its root layout params are not
    // resolved against a parent.
    return ViewDataBinding.<LayoutAnswerWalletTitleBarBinding>inflateInternal(inflater, R.layout.layout_answer_wallet_title_bar, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_answer_wallet_title_bar.
   */
  public static LayoutAnswerWalletTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAnswerWalletTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of layout_answer_wallet_title_bar.
    return (LayoutAnswerWalletTitleBarBinding)bind(component, view, R.layout.layout_answer_wallet_title_bar);
  }
}
