package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

import unnamed.BindingClickListener;

/**
 * Two-way text: the phone field (slot 2) with viewModel.dataLiveData (local field 0) and the code
 * field (slot 3) with viewModel.wechatMsgLiveData (local field 1). Clicks go to the click handler.
 */
public class DialogSecurityVerificationBindingImpl extends DialogSecurityVerificationBinding implements BindingClickListener.ClickCallback {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // tvCountDownNum has an id but no binding expression, so it is collected into slot 6 of the
    // bindings array and handed to the base class.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tvCountDownNum, 6);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.EditText mboundView2;
  @NonNull
  private final android.widget.EditText mboundView3;
  @NonNull
  private final android.widget.TextView mboundView5;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  // Writes what is typed in mboundView2 back to viewModel.getDataLiveData().
  private final androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
      // Read once into a local so the null check and the call see the same view model.
      com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel = mViewModel;
      // With no view model or no LiveData, the typed text is dropped.
      if (viewModel != null) {
        androidx.lifecycle.MutableLiveData<java.lang.String> live = viewModel.getDataLiveData();
        if (live != null) {
          live.setValue(text);
        }
      }
    }
  };
  // Writes what is typed in mboundView3 back to viewModel.getWechatMsgLiveData().
  private final androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
      // Read once into a local so the null check and the call see the same view model.
      com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel = mViewModel;
      // With no view model or no LiveData, the typed text is dropped.
      if (viewModel != null) {
        androidx.lifecycle.MutableLiveData<java.lang.String> live = viewModel.getWechatMsgLiveData();
        if (live != null) {
          live.setValue(text);
        }
      }
    }
  };
  // dirty flags: 0x1 phone, 0x2 code, 0x4 clickHandler, 0x8 viewModel, 0x10 full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogSecurityVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the size of the bindings array: slots 0–5 come from tagged views, slot 6 from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogSecurityVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observed local fields: the two LiveData slots used by
    // updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 2
        , (com.hjq.shape.view.ShapeTextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
    // Bound views lose the tags the layout gave them for mapping; only the root keeps a tag, set
    // to this binding by setRootTag.
    this.stvGetCode.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.EditText) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.EditText) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new BindingClickListener(this, 1);
    mCallback2 = new BindingClickListener(this, 2);
    mCallback3 = new BindingClickListener(this, 3);
    // Replaces the all-ones start value with the full-rebind bit and schedules the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned, not OR-ed: 0x10 alone runs every block in executeBindings, so earlier bits add
      // nothing.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, even a lone 0x4 that binds nothing.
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
      setClickHandler((com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.ClickHandler) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.ClickHandler ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      // 0x4 is in none of the masks in executeBindings; clicks read mClickHandler when they
      // happen, so a new handler works without rebinding views.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 is in both text masks, so a new view model moves both LiveData registrations and
      // refills both fields.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot n marks bit 1 << n; only a whole-value change (BR._all) counts.
    if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 2) {
      synchronized(this) {
        // For example, localFieldId 1 gives 1L << 1 = 0x2, the code-field bit; returning true
        // makes the base class schedule a rebind.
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
      // Flags are read and cleared under the lock, so a change that arrives during binding sets a
      // fresh bit and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x19 = 0x1 phone LiveData | 0x8 viewModel | 0x10 full rebind.
    if ((dirtyFlags & 0x19L) != 0) {
      androidx.lifecycle.MutableLiveData<java.lang.String> live0 = mViewModel != null ? mViewModel.getDataLiveData() : null;
      // Moves the slot 0 observer to the current LiveData; with no view model the slot is emptied
      // and the field is given null text.
      updateLiveDataRegistration(0, live0);
      // setText skips an equal value, so text written back by the watcher is not set again.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, live0 != null ? live0.getValue() : null);
    }
    // 0x1a = 0x2 code LiveData | 0x8 viewModel | 0x10 full rebind.
    if ((dirtyFlags & 0x1aL) != 0) {
      androidx.lifecycle.MutableLiveData<java.lang.String> live1 = mViewModel != null ? mViewModel.getWechatMsgLiveData() : null;
      updateLiveDataRegistration(1, live1);
      // setText skips an equal value, so text written back by the watcher is not set again.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, live1 != null ? live1.getValue() : null);
    }
    // Listeners and text watchers are attached once per full rebind; each edit goes into the
    // LiveData and comes back through slot 0 or 1.
    if ((dirtyFlags & 0x10L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
      this.stvGetCode.setOnClickListener(mCallback2);
      this.mboundView5.setOnClickListener(mCallback3);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // Cases 1–3 match the ids the constructor gives mCallback1–3; the handler is read at click
    // time, and a null handler makes the click do nothing.
    switch (sourceId) {
      case 1: {
        com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.ClickHandler clickHandler = mClickHandler;
        if (clickHandler != null) {
          clickHandler.onCloseClick();
        }
        break;
      }
      case 2: {
        com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.ClickHandler clickHandler = mClickHandler;
        if (clickHandler != null) {
          clickHandler.onGetCodeClick(callbackArg_0);
        }
        break;
      }
      case 3: {
        com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.ClickHandler clickHandler = mClickHandler;
        if (clickHandler != null) {
          clickHandler.onConfirmClick();
        }
        break;
      }
    }
  }
}
