package com.garrilix.lqcd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.lqcd.BR;
import com.garrilix.lqcd.R;

import unnamed.BindingClickListener;

/**
 * Binds the video list page: back and the sound switch go to the fragment's ProxyClick, and the sound switch is
 * shown while the view model's toggleVisible is true.
 */
public class ToolFragmentVideoListBindingImpl extends ToolFragmentVideoListBinding implements BindingClickListener.ClickCallback {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // refreshLayout takes slot 3. The back image (slot 1) and the sound switch (slot 2) are found
    // by their binding tags.
    sViewsWithIds.put(R.id.refreshLayout, 3);
    // viewPager takes slot 4, the last of five.
    sViewsWithIds.put(R.id.viewPager, 4);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  public ToolFragmentVideoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The five slots are root, back image, sound switch, refresh layout and pager.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ToolFragmentVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The one local field is viewModel.toggleVisible, at localFieldId 0.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        , (android.widget.ImageView) bindings[2]
        );
    this.backImage.setTag(null);
    this.btnToggle.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new BindingClickListener(this, 1);
    mCallback2 = new BindingClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 lies inside 0xb, so the first pass reads toggleVisible as well as attaching the
      // listeners.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any id other than BR.viewModel and BR.fragment returns false.
    if (BR.viewModel == variableId) {
      setViewModel((com.garrilix.lqcd.viewmodel.ToolVideoDetailViewModel) variable);
    }
    else if (BR.fragment == variableId) {
      // BR.fragment maps to setFragment, whose value is a ToolVideoListFragment.ProxyClick.
      setFragment((com.garrilix.lqcd.ui.fragment.ToolVideoListFragment.ProxyClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.garrilix.lqcd.viewmodel.ToolVideoDetailViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x2 lies inside 0xb, so a new view model re-reads and re-registers toggleVisible in the
      // next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setFragment(@Nullable com.garrilix.lqcd.ui.fragment.ToolVideoListFragment.ProxyClick Fragment) {
    // The listeners read fragment at click time, so a new handler needs no view update.
    this.fragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  /**
   * localFieldId 0 is viewModel.toggleVisible.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelToggleVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelToggleVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelToggleVisible, int fieldId) {
    // LiveData changes arrive as BR._all, and any other field id is left unhandled.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.garrilix.lqcd.viewmodel.ToolVideoDetailViewModel viewModel = this.viewModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelToggleVisible = null;
    int toggleVisibility = 0;

    // 0xb = full rebind | view model replaced | toggleVisible changed
    if ((dirtyFlags & 0xbL) != 0) {
      if (viewModel != null) {
        // read viewModel.toggleVisible
        viewModelToggleVisible = viewModel.getToggleVisible();
      }
      // Moves observation to the current LiveData. With a null view model nothing is observed and
      // the switch is hidden.
      updateLiveDataRegistration(0, viewModelToggleVisible);
      // A missing value counts as false and hides the switch.
      boolean visible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelToggleVisible != null ? viewModelToggleVisible.getValue() : null);
      // Uses GONE rather than INVISIBLE, so the hidden switch takes no space.
      toggleVisibility = visible ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Listeners are set only on a full rebind, because they read fragment at click time.
      this.backImage.setOnClickListener(mCallback1);
      this.btnToggle.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      this.btnToggle.setVisibility(toggleVisibility);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.garrilix.lqcd.ui.fragment.ToolVideoListFragment.ProxyClick fragment = this.fragment;
    // With no handler set, the click is ignored.
    if (fragment == null) {
      return;
    }
    // sourceId 1 is mCallback1 on backImage, and 2 is mCallback2 on btnToggle.
    switch (sourceId) {
      case 1: {
        fragment.onBackClick();
        break;
      }
      case 2: {
        fragment.onToggleClick();
        break;
      }
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.toggleVisible
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): fragment
      flag 3 (0x8L): null
  flag mapping end*/
}
