/*
 * Declares the view references and the inflate and bind entry points for the
 * tool_fragment_evaluate_psychic layout, whose views include a ViewPager2 and previous and next
 * buttons, plus a bindable navigation handler. Every static factory ends in ViewDataBinding.bind
 * or inflateInternal with that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The subclass that is returned supplies setClickHandler
 * and the listener wiring.
 */
package com.garrilix.lqcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.garrilix.lqcd.R;
import com.garrilix.lqcd.ui.fragment.ToolEvaluatePsychicFragment;

public abstract class ToolFragmentEvaluatePsychicBinding extends ViewDataBinding {
  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView prevButton;

  @NonNull
  public final TextView questionNumberText;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout translucentFrame;

  /**
   * The subclass reads this field when a click happens, so replacing it changes what the next
   * click calls without reattaching listeners.
   */
  @Bindable
  protected ToolEvaluatePsychicFragment.NavigationHandler clickHandler;

  @NonNull
  public final TitleBar titleBar;

  /**
   * barrier and singleSelectTextTv are accepted to match the subclass's call but are not kept in
   * any field; questionNumberTv is stored as questionNumberText and flTranslucent as
   * translucentFrame.
   */
  protected ToolFragmentEvaluatePsychicBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, Barrier barrier, FrameLayout flTranslucent, TextView nextButton,
      TextView prevButton, TextView questionNumberTv, TextView singleSelectTextTv,
      TitleBar titleBar, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.translucentFrame = flTranslucent;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.questionNumberText = questionNumberTv;
        this.titleBar = titleBar;
        this.viewPager = viewPager;

    }

    @Deprecated
  public static ToolFragmentEvaluatePsychicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from tool_fragment_evaluate_psychic.
    return (ToolFragmentEvaluatePsychicBinding)bind(component, view, R.layout.tool_fragment_evaluate_psychic);
  }

  public static ToolFragmentEvaluatePsychicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

    @Deprecated
    @NonNull
  public static ToolFragmentEvaluatePsychicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached, so the caller
    // must add it.
    return (ToolFragmentEvaluatePsychicBinding)inflateInternal(inflater, R.layout.tool_fragment_evaluate_psychic, null, false, component);
  }

    @NonNull
    public static ToolFragmentEvaluatePsychicBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

    @NonNull
    public static ToolFragmentEvaluatePsychicBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and not attaching the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

    @Deprecated
    @NonNull
    public static ToolFragmentEvaluatePsychicBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root,
                                                             boolean attachToRoot,
                                                             @Nullable Object component) {
    return (ToolFragmentEvaluatePsychicBinding)inflateInternal(inflater, R.layout.tool_fragment_evaluate_psychic, root, attachToRoot, component);
  }

    /**
     * The subclass stores the handler, sets dirty bit 0x2, notifies BR.click and requests a
     * rebind.
     */
    public abstract void setClickHandler(@Nullable ToolEvaluatePsychicFragment.NavigationHandler clickHandler);
}
