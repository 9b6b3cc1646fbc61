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
 * Binding for R.layout.dialog_answer_result. answerType 0 is the "won 1000 yuan" face (tvResultTitle
 * and a withdraw button), 1 the "levels passed" face (tvResultText, tvResultMsg, tvChance, btnConfirm).
 */
public abstract class DialogAnswerResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnConfirm;

  @NonNull
  public final android.widget.TextView tvChance;

  @NonNull
  public final android.widget.TextView tvResultMsg;

  @NonNull
  public final android.widget.TextView tvResultText;

  @NonNull
  public final android.widget.TextView tvResultTitle;

  /**
   * The implementation only tests this for 0 or not 0. Any other value, such as 1 or 2, gives the
   * "levels passed" face. The default of 0 shows the "won" face until a type is set.
   */
  @Bindable
  protected int mAnswerType;

  /**
   * Read when a button is clicked. While null, every button does nothing.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultClickHandler mClickHandler;

  /**
   * The subclass finds the views and passes them in. Its _localFieldCount is 0 because it watches
   * no observable fields.
   */
  protected DialogAnswerResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnConfirm,
      android.widget.TextView tvChance,
      android.widget.TextView tvResultMsg,
      android.widget.TextView tvResultText,
      android.widget.TextView tvResultTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.tvChance = tvChance;
    this.tvResultMsg = tvResultMsg;
    this.tvResultText = tvResultText;
    this.tvResultTitle = tvResultTitle;
  }

  public abstract void setAnswerType(int answerType);

  public int getAnswerType() {
    return mAnswerType;
  }

  public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultClickHandler clickHandler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * With a non-null root and attachToRoot true, the inflated view is added to root, as
   * LayoutInflater does.
   */
  @NonNull
  public static DialogAnswerResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnswerResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAnswerResultBinding>inflateInternal(inflater, R.layout.dialog_answer_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout params wait until the view is added
   * somewhere.
   */
  @NonNull
  public static DialogAnswerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnswerResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAnswerResultBinding>inflateInternal(inflater, R.layout.dialog_answer_result, null, false, component);
  }

  public static DialogAnswerResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAnswerResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of dialog_answer_result.
    return (DialogAnswerResultBinding)bind(component, view, R.layout.dialog_answer_result);
  }
}
