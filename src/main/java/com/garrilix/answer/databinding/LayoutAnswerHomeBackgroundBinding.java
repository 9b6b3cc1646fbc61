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
 * Binding for R.layout.layout_answer_home_background, the backdrop included by frament_answer_home;
 * only its root is used.
 */
public abstract class LayoutAnswerHomeBackgroundBinding extends ViewDataBinding {
  /**
   * No view fields and no variables, so only getRoot() gives access to the layout.
   */
  protected LayoutAnswerHomeBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutAnswerHomeBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAnswerHomeBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<LayoutAnswerHomeBackgroundBinding>inflateInternal(inflater, R.layout.layout_answer_home_background, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAnswerHomeBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAnswerHomeBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout params from XML are not applied until the view is added to a
    // parent.
    return ViewDataBinding.<LayoutAnswerHomeBackgroundBinding>inflateInternal(inflater, R.layout.layout_answer_home_background, null, false, component);
  }

  public static LayoutAnswerHomeBackgroundBinding bind(@NonNull View view) {
    // The view must be the root of layout_answer_home_background or the cast fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAnswerHomeBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of layout_answer_home_background.
    return (LayoutAnswerHomeBackgroundBinding)bind(component, view, R.layout.layout_answer_home_background);
  }
}
