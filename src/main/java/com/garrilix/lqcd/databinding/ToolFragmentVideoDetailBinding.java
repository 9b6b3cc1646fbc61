/*
 * Abstract binding type for the tool_fragment_video_detail layout. It holds the views that code
 * may reach directly and the two @Bindable variables, a view model and an AnimSetHandler. Its
 * static inflate and bind factories pass the layout id to the data binding library, which returns
 * the concrete binding. The abstract setters are left to that subclass, which stores the value and
 * schedules a rebind.
 */
package com.garrilix.lqcd.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.lqcd.R;
import com.garrilix.lqcd.ui.fragment.ToolVideoDetailFragment;
import com.garrilix.lqcd.viewmodel.ToolVideoDetailViewModel;

public abstract class ToolFragmentVideoDetailBinding extends ViewDataBinding {
  /**
   * Public final view references are set once in the constructor and are never null afterwards.
   */
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final SurfaceView videoSurface;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView ivCover;

  /**
   * Click target that the subclass reads at click time.
   */
  @Bindable
  protected ToolVideoDetailFragment.AnimSetHandler fragment;

  /**
   * Source of the LiveData that the subclass observes.
   */
  @Bindable
  protected ToolVideoDetailViewModel viewModel;

  /**
   * The views arrive in this fixed parameter order from the subclass constructor; the
   * guideBackground argument is stored in ivCover.
   */
  protected ToolFragmentVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionText, ImageView guideBackground, ImageView likeImage, TextView shareText,
      SurfaceView videoSurface, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.likeImage = likeImage;
    this.shareText = shareText;
    this.videoSurface = videoSurface;
    this.titleText = titleText;
    this.ivCover = guideBackground;
  }

  /**
   * Implemented by the subclass to store the handler and request a rebind.
   */
  public abstract void setFragment(@Nullable ToolVideoDetailFragment.AnimSetHandler fragment);

  public abstract void setViewModel(@Nullable ToolVideoDetailViewModel viewModel);

  @NonNull
  public static ToolFragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its id; attachToRoot decides whether the result is added to root or
    // root is used only for layout parameters.
    return ViewDataBinding.<ToolFragmentVideoDetailBinding>inflateInternal(inflater, R.layout.tool_fragment_video_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view's layout_ attributes have nothing to be resolved against until
    // the view is added somewhere.
    return ViewDataBinding.<ToolFragmentVideoDetailBinding>inflateInternal(inflater, R.layout.tool_fragment_video_detail, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static ToolFragmentVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentVideoDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general binding type for the given
    // layout id.
    return (ToolFragmentVideoDetailBinding)bind(component, view, R.layout.tool_fragment_video_detail);
  }
}
