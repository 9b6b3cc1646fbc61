/*
 * Binds the test-list layout without observing any data. It reserves no LiveData slots,
 * onFieldChange always returns false, and executeBindings only clears the dirty flags.
 * setViewModel is reached through setVariable but stores nothing, so the RecyclerView shows only
 * what its owner sets on it directly.
 */
package com.garrilix.lqcd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.lqcd.R;
import com.garrilix.lqcd.BR;

public class ToolFragmentTestListBindingImpl extends ToolFragmentTestListBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 0 is the root, so the RecyclerView found by id goes in slot 1, and mapBindings is given
    // a size of 2.
    sViewsWithIds.put(R.id.rvTest, 1);
  }
  // views
  @NonNull
  private final com.hjq.shape.layout.ShapeConstraintLayout mboundView0;

  public ToolFragmentTestListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds));
  }
  private ToolFragmentTestListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero observed-field slots, which matches the absence of any updateLiveDataRegistration
      // call.
      super(bindingComponent, root, 0
          , (androidx.recyclerview.widget.RecyclerView) bindings[1]
          );
    this.mboundView0 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the catch-all bit; setting it only makes hasPendingBindings true until the next
        // executeBindings.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true only for BR.viewModel, so a caller passing a click proxy or another id learns
    // that it was not taken.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.garrilix.lqcd.viewmodel.ToolMainChargeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.garrilix.lqcd.viewmodel.ToolMainChargeViewModel Variable) {
    // not used, ignore
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is written to the views; clearing the flags makes hasPendingBindings false again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
