/*
 * Holds the view references and the bind and inflate factories for the
 * tool_fragment_evaluate_psychic_seekbar layout, which has a SeekBar and several text labels. The
 * factories without a component argument supply DataBindingUtil.getDefaultComponent(). The
 * instance returned is the subclass that fills the fields through this constructor.
 */
package com.garrilix.lqcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.lqcd.R;

public abstract class ToolFragmentEvaluatePsychicSeekbarBinding extends ViewDataBinding {
  /**
   * bubble holds the percentStatusTextView argument, which is the percent_status view.
   */
  @NonNull
  public final TextView bubble;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final SeekBar seekBar;

  /**
   * endProgressText and startProgressText are accepted but not stored, so callers reach those
   * labels only through the root view.
   */
  protected ToolFragmentEvaluatePsychicSeekbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView endProgressText, TextView percentStatusTextView,
      TextView questionTextView, SeekBar seekBar, TextView startProgressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubble = percentStatusTextView;
    this.questionText = questionTextView;
    this.seekBar = seekBar;
  }

  @Deprecated
  public static ToolFragmentEvaluatePsychicSeekbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ToolFragmentEvaluatePsychicSeekbarBinding)bind(component, view, R.layout.tool_fragment_evaluate_psychic_seekbar);
  }

  public static ToolFragmentEvaluatePsychicSeekbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentEvaluatePsychicSeekbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach the returned root.
    return (ToolFragmentEvaluatePsychicSeekbarBinding)inflateInternal(inflater, R.layout.tool_fragment_evaluate_psychic_seekbar, null, false, component);
  }

  @NonNull
  public static ToolFragmentEvaluatePsychicSeekbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentEvaluatePsychicSeekbarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This is the same as the component overload called with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentEvaluatePsychicSeekbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ToolFragmentEvaluatePsychicSeekbarBinding)inflateInternal(inflater, R.layout.tool_fragment_evaluate_psychic_seekbar, root, attachToRoot, component);
  }
}
