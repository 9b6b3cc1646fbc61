package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

import unnamed.BindingClickListener;

/**
 * closeView calls onClose, animImage onPlay and the give-up text onCancel on the click handler.
 */
public class DialogLimitedTimeActivityBindingImpl extends DialogLimitedTimeActivityBinding implements BindingClickListener.ClickCallback {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Only flipper has an id and no expression. It takes index 4, after root 0, closeView 1,
    // animImage 2 and the give-up text 3.
    sViewsWithIds.put(R.id.flipper, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView3;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  // dirty flags: 0x1 clickHandler, 0x2 full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogLimitedTimeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots, covering indexes 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogLimitedTimeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order (animImage, closeView, flipper), not index
    // order, so bindings[2] comes first.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ViewFlipper) bindings[4]
        );
    // These two are cleared through the base fields because they are not kept as mboundView
    // fields.
    this.closeView.setTag(null);
    this.animImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new BindingClickListener(this, 1);
    mCallback2 = new BindingClickListener(this, 2);
    mCallback3 = new BindingClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the only bit that executeBindings tests.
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
    if (BR.clickHandler == variableId) {
      setClickHandler((com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ClickHandler ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickHandler);
    // executeBindings never reads mClickHandler, so this bit (0x1) alone changes nothing on
    // screen. The new handler takes effect on the next click.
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
    // Listeners are attached only on a full rebind: callback 1 on closeView, 2 on animImage, 3 on
    // the give-up text.
    if ((dirtyFlags & 0x2L) != 0) {
      this.closeView.setOnClickListener(mCallback1);
      this.animImage.setOnClickListener(mCallback2);
      this.mboundView3.setOnClickListener(mCallback3);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ClickHandler clickHandler = mClickHandler;
        // A click before a handler is set does nothing.
        if (clickHandler != null) {
          clickHandler.onClose();
        }
        break;
      }
      case 2: {
        com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ClickHandler clickHandler = mClickHandler;
        if (clickHandler != null) {
          clickHandler.onPlay();
        }
        break;
      }
      case 3: {
        com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ClickHandler clickHandler = mClickHandler;
        if (clickHandler != null) {
          clickHandler.onCancel();
        }
        break;
      }
    }
  }
}
