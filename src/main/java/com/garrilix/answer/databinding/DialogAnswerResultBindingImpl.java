package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

import unnamed.BindingClickListener;

/**
 * answerType switches the two faces. The withdraw button (slot 7) calls onRetryClick, which reports 1
 * (withdraw) to the page; btnConfirm calls onConfirmClick(view), which reports 0 (join again) or only
 * closes when its label is "我知道了".
 */
public class DialogAnswerResultBindingImpl extends DialogAnswerResultBinding implements BindingClickListener.ClickCallback {

  /**
   * No ids sit outside the bindings, so all eight slots are bound views.
   */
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
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView7;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  // dirty flags: 0x1 answerType, 0x2 clickHandler, 0x4 full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogAnswerResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: 0 root, 1 close image, 2 to 6 the five text views, 7 the withdraw text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DialogAnswerResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the base constructor: btnConfirm 6, tvChance 5, tvResultMsg 4,
    // tvResultText 3, tvResultTitle 2.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.tvResultTitle.setTag(null);
    this.tvResultText.setTag(null);
    this.tvResultMsg.setTag(null);
    this.tvChance.setTag(null);
    this.btnConfirm.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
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
    if (BR.answerType == variableId) {
      // A null Integer throws NullPointerException when unboxed. A value of another type throws
      // ClassCastException.
      setAnswerType((java.lang.Integer) variable);
    }
    else if (BR.clickHandler == variableId) {
      setClickHandler((com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAnswerType(int AnswerType) {
    this.mAnswerType = AnswerType;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.answerType);
    super.requestRebind();
  }

  @Override
  public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultClickHandler ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickHandler);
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
    // Visibility depends only on answerType, so the test is 0x5 (answerType or full rebind). A
    // clickHandler change alone skips this block.
    if ((dirtyFlags & 0x5L) != 0) {
      // 0 shows the title and withdraw. Anything else, for example 1, shows text, message, chance
      // and confirm. The two faces are never visible together.
      int won = mAnswerType == 0 ? android.view.View.VISIBLE : android.view.View.GONE;
      int passed = mAnswerType == 0 ? android.view.View.GONE : android.view.View.VISIBLE;
      this.tvResultTitle.setVisibility(won);
      this.mboundView7.setVisibility(won);
      this.tvResultText.setVisibility(passed);
      this.tvResultMsg.setVisibility(passed);
      this.tvChance.setVisibility(passed);
      this.btnConfirm.setVisibility(passed);
    }
    // Listeners are attached once. Handler changes take effect at click time.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
      this.btnConfirm.setOnClickListener(mCallback2);
      this.mboundView7.setOnClickListener(mCallback3);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultClickHandler clickHandler = mClickHandler;
        if (clickHandler != null) {
          clickHandler.onCloseClick();
        }
        break;
      }
      case 2: {
        com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultClickHandler clickHandler = mClickHandler;
        if (clickHandler != null) {
          // This is the only branch that passes the clicked view on.
          clickHandler.onConfirmClick(callbackArg_0);
        }
        break;
      }
      case 3: {
        com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultClickHandler clickHandler = mClickHandler;
        if (clickHandler != null) {
          clickHandler.onRetryClick();
        }
        break;
      }
    }
  }
}
