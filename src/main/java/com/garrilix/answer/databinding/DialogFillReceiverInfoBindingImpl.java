package com.garrilix.answer.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.garrilix.answer.BR;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;

import unnamed.BindingClickListener;

/**
 * Two-way text: the name field (slot 2) with viewModel.verifyCodeLiveData (local field 0), the phone
 * field (slot 3) with viewModel.bindPhoneMsgLiveData (local field 1) and the ID-card field (slot 4)
 * with viewModel.signInMsgLiveData (local field 2). Close (slot 1) and submit (slot 5) go to the
 * click handler.
 */
public class DialogFillReceiverInfoBindingImpl extends DialogFillReceiverInfoBinding implements BindingClickListener.ClickCallback {

  /**
   * No ids sit outside the bindings. The six slots are all bound views.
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
  private final EditText[] mboundFields;
  @NonNull
  private final android.widget.TextView mboundView5;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  // dirty flags: 0x1 name, 0x2 phone, 0x4 ID card, 0x8 clickHandler, 0x10 viewModel, 0x20 full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogFillReceiverInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 root, 1 close, 2 to 4 the text fields, 5 submit.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogFillReceiverInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields, one per LiveData. Index i of mboundFields is also its registration slot
    // and its dirty bit, 1 << i.
    super(bindingComponent, root, 3
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    // This order must match live(): index 0 name, 1 phone, 2 ID card.
    this.mboundFields = new EditText[] {(EditText) bindings[2], (EditText) bindings[3], (EditText) bindings[4]};
    for (EditText field : mboundFields) {
      field.setTag(null);
    }
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new BindingClickListener(this, 1);
    mCallback2 = new BindingClickListener(this, 2);
    invalidateAll();
  }

  /** The view model's value behind field [index]: name, phone, ID card. */
  @Nullable
  private static MutableLiveData<String> live(@Nullable AnswerHomeViewModel viewModel, int index) {
    if (viewModel == null) {
      return null;
    }
    // Any index other than 0 or 1 falls through to the ID-card value.
    switch (index) {
      case 0: return viewModel.getVerifyCodeLiveData();
      case 1: return viewModel.getBindPhoneMsgLiveData();
      default: return viewModel.getSignInMsgLiveData();
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L;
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
      setClickHandler((com.garrilix.answer.mvvm.ui.dialog.FillReceiverInfoDialog.ReceiverInfoClickHandler) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((AnswerHomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.FillReceiverInfoDialog.ReceiverInfoClickHandler ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable AnswerHomeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x10 makes every field re-read its value, so a new view model replaces all three
      // registrations.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot n marks bit 1 << n; only a whole-value change (BR._all) counts.
    if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 3) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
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
    for (int i = 0; i < mboundFields.length; i++) {
      // 0x30 means view model or full rebind. Example: field 1 refreshes when bit 0x2 or either
      // bit of 0x30 is set.
      if ((dirtyFlags & (0x30L | (1L << i))) != 0) {
        MutableLiveData<String> live = live(mViewModel, i);
        // Moves observation to the current LiveData, or to none when it is null, so changes from a
        // previous view model stop arriving.
        updateLiveDataRegistration(i, live);
        // setText skips an equal value, so text written back by the watcher is not set again.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundFields[i], live != null ? live.getValue() : null);
      }
    }
    if ((dirtyFlags & 0x20L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView5.setOnClickListener(mCallback2);
      for (int i = 0; i < mboundFields.length; i++) {
        final EditText field = mboundFields[i];
        final int index = i;
        // Writes what is typed back to the view model's value of this field.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(field, null, null, null, () -> {
          MutableLiveData<String> live = live(mViewModel, index);
          if (live != null) {
            live.setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(field));
          }
        });
      }
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // Without a handler, both buttons do nothing. Any source id other than 1 counts as submit.
    com.garrilix.answer.mvvm.ui.dialog.FillReceiverInfoDialog.ReceiverInfoClickHandler clickHandler = mClickHandler;
    if (clickHandler == null) {
      return;
    }
    if (sourceId == 1) {
      clickHandler.onCloseClick();
    } else {
      clickHandler.onSubmitClick();
    }
  }
}
