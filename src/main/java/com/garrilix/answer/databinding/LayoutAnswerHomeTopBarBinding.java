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
 * Binding for R.layout.layout_answer_home_top_bar, the status strip of the challenge home: lives
 * (energyTarget, tvLives, tvNextLiveTime, sjjsbContainer for the speed-up), withdrawable money
 * (redTarget, tvWithdrawal, toTxIv), music switch (ivSwitchBg, musicIcon) and rules (stvRule).
 */
public abstract class LayoutAnswerHomeTopBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView energyTarget;

  @NonNull
  public final android.widget.FrameLayout ivSwitchBg;

  @NonNull
  public final android.widget.ImageView musicIcon;

  @NonNull
  public final android.widget.ImageView redTarget;

  @NonNull
  public final android.widget.LinearLayout sjjsbContainer;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView stvRule;

  @NonNull
  public final android.widget.ImageView toTxIv;

  @NonNull
  public final android.widget.TextView tvLives;

  @NonNull
  public final android.widget.TextView tvNextLiveTime;

  @NonNull
  public final android.widget.TextView tvWithdrawal;

  /**
   * Parameters follow the field order. The subclass passes bindings[] slots in this order, so
   * adding a view means changing both places.
   */
  protected LayoutAnswerHomeTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView energyTarget,
      android.widget.FrameLayout ivSwitchBg,
      android.widget.ImageView musicIcon,
      android.widget.ImageView redTarget,
      android.widget.LinearLayout sjjsbContainer,
      com.hjq.shape.view.ShapeTextView stvRule,
      android.widget.ImageView toTxIv,
      android.widget.TextView tvLives,
      android.widget.TextView tvNextLiveTime,
      android.widget.TextView tvWithdrawal) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and non-null once built. Callers fill the views themselves.
    this.energyTarget = energyTarget;
    this.ivSwitchBg = ivSwitchBg;
    this.musicIcon = musicIcon;
    this.redTarget = redTarget;
    this.sjjsbContainer = sjjsbContainer;
    this.stvRule = stvRule;
    this.toTxIv = toTxIv;
    this.tvLives = tvLives;
    this.tvNextLiveTime = tvNextLiveTime;
    this.tvWithdrawal = tvWithdrawal;
  }

  @NonNull
  public static LayoutAnswerHomeTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAnswerHomeTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the bar is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<LayoutAnswerHomeTopBarBinding>inflateInternal(inflater, R.layout.layout_answer_home_top_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAnswerHomeTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAnswerHomeTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout params from XML are not applied until the bar is added to a
    // parent.
    return ViewDataBinding.<LayoutAnswerHomeTopBarBinding>inflateInternal(inflater, R.layout.layout_answer_home_top_bar, null, false, component);
  }

  public static LayoutAnswerHomeTopBarBinding bind(@NonNull View view) {
    // The view must be the root of layout_answer_home_top_bar or the cast fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAnswerHomeTopBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of layout_answer_home_top_bar.
    return (LayoutAnswerHomeTopBarBinding)bind(component, view, R.layout.layout_answer_home_top_bar);
  }
}
