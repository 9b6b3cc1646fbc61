/*
 * Holds the typed views of the tool_fragment_evaluate_why layout and the factory methods that
 * build a binding for it, while a subclass implements the variable setters. The short inflate and
 * bind overloads pass DataBindingUtil's default component to the deprecated ones. Those inflate
 * R.layout.tool_fragment_evaluate_why or bind a view already inflated from it. The subclass
 * locates the views and passes them to the constructor, which stores them in final fields, so each
 * field refers to the same view for the binding's life.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.garrilix.lqcd.R;
import com.garrilix.lqcd.ui.fragment.ToolEvaluateWhyFragment;
import com.garrilix.lqcd.viewmodel.ToolEvaluateWhyViewModel;
import com.garrilix.lqcd.widget.flowlayout.FlowTagLayout;

public abstract class ToolFragmentEvaluateWhyBinding extends ViewDataBinding {
  @NonNull
  public final TextView basicContentTv;

  @NonNull
  public final View basicLine;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final TextView ceguoTv;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;

  @NonNull
  public final View contentBottomBg;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final FlowTagLayout flowTagLayout;

  @NonNull
  public final TextView getContentTv;

  @NonNull
  public final View getLine;

  @NonNull
  public final TextView questionNumTv;

  @NonNull
  public final TextView recommendEvaluateTextTv;

  @NonNull
  public final View recommendLine;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView topTextTv;

  @NonNull
  public final View whyBg;

  @NonNull
  public final TextView whyContentTv;

  @NonNull
  public final TextView whyQuestionTv;

  @NonNull
  public final TextView whyResultTv;

  /**
   * Holds the click handler. The subclass's setProxy writes it, and its click callback reads it
   * when actionTv is tapped, doing nothing while it is null.
   */
  @Bindable
  protected ToolEvaluateWhyFragment.ClickHandler mProxy;

  /**
   * Parameters must arrive in exactly the order the subclass passes them: many share a type, so a
   * swap would still compile.
   */
  protected ToolFragmentEvaluateWhyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView basicContentTv, TextView basicEvaluateTextTv, View basicLine, View bottomBg,
      TextView ceguoTv, androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout,
      View contentBottomBg, androidx.constraintlayout.widget.ConstraintLayout contentConstrain,
      FrameLayout flTranslucent, FlowTagLayout flowTagLayout, TextView getContentTv,
      TextView getEvaluateTextTv, View getLine, TextView questionNumTv,
      TextView recommendEvaluateTextTv, View recommendLine, TextView actionTv, TextView timeTv,
      TitleBar titleBar, ImageView topBg, TextView topTextTv, View whyBg, LinearLayout whyContentLl,
      TextView whyContentTv, TextView whyEvaluateTextTv, TextView whyQuestionTv,
      TextView whyResultTv) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.basicContentTv = basicContentTv;
    this.basicLine = basicLine;
    this.bottomBg = bottomBg;
    this.ceguoTv = ceguoTv;
    this.rootConstraintLayout = rootConstraintLayout;
    this.contentBottomBg = contentBottomBg;
    this.flTranslucent = flTranslucent;
    this.flowTagLayout = flowTagLayout;
    this.getContentTv = getContentTv;
    this.getLine = getLine;
    this.questionNumTv = questionNumTv;
    this.recommendEvaluateTextTv = recommendEvaluateTextTv;
    this.recommendLine = recommendLine;
    this.actionTv = actionTv;
    this.timeTv = timeTv;
    this.titleBar = titleBar;
    this.topBg = topBg;
    this.topTextTv = topTextTv;
    this.whyBg = whyBg;
    this.whyContentTv = whyContentTv;
    this.whyQuestionTv = whyQuestionTv;
    this.whyResultTv = whyResultTv;
  }

  /**
   * The subclass routes BR.click from setVariable to this method.
   */
  public abstract void setProxy(@Nullable ToolEvaluateWhyFragment.ClickHandler Proxy);

  /**
   * Reached for BR.vm through setVariable; this class has no field for the view model.
   */
  public abstract void setViewModel(@Nullable ToolEvaluateWhyViewModel ViewModel);

  @NonNull
  public static ToolFragmentEvaluateWhyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentEvaluateWhyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ToolFragmentEvaluateWhyBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentEvaluateWhyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id with the component and returns the binding cast
    // to this type.
    return ViewDataBinding.<ToolFragmentEvaluateWhyBinding>inflateInternal(inflater, R.layout.tool_fragment_evaluate_why, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolFragmentEvaluateWhyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentEvaluateWhyBinding>inflateInternal(inflater, R.layout.tool_fragment_evaluate_why, null, false, component);
  }

  @Deprecated
  public static ToolFragmentEvaluateWhyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the binding for this layout, and the cast assumes the
    // view came from it.
    return (ToolFragmentEvaluateWhyBinding)bind(component, view, R.layout.tool_fragment_evaluate_why);
  }
}
