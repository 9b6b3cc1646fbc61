package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

import unnamed.BindingClickListener;

/**
 * Texts: viewModel.buttonText on the button (local field 0), countText beside it (1), todayText
 * below (2). Clicks: back calls click.goBack(), btnLottery click.onLotteryClick().
 */
public class FragmentAnswerLotteryBindingImpl extends FragmentAnswerLotteryBinding implements BindingClickListener.ClickCallback {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Id-only views sit at 6-10. Before them come the root (0), back icon (1), btnLottery (2) and
    // the three texts (3-5).
    sViewsWithIds.put(R.id.flTranslucent, 6);
    sViewsWithIds.put(R.id.cardView, 7);
    sViewsWithIds.put(R.id.wheelView, 8);
    sViewsWithIds.put(R.id.ivIcon, 9);
    sViewsWithIds.put(R.id.adContainer, 10);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  // dirty flags: 0x1 buttonText, 0x2 countText, 0x4 todayText, 0x8 viewModel, 0x10 click, 0x20 full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentAnswerLotteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the array size, covering indices 0-10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentAnswerLotteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 local fields are used: the buttonText, countText and todayText LiveData at slots 0, 1 and
    // 2, matching dirty bits 0x1, 0x2 and 0x4.
    super(bindingComponent, root, 3
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[2]
        , (com.google.android.material.card.MaterialCardView) bindings[7]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (com.garrilix.common.widget.wheelsurfview.WheelSurfView) bindings[8]
        );
    // btnLottery is both a base-class field and a bound view, so its tag is cleared too.
    this.btnLottery.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new BindingClickListener(this, 1);
    mCallback2 = new BindingClickListener(this, 2);
    // 0x20 lies in all four masks, so the first pass sets all texts and both listeners.
    invalidateAll();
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
    if (BR.viewModel == variableId) {
      setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel) variable);
    }
    else if (BR.click == variableId) {
      setClick((com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 is in all three text masks, so a new view model re-reads every text and moves every
      // observer.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setClick(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment Click) {
    this.mClick = Click;
    synchronized(this) {
      // No mask tests 0x10; clicks read mClick when they happen.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot n marks bit 1 << n; only a whole-value change (BR._all) counts.
    if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 3) {
      synchronized(this) {
        // For example, slot 1 (countText) sets 0x2, which only the 0x2a branch tests.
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
    // 0x29 = buttonText (0x1) | view model (0x8) | full rebind (0x20). Either a new view model or
    // a full pass re-reads this text.
    if ((dirtyFlags & 0x29L) != 0) {
      androidx.lifecycle.MutableLiveData<java.lang.String> live0 = mViewModel != null ? mViewModel.getButtonText() : null;
      // Moves the observer from the previous LiveData to this one, or drops it on null. Updates
      // arrive only while a lifecycle owner is set on the binding.
      updateLiveDataRegistration(0, live0);
      // A null view model, LiveData or value gives null, which shows as empty text.
      java.lang.String live0Value = live0 != null ? live0.getValue() : null;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, live0Value);
    }
    if ((dirtyFlags & 0x2aL) != 0) {
      androidx.lifecycle.MutableLiveData<java.lang.String> live1 = mViewModel != null ? mViewModel.getCountText() : null;
      updateLiveDataRegistration(1, live1);
      java.lang.String live1Value = live1 != null ? live1.getValue() : null;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, live1Value);
    }
    if ((dirtyFlags & 0x2cL) != 0) {
      androidx.lifecycle.MutableLiveData<java.lang.String> live2 = mViewModel != null ? mViewModel.getTodayText() : null;
      updateLiveDataRegistration(2, live2);
      java.lang.String live2Value = live2 != null ? live2.getValue() : null;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, live2Value);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // The back icon maps to callback 1 and the spin button to callback 2; both are attached
      // once, on a full rebind.
      this.mboundView1.setOnClickListener(mCallback1);
      this.btnLottery.setOnClickListener(mCallback2);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        // The local copy makes the null check and the call see the same object.
        com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment click = mClick;
        if (click != null) {
          click.goBack();
        }
        break;
      }
      case 2: {
        com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment click = mClick;
        if (click != null) {
          click.onLotteryClick();
        }
        break;
      }
    }
  }
}
