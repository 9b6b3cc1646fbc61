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
 * Binding for R.layout.dialog_answer_home_sign_in: the seven-day list (clSignList: rvTopList with
 * days 1-4, rvBottomList with days 5-7, tvSignStatus) and the sign-way panel (clSignWay: video sign-in
 * with tvVideoMoney, normal sign-in with tvMoney); adContainer holds the banner.
 */
public abstract class DialogAnswerHomeSignInBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSignList;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSignWay;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBottomList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTopList;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvSignStatus;

  @NonNull
  public final android.widget.TextView tvVideoMoney;

  /**
   * Set through setClick. While it is null, every click does nothing.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.SignClickHandler mClick;

  /**
   * The views arrive in the order the layout slots give them. Changing the layout ids changes this
   * list.
   */
  protected DialogAnswerHomeSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      androidx.constraintlayout.widget.ConstraintLayout clSignList,
      androidx.constraintlayout.widget.ConstraintLayout clSignWay,
      androidx.recyclerview.widget.RecyclerView rvBottomList,
      androidx.recyclerview.widget.RecyclerView rvTopList,
      android.widget.TextView tvMoney,
      android.widget.TextView tvSignStatus,
      android.widget.TextView tvVideoMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.clSignList = clSignList;
    this.clSignWay = clSignWay;
    this.rvBottomList = rvBottomList;
    this.rvTopList = rvTopList;
    this.tvMoney = tvMoney;
    this.tvSignStatus = tvSignStatus;
    this.tvVideoMoney = tvVideoMoney;
  }

  /**
   * The implementation marks the click flag and asks for a rebind.
   */
  public abstract void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.SignClickHandler click);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.SignClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static DialogAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. With attachToRoot false, root only supplies
    // layout params.
    return ViewDataBinding.<DialogAnswerHomeSignInBinding>inflateInternal(inflater, R.layout.dialog_answer_home_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout params from the layout file are not applied.
    return ViewDataBinding.<DialogAnswerHomeSignInBinding>inflateInternal(inflater, R.layout.dialog_answer_home_sign_in, null, false, component);
  }

  /**
   * The view must already be the inflated root of this layout, or the cast fails.
   */
  public static DialogAnswerHomeSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAnswerHomeSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of dialog_answer_home_sign_in.
    return (DialogAnswerHomeSignInBinding)bind(component, view, R.layout.dialog_answer_home_sign_in);
  }
}
