package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

import unnamed.BindingClickListener;

/**
 * close (slot 1) calls handler.onCancelClick(), signButton handler.requestRewardVideo().
 */
public class DialogAnswerQySignInBindingImpl extends DialogAnswerQySignInBinding implements BindingClickListener.ClickCallback {

  /**
   * There are no included layouts. sViewsWithIds gives slots 3 to 5 to views that have an id but
   * no binding expression, so mapBindings can still find them.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.signInAboveRecycler, 3);
    sViewsWithIds.put(R.id.signInBelowRecycler, 4);
    sViewsWithIds.put(R.id.adContainer, 5);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  // dirty flags: 0x1 handler, 0x2 full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogAnswerQySignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 root, 1 close, 2 signButton, 3 and 4 the two recyclers, 5 adContainer. Each
    // cast below must match the view type in its slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogAnswerQySignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    // Clears the tag mapBindings used to find the view, now that the view is held in a field.
    this.signButton.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new BindingClickListener(this, 1);
    mCallback2 = new BindingClickListener(this, 2);
    // Runs the first bind. The full-rebind bit it sets is what attaches both click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags with the full-rebind bit alone. That bit covers everything
      // executeBindings does.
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
    // An unknown id returns false. A handler of the wrong type throws ClassCastException.
    if (BR.handler == variableId) {
      setHandler((com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog.SignInHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog.SignInHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.handler);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are set only on a full rebind. A later handler change needs no view work, because
    // the callbacks read mHandler at click time.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
      this.signButton.setOnClickListener(mCallback2);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        // Read once, so the null check and the call see the same handler. With no handler set, the
        // click is ignored.
        com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog.SignInHandler handler = mHandler;
        if (handler != null) {
          handler.onCancelClick();
        }
        break;
      }
      case 2: {
        com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog.SignInHandler handler = mHandler;
        if (handler != null) {
          handler.requestRewardVideo();
        }
        break;
      }
    }
  }
}
