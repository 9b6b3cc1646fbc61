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
 * Binding for R.layout.dialog_answer_qy_sign_in: days 1-4 in signInAboveRecycler, 5-7 in
 * signInBelowRecycler, signButton (picture set by the dialog) claims by reward video; adContainer
 * holds the banner.
 */
public abstract class DialogAnswerQySignInBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.ImageView signButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView signInAboveRecycler;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView signInBelowRecycler;

  /**
   * Set through setHandler. The dialog's clicks reach it through the implementation.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog.SignInHandler mHandler;

  /**
   * The view order follows the layout slots. Renaming ids in the layout changes these parameters.
   */
  protected DialogAnswerQySignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.ImageView signButton,
      androidx.recyclerview.widget.RecyclerView signInAboveRecycler,
      androidx.recyclerview.widget.RecyclerView signInBelowRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.signButton = signButton;
    this.signInAboveRecycler = signInAboveRecycler;
    this.signInBelowRecycler = signInBelowRecycler;
  }

  /**
   * Implementations store the handler and request a rebind.
   */
  public abstract void setHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog.SignInHandler handler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog.SignInHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static DialogAnswerQySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnswerQySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. With attachToRoot false, root only supplies
    // layout params.
    return ViewDataBinding.<DialogAnswerQySignInBinding>inflateInternal(inflater, R.layout.dialog_answer_qy_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAnswerQySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnswerQySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout params from the layout file are not applied.
    return ViewDataBinding.<DialogAnswerQySignInBinding>inflateInternal(inflater, R.layout.dialog_answer_qy_sign_in, null, false, component);
  }

  /**
   * The view must be the root of dialog_answer_qy_sign_in, or the cast fails.
   */
  public static DialogAnswerQySignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAnswerQySignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of dialog_answer_qy_sign_in.
    return (DialogAnswerQySignInBinding)bind(component, view, R.layout.dialog_answer_qy_sign_in);
  }
}
