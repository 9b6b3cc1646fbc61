package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

import unnamed.BindingClickListener;

/**
 * Clicks go to the click variable: close and back (slots 1, 3) to onSignWayToggle, tvSignStatus to
 * onSignClick, the video row to onSeniorSignClick and the normal row to onNormalSignClick.
 */
public class DialogAnswerHomeSignInBindingImpl extends DialogAnswerHomeSignInBinding implements BindingClickListener.ClickCallback {

  /**
   * Null because the layout includes no other layout.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Id-only views map to slots 6-12. Slots 0-5 hold views that carry bindings but have no id.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.clSignList, 6);
    sViewsWithIds.put(R.id.rvTopList, 7);
    sViewsWithIds.put(R.id.rvBottomList, 8);
    sViewsWithIds.put(R.id.clSignWay, 9);
    sViewsWithIds.put(R.id.tvVideoMoney, 10);
    sViewsWithIds.put(R.id.tvMoney, 11);
    sViewsWithIds.put(R.id.adContainer, 12);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.ImageView mboundView3;
  @NonNull
  private final android.widget.LinearLayout mboundView4;
  @NonNull
  private final android.widget.LinearLayout mboundView5;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  @Nullable
  private final android.view.View.OnClickListener mCallback5;
  // dirty flags: 0x1 click, 0x2 full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogAnswerHomeSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots, numbered 0 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private DialogAnswerHomeSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[10]
        );
    // Clears the binding tags the layout left on bound views.
    this.tvSignStatus.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new BindingClickListener(this, 1);
    mCallback2 = new BindingClickListener(this, 2);
    mCallback3 = new BindingClickListener(this, 3);
    mCallback4 = new BindingClickListener(this, 4);
    mCallback5 = new BindingClickListener(this, 5);
    // Sets the full-rebind flag, so the first pass attaches all listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Any other variable id is refused with false.
    if (BR.click == variableId) {
      setClick((com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.SignClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.SignClickHandler Click) {
    this.mClick = Click;
    synchronized(this) {
      // No view reads this flag. Listeners pick up mClick at click time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and reset under the lock, so a setClick during binding waits for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners attach only on a full rebind. A new click handler needs no reattach.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
      this.tvSignStatus.setOnClickListener(mCallback2);
      this.mboundView3.setOnClickListener(mCallback3);
      this.mboundView4.setOnClickListener(mCallback4);
      this.mboundView5.setOnClickListener(mCallback5);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        // A local copy keeps the null check and the call on the same handler.
        com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.SignClickHandler click = mClick;
        if (click != null) {
          click.onSignWayToggle();
        }
        break;
      }
      case 2: {
        com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.SignClickHandler click = mClick;
        if (click != null) {
          click.onSignClick();
        }
        break;
      }
      // The back image shares the close action.
      case 3: {
        com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.SignClickHandler click = mClick;
        if (click != null) {
          click.onSignWayToggle();
        }
        break;
      }
      case 4: {
        com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.SignClickHandler click = mClick;
        if (click != null) {
          click.onSeniorSignClick();
        }
        break;
      }
      case 5: {
        com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.SignClickHandler click = mClick;
        if (click != null) {
          click.onNormalSignClick();
        }
        break;
      }
    }
  }
}
