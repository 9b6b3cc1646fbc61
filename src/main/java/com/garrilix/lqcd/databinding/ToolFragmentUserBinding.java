/*
 * Gives typed access to seven views of the tool_fragment_user layout and holds bindable
 * ToolUserViewModel and ToolUserFragment.CloseHandler variables. Each static inflate and bind
 * method passes that layout id to ViewDataBinding and casts the result to this type. The setters
 * for both variables are abstract, so the concrete binding decides how a new value reaches the
 * views.
 */
package com.garrilix.lqcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.garrilix.lqcd.R;
import com.garrilix.lqcd.ui.fragment.ToolUserFragment;
import com.garrilix.lqcd.viewmodel.ToolUserViewModel;

public abstract class ToolFragmentUserBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView countText;

  /**
   * Protected so the concrete binding can store the value its setViewModel receives.
   */
  @Bindable
  protected ToolUserViewModel viewModel;

  @Bindable
  protected ToolUserFragment.CloseHandler clickProxy;

  /**
   * Views are matched by position, and three parameters share the AppCompatImageView type, so a
   * subclass that passes them in the wrong order would still compile but would fill avatarImage or
   * iconImage with the wrong view.
   */
  protected ToolFragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, AppCompatImageView avatarImage,
      ShapeFrameLayout frameLayouts, FrameLayout frameLayout, TextView nameText,
      AppCompatImageView iconImage, TextView subtitleText,
      RecyclerView recyclerView, ImageView statusBarView, TextView countText) {
    // _localFieldCount reserves the observed-field slots that the concrete binding may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.frameLayout = frameLayout;
    this.nameText = nameText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.recyclerView = recyclerView;
    this.countText = countText;
  }

  public abstract void setViewModel(@Nullable ToolUserViewModel viewModel);

  public abstract void setClickProxy(@Nullable ToolUserFragment.CloseHandler clickProxy);

  @NonNull
  public static ToolFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root only supplies layout params unless attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates tool_fragment_user and returns the binding ViewDataBinding creates for that layout
    // id.
    return ViewDataBinding.<ToolFragmentUserBinding>inflateInternal(inflater, R.layout.tool_fragment_user, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ToolFragmentUserBinding>inflateInternal(inflater, R.layout.tool_fragment_user, null, false, component);
  }

  public static ToolFragmentUserBinding bind(@NonNull View view) {
    // view must be the root of an inflated tool_fragment_user layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this layout's binding.
    return (ToolFragmentUserBinding)bind(component, view, R.layout.tool_fragment_user);
  }
}
