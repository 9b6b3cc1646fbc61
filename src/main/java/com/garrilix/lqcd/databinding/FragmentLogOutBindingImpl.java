package com.garrilix.lqcd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.lqcd.BR;
import com.garrilix.lqcd.R;

import unnamed.BindingClickListener;

/**
 * Binds the account-deletion page. The agreement row shows once the notice has loaded (logOutFlag), is selected
 * while clearUserFlag is true and toggles it when tapped; the confirm button is enabled only while the row is
 * selected and asks the proxy to delete the account.
 */
public class FragmentLogOutBindingImpl extends FragmentLogOutBinding implements BindingClickListener.ClickCallback {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are five slots in all; the included tool_title_bar sits under the root (index 0) and
    // takes slot 4.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[] {"tool_title_bar"},
        new int[] {4},
        new int[] {com.example.library_mvvm.R.layout.tool_title_bar});
    sViewsWithIds = new android.util.SparseIntArray();
    // The webView takes slot 3; slots 1 and 2 are the agreement row and the confirm text, found by
    // their binding tags.
    sViewsWithIds.put(R.id.webView, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  public FragmentLogOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 matches the slot count of sIncludes: root, row, confirm text, webView and title bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentLogOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The three local fields are clearUserFlag, logOutFlag and the title bar, matching the ids in
    // onFieldChange.
    super(bindingComponent, root, 3
        , (com.example.library_mvvm.databinding.TitleBarBinding) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.garrilix.common.webview.JLWebView) bindings[3]
        );
    // Routes the title bar's rebind requests through this binding, so both run in one pass.
    setContainedBinding(this.titleBar);
    this.linearLayout.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new BindingClickListener(this, 1);
    mCallback2 = new BindingClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 lies inside both 0x25 and 0x26, so the first pass reads both flags as well as
      // attaching the listeners.
      mDirtyFlags = 0x20L;
    }
    // The included bar is reset too, or its own bindings would not run again.
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included bar counts as pending here.
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.garrilix.lqcd.viewmodel.LogOutViewModel) variable);
    }
    else if (BR.click == variableId) {
      setProxyClick((com.garrilix.lqcd.ui.fragment.LogOutFragment.ProxyClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.garrilix.lqcd.viewmodel.LogOutViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x4 lies inside both 0x25 and 0x26, so a new view model re-reads and re-registers both
      // flags in the next pass.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setProxyClick(@Nullable com.garrilix.lqcd.ui.fragment.LogOutFragment.ProxyClick ProxyClick) {
    // The listeners read proxyClick at click time, so a new proxy needs no view update.
    this.proxyClick = ProxyClick;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // LiveData is only observed while a lifecycle owner is set, and the included bar needs the
    // owner as well.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * localFieldId 0 is viewModel.clearUserFlag, 1 viewModel.logOutFlag and 2 the included title bar.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelClearUserFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelLogOutFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeTitleBar((com.example.library_mvvm.databinding.TitleBarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelClearUserFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelClearUserFlag, int fieldId) {
    // LiveData changes arrive as BR._all, and any other field id is left unhandled.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelLogOutFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLogOutFlag, int fieldId) {
    // Same rule as clearUserFlag, using flag 0x2 instead.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeTitleBar(com.example.library_mvvm.databinding.TitleBarBinding TitleBar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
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
    com.garrilix.lqcd.viewmodel.LogOutViewModel viewModel = this.viewModel;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelClearUserFlag = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLogOutFlag = null;
    boolean checked = false;
    int rowVisibility = 0;

    // 0x25 = full rebind | view model replaced | clearUserFlag changed
    if ((dirtyFlags & 0x25L) != 0) {
      if (viewModel != null) {
        // read viewModel.clearUserFlag
        viewModelClearUserFlag = viewModel.getClearUserFlag();
      }
      // Moves observation to the current LiveData; null stops observing the old one.
      updateLiveDataRegistration(0, viewModelClearUserFlag);
      // A missing value counts as not agreed.
      checked = androidx.databinding.ViewDataBinding.safeUnbox(viewModelClearUserFlag != null ? viewModelClearUserFlag.getValue() : null);
    }
    // 0x26 = full rebind | view model replaced | logOutFlag changed
    if ((dirtyFlags & 0x26L) != 0) {
      if (viewModel != null) {
        // read viewModel.logOutFlag
        viewModelLogOutFlag = viewModel.getLogOutFlag();
      }
      updateLiveDataRegistration(1, viewModelLogOutFlag);
      // A missing value counts as not loaded, which hides the row.
      boolean loaded = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLogOutFlag != null ? viewModelLogOutFlag.getValue() : null);
      rowVisibility = loaded ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // Listeners are set only on a full rebind, because they read proxyClick at click time.
      this.linearLayout.setOnClickListener(mCallback1);
      this.textView.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x25L) != 0) {
      // The row's selection and the confirm button's enabled state follow the same value, so the
      // button is only usable once the user agrees.
      this.linearLayout.setSelected(checked);
      this.textView.setEnabled(checked);
    }
    if ((dirtyFlags & 0x26L) != 0) {
      this.linearLayout.setVisibility(rowVisibility);
    }
    // Runs the included bar's pending bindings in this same pass.
    executeBindingsOn(titleBar);
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.garrilix.lqcd.ui.fragment.LogOutFragment.ProxyClick proxyClick = this.proxyClick;
    // With no proxy set, the click is ignored.
    if (proxyClick == null) {
      return;
    }
    // sourceId 1 comes from mCallback1 on the row, and 2 from mCallback2 on the confirm text.
    switch (sourceId) {
      case 1: {
        proxyClick.toggleChecked();
        break;
      }
      case 2: {
        proxyClick.toClearUser();
        break;
      }
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.clearUserFlag
      flag 1 (0x2L): viewModel.logOutFlag
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): proxyClick
      flag 4 (0x10L): titleBar
      flag 5 (0x20L): null
  flag mapping end*/
}
