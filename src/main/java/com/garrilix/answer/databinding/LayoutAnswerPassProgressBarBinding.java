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
 * Binding for R.layout.layout_answer_pass_progress_bar, the challenge progress of the home page:
 * progressBar (levels out of 1000), tvCgNum, tvPassed and the time left tvTimeLeft.
 */
public abstract class LayoutAnswerPassProgressBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView tvCgNum;

  @NonNull
  public final android.widget.TextView tvPassed;

  @NonNull
  public final android.widget.TextView tvTimeLeft;

  /**
   * Parameters follow the field order. A subclass must pass the views in this same order.
   */
  protected LayoutAnswerPassProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar progressBar,
      android.widget.TextView tvCgNum,
      android.widget.TextView tvPassed,
      android.widget.TextView tvTimeLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    // All four views are final and non-null once built. Callers set progress and text themselves.
    this.progressBar = progressBar;
    this.tvCgNum = tvCgNum;
    this.tvPassed = tvPassed;
    this.tvTimeLeft = tvTimeLeft;
  }

  @NonNull
  public static LayoutAnswerPassProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAnswerPassProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the bar is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<LayoutAnswerPassProgressBarBinding>inflateInternal(inflater, R.layout.layout_answer_pass_progress_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAnswerPassProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAnswerPassProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout params from XML are not applied until the bar is added to a
    // parent.
    return ViewDataBinding.<LayoutAnswerPassProgressBarBinding>inflateInternal(inflater, R.layout.layout_answer_pass_progress_bar, null, false, component);
  }

  public static LayoutAnswerPassProgressBarBinding bind(@NonNull View view) {
    // The view must be the root of layout_answer_pass_progress_bar or the cast fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAnswerPassProgressBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of layout_answer_pass_progress_bar.
    return (LayoutAnswerPassProgressBarBinding)bind(component, view, R.layout.layout_answer_pass_progress_bar);
  }
}
