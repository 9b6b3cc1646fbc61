package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

import unnamed.BindingClickListener;

/**
 * withdrawWay 0 ticks WeChat, 1 ticks Alipay, anything else (-1) ticks neither.
 */
public class DialogSelectWithdrawWayBindingImpl extends DialogSelectWithdrawWayBinding implements BindingClickListener.ClickCallback {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view has an id without an expression, so every slot of the bindings array comes from a
    // tagged view.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.LinearLayout mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.LinearLayout mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  // dirty flags: 0x1 clickHandler, 0x2 withdrawWay, 0x4 full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogSelectWithdrawWayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots, one per bound view mboundView0–6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogSelectWithdrawWayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields: nothing here is observed, so onFieldChange never has a slot to report.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new BindingClickListener(this, 1);
    mCallback2 = new BindingClickListener(this, 2);
    mCallback3 = new BindingClickListener(this, 3);
    mCallback4 = new BindingClickListener(this, 4);
    // The first pass runs with bit 0x4, which covers both blocks in executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      setClickHandler((com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.ClickHandler) variable);
    }
    else if (BR.withdrawWay == variableId) {
      setWithdrawWay((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.ClickHandler ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Override
  public void setWithdrawWay(int WithdrawWay) {
    this.mWithdrawWay = WithdrawWay;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.withdrawWay);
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
    // 0x6 = 0x2 withdrawWay | 0x4 full rebind; 0x1 alone redraws nothing.
    if ((dirtyFlags & 0x6L) != 0) {
      // Each row is selected and its tick shown only for its own value: 0 gives row 2 and tick 3,
      // 1 gives row 4 and tick 5, -1 leaves both rows unselected.
      this.mboundView2.setSelected(mWithdrawWay == 0);
      // INVISIBLE keeps the tick's space, so the row layout does not shift when the choice
      // changes.
      this.mboundView3.setVisibility(mWithdrawWay == 0 ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
      this.mboundView4.setSelected(mWithdrawWay == 1);
      this.mboundView5.setVisibility(mWithdrawWay == 1 ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
    }
    // Clicks bind once; the handler is looked up at click time, so replacing it needs no rebind.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
      this.mboundView4.setOnClickListener(mCallback3);
      this.mboundView6.setOnClickListener(mCallback4);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // Ids 1–4 are the close icon, WeChat row, Alipay row and confirm text; a null handler ignores
    // the click, and tapping a row moves the tick only once setWithdrawWay is called.
    switch (sourceId) {
      case 1: {
        com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.ClickHandler clickHandler = mClickHandler;
        if (clickHandler != null) {
          clickHandler.onCloseClick();
        }
        break;
      }
      case 2: {
        com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.ClickHandler clickHandler = mClickHandler;
        if (clickHandler != null) {
          clickHandler.onWxClick();
        }
        break;
      }
      case 3: {
        com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.ClickHandler clickHandler = mClickHandler;
        if (clickHandler != null) {
          clickHandler.onAliClick();
        }
        break;
      }
      case 4: {
        com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.ClickHandler clickHandler = mClickHandler;
        if (clickHandler != null) {
          clickHandler.onConfirmClick();
        }
        break;
      }
    }
  }
}
