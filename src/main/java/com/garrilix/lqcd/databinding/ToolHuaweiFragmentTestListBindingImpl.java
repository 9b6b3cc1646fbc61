package com.garrilix.lqcd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.lqcd.BR;
import com.garrilix.lqcd.R;

/**
 * Keeps the view model; the list is filled by the fragment.
 */
public class ToolHuaweiFragmentTestListBindingImpl extends ToolHuaweiFragmentTestListBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The values are slots in the bindings array. Slot 0 is the ConstraintLayout root, so
    // flTranslucent is 1 and rvTest is 2.
    sViewsWithIds.put(R.id.flTranslucent, 1);
    sViewsWithIds.put(R.id.rvTest, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ToolHuaweiFragmentTestListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root and the two views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ToolHuaweiFragmentTestListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: no observed fields, so onFieldChange has nothing to react to.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so DataBindingUtil.getBinding can return it.
    setRootTag(root);
    // Leaves a pending flag so the first executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is flag 1 of the mapping, the rebind-everything mark.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.garrilix.lqcd.viewmodel.ToolMainChargeViewModel) variable);
    }
    else {
      // False tells the caller this layout declares no variable with that id.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.garrilix.lqcd.viewmodel.ToolMainChargeViewModel viewModel) {
    // Kept for getters and other bindings; no view of this layout reads it.
    this.mViewModel = viewModel;
    synchronized(this) {
      // Flag 0; hasPendingBindings stays true until executeBindings clears it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view reads the variables; clearing the flags ends the pending state.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
