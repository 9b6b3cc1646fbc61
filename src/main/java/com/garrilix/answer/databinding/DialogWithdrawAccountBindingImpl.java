package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

import unnamed.BindingClickListener;

/**
 * count drives the badge (slot 1); continue (slot 2) and close (slot 3) call the click handler
 * read at click time.
 */
public class DialogWithdrawAccountBindingImpl extends DialogWithdrawAccountBinding implements BindingClickListener.ClickCallback {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.tvSubtitle, 5);
    sViewsWithIds.put(R.id.tvAmount, 6);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.ImageView mboundView3;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  // dirty flags: 0x1 clickHandler, 0x2 count, 0x4 full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogWithdrawAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size: indices 0-3 hold the root, badge, continue and close views, and 4-6
    // hold the id-only text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogWithdrawAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: nothing observable is watched, so onFieldChange never marks anything
    // dirty.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The layout tags only let mapBindings find these views; clearing them frees getTag() for app
    // code.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    // Lets bind() and DataBindingUtil.getBinding find this binding from the root view.
    setRootTag(root);
    // listeners
    mCallback1 = new BindingClickListener(this, 1);
    mCallback2 = new BindingClickListener(this, 2);
    // Replaces the all-ones start value with the full-rebind bit alone.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR. 0x4 already falls in every mask in executeBindings, so
      // dropping other pending bits loses nothing.
      mDirtyFlags = 0x4L;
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
    if (BR.clickHandler == variableId) {
      setClickHandler((com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.WithdrawAccountClickHandler) variable);
    }
    else if (BR.count == variableId) {
      setCount((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.WithdrawAccountClickHandler ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      // No branch of executeBindings tests 0x1. The listeners read mClickHandler when clicked, so
      // a new handler needs no view update.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Override
  public void setCount(@Nullable java.lang.Integer Count) {
    this.mCount = Count;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.count);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a setter that runs during binding marks
      // a fresh pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // safeUnbox turns a null count into 0.
      int count = androidx.databinding.ViewDataBinding.safeUnbox(mCount);
      // A missing or zero count hides the badge; otherwise it reads "×n".
      this.mboundView1.setVisibility(count > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
      // For example, count 3 shows "×3". At 0 the text "×0" is still set, but the view is gone.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, "×" + count);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Listeners are attached only on a full rebind; changing the handler never re-attaches them.
      this.mboundView2.setOnClickListener(mCallback1);
      this.mboundView3.setOnClickListener(mCallback2);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        // The local copy makes the null check and the call see the same handler.
        com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.WithdrawAccountClickHandler clickHandler = mClickHandler;
        if (clickHandler != null) {
          clickHandler.onContinueClick();
        }
        break;
      }
      case 2: {
        com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.WithdrawAccountClickHandler clickHandler = mClickHandler;
        if (clickHandler != null) {
          clickHandler.onCloseClick();
        }
        break;
      }
    }
  }
}
