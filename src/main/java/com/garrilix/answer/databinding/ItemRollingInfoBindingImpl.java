package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

/**
 * Shows info.uname (slot 1) and info.content (slot 2); a null info clears both.
 */
public class ItemRollingInfoBindingImpl extends ItemRollingInfoBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  // dirty flags: 0x1 info, 0x2 full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * 3 slots: 0 is the LinearLayout root, 1 and 2 are the two text views, matching the casts below.
   */
  public ItemRollingInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemRollingInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // The first bind clears both texts even if setInfo is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 replaces any pending bits. executeBindings tests 0x3, so either bit rewrites both
      // texts.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Starts true, because mDirtyFlags begins as all ones, and stays true until the first
      // executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Other ids return false. Any value other than a BroadcastList or null makes the cast throw.
    if (BR.info == variableId) {
      setInfo((com.garrilix.common.bean.qcjb.AnswerRollingBean.Result.BroadcastList) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInfo(@Nullable com.garrilix.common.bean.qcjb.AnswerRollingBean.Result.BroadcastList Info) {
    this.mInfo = Info;
    synchronized(this) {
      // The bit is set under the lock before the rebind request, so that pass sees it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.info);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (count 0), so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and clear together: a setInfo during binding sets a new bit and schedules another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // mInfo is read once, so both texts come from the same object.
      com.garrilix.common.bean.qcjb.AnswerRollingBean.Result.BroadcastList info = mInfo;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, info != null ? info.getUname() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, info != null ? info.getContent() : null);
    }
  }
}
