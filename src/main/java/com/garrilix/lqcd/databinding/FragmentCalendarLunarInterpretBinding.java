/*
 * Declares the view fields, the two bindable variables and the static factories for the lunar
 * interpretation layout. The constructor receives every view slot from the subclass but keeps only
 * the ones exposed as public fields. The abstract setters are supplied by the subclass, while the
 * getters just return the protected fields. inflate and bind go through the ViewDataBinding
 * helpers with this layout's id.
 */
package com.garrilix.lqcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.lqcd.R;
import com.garrilix.lqcd.ui.customview.VerticalDoubleTextView;
import com.garrilix.lqcd.ui.fragment.CalendarLunarInterpretFragment;
import com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel;

public abstract class FragmentCalendarLunarInterpretBinding extends ViewDataBinding {
  @NonNull
  public final VerticalDoubleTextView chongTv;

  @NonNull
  public final VerticalDoubleTextView elementsDayTv;

  @NonNull
  public final VerticalDoubleTextView elementsMonthTv;

  @NonNull
  public final VerticalDoubleTextView elementsStarTv;

  @NonNull
  public final VerticalDoubleTextView elementsYearTv;

  @NonNull
  public final TextView easyDetailTv;

  @NonNull
  public final TextView hardDetailTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView lunarInterpretLunarDetailTv;

  @NonNull
  public final TextView lunarInterpretLunarTv;

  @NonNull
  public final TextView lunarInterpretTitleTv;

  @NonNull
  public final VerticalDoubleTextView obsidianTv;

  @NonNull
  public final VerticalDoubleTextView pzTabooTv;

  @NonNull
  public final VerticalDoubleTextView shaTv;

  @NonNull
  public final FrameLayout translucentLayout;

  @NonNull
  public final VerticalDoubleTextView twelveGodsTv;

  @NonNull
  public final VerticalDoubleTextView foetusTv;

  /**
   * Handler for the back, previous-day and next-day clicks; it is protected so the subclass can
   * set it and read it at click time.
   */
  @Bindable
  protected CalendarLunarInterpretFragment.LunarClickHandler mProxyClick;

  /**
   * Kept for getViewModel; no view of this layout reads it.
   */
  @Bindable
  protected WeatherCalendarViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the views after it must arrive in
   * exactly this order. Several of them, such as the two ShapeTextView labels, the three
   * ConstraintLayout containers, the LinearLayout and weatherTendTitleTv, are accepted but not
   * stored.
   */
  protected FragmentCalendarLunarInterpretBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VerticalDoubleTextView chongTv, VerticalDoubleTextView elementsDayTv,
      VerticalDoubleTextView elementsMonthTv, VerticalDoubleTextView elementsStarTv,
      VerticalDoubleTextView elementsYearTv, FrameLayout translucentLayout,
      VerticalDoubleTextView foetusTv, TextView easyDetailTv, ShapeTextView lunarCalendarEasyTv,
      TextView hardDetailTv, ShapeTextView lunarCalendarHardTv,
      ConstraintLayout lunarInterpretFiveElementsLayout, TextView lunarInterpretLunarDetailTv,
      TextView lunarInterpretLunarTv, ConstraintLayout lunarInterpretSuitAvoidLayout,
      TextView lunarInterpretTitleTv, VerticalDoubleTextView obsidianTv,
      VerticalDoubleTextView pzTabooTv, VerticalDoubleTextView shaTv, ConstraintLayout titleLayout,
      ImageView imageView, LinearLayout topElementsLayout, VerticalDoubleTextView twelveGodsTv,
      TextView weatherTendTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chongTv = chongTv;
    this.elementsDayTv = elementsDayTv;
    this.elementsMonthTv = elementsMonthTv;
    this.elementsStarTv = elementsStarTv;
    this.elementsYearTv = elementsYearTv;
    this.translucentLayout = translucentLayout;
    this.foetusTv = foetusTv;
    this.easyDetailTv = easyDetailTv;
    this.hardDetailTv = hardDetailTv;
    this.lunarInterpretLunarDetailTv = lunarInterpretLunarDetailTv;
    this.lunarInterpretLunarTv = lunarInterpretLunarTv;
    this.lunarInterpretTitleTv = lunarInterpretTitleTv;
    this.obsidianTv = obsidianTv;
    this.pzTabooTv = pzTabooTv;
    this.shaTv = shaTv;
    this.imageView = imageView;
    this.twelveGodsTv = twelveGodsTv;
  }

  public abstract void setProxyClick(
      @Nullable CalendarLunarInterpretFragment.LunarClickHandler proxyClick);

  public abstract void setViewModel(@Nullable WeatherCalendarViewModel viewModel);

  /**
   * Returns whatever the last setProxyClick stored, or null if none was set.
   */
  @Nullable
  public CalendarLunarInterpretFragment.LunarClickHandler getProxyClick() {
    return mProxyClick;
  }

  @Nullable
  public WeatherCalendarViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; no parent is given and the view is not attached, so no parent
   * layout params are applied to the inflated root.
   */
  @NonNull
  public static FragmentCalendarLunarInterpretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalendarLunarInterpretBinding inflate(@NonNull LayoutInflater inflater,
      @Deprecated @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarLunarInterpretBinding>inflateInternal(inflater, R.layout.fragment_calendar_lunar_interpret, null, false, component);
  }

  /**
   * Binds an already inflated view; the view must come from fragment_calendar_lunar_interpret,
   * since that layout id is what the lookup uses.
   */
  public static FragmentCalendarLunarInterpretBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalendarLunarInterpretBinding bindWithComponent(@NonNull View view,
      @Deprecated @Nullable Object component) {
    return (FragmentCalendarLunarInterpretBinding)bind(component, view, R.layout.fragment_calendar_lunar_interpret);
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout params and may be null.
   */
  @NonNull
  public static FragmentCalendarLunarInterpretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalendarLunarInterpretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Deprecated @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarLunarInterpretBinding>inflateInternal(inflater, R.layout.fragment_calendar_lunar_interpret, root, attachToRoot, component);
  }
}
