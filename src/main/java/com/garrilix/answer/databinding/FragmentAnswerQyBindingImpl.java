package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

import unnamed.BindingClickListener;

/**
 * Twelve LiveData of AnswerQYViewModel (local fields 0-11) drive the texts and the shown parts:
 * partTimeShow swaps the party-time bar for the lives and time-left parts, showLevelRate shows the
 * lucky packet and its bar, fastPassEnable the fast-pass button, liveCountdownShow the life countdown.
 * Clicks go to inClick (AnswerQYFragment), read at click time.
 */
public class FragmentAnswerQyBindingImpl extends FragmentAnswerQyBinding implements BindingClickListener.ClickCallback {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Id-only views take indices 22-30; views with expressions or clicks take 0-21.
    sViewsWithIds.put(R.id.animLayout, 22);
    sViewsWithIds.put(R.id.flTranslucent, 23);
    sViewsWithIds.put(R.id.lavTimeAcceleration, 24);
    sViewsWithIds.put(R.id.cgProgress, 25);
    sViewsWithIds.put(R.id.levelRv, 26);
    sViewsWithIds.put(R.id.luckPacketTipsIv, 27);
    sViewsWithIds.put(R.id.idiomRv, 28);
    sViewsWithIds.put(R.id.keyRv, 29);
    sViewsWithIds.put(R.id.adPassNumTv, 30);
  }

  // views
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.ImageView mboundView3;
  @NonNull
  private final android.widget.ImageView mboundView5;
  @NonNull
  private final com.garrilix.common.widget.StrokeTextView mboundView7;
  @NonNull
  private final android.widget.TextView mboundView8;
  @NonNull
  private final android.widget.TextView mboundView9;
  @NonNull
  private final android.widget.ImageView mboundView13;
  @NonNull
  private final android.widget.TextView mboundView15;
  @NonNull
  private final android.widget.TextView mboundView17;
  @NonNull
  private final android.widget.TextView mboundView20;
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
  @Nullable
  private final android.view.View.OnClickListener mCallback6;
  @Nullable
  private final android.view.View.OnClickListener mCallback7;
  @Nullable
  private final android.view.View.OnClickListener mCallback8;
  @Nullable
  private final android.view.View.OnClickListener mCallback9;
  // dirty flags: 0x1 partTimeShow, 0x2 showLevelRate, 0x4 fastPassEnable, 0x8 liveCountdownShow, 0x10 liveNum, 0x20 txDes, 0x40 remainingTimeText, 0x80 adPassCdText, 0x100 lotteryCdText, 0x200 lotteryCountText, 0x400 liveCountdownText, 0x800 fastPassNum, 0x1000 inClick, 0x2000 viewModel, 0x4000 full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentAnswerQyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 31 is the array size, covering indices 0-30.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }

  private FragmentAnswerQyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 12 local fields, one per observed LiveData: slots 0-11 match dirty bits 0x1-0x800.
    super(bindingComponent, root, 12
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.TextView) bindings[30]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[22]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ProgressBar) bindings[25]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.FrameLayout) bindings[23]
        , (androidx.recyclerview.widget.RecyclerView) bindings[28]
        , (androidx.recyclerview.widget.RecyclerView) bindings[29]
        , (com.airbnb.lottie.LottieAnimationView) bindings[24]
        , (android.widget.ProgressBar) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[26]
        , (android.widget.TextView) bindings[21]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.TextView) bindings[18]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.ImageView) bindings[10]
        , (com.garrilix.answer.widget.AnswerPartProgressView) bindings[4]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
        );
    // These base-class fields are also bound views, so their layout tags are cleared like the
    // private ones.
    this.refreshLayout.setTag(null);
    this.partTimeProgress.setTag(null);
    this.addLiveLay.setTag(null);
    this.luckyPackIv.setTag(null);
    this.levelRateProgress.setTag(null);
    this.answerSignIv.setTag(null);
    this.adPassLay.setTag(null);
    this.lotteryLay.setTag(null);
    this.lotteryTipsLay.setTag(null);
    this.fastPassLay.setTag(null);
    this.loadFailLay.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (android.widget.ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (com.garrilix.common.widget.StrokeTextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.mboundView13 = (android.widget.ImageView) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView15 = (android.widget.TextView) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView17 = (android.widget.TextView) bindings[17];
    this.mboundView17.setTag(null);
    this.mboundView20 = (android.widget.TextView) bindings[20];
    this.mboundView20.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new BindingClickListener(this, 1);
    mCallback2 = new BindingClickListener(this, 2);
    mCallback3 = new BindingClickListener(this, 3);
    mCallback4 = new BindingClickListener(this, 4);
    mCallback5 = new BindingClickListener(this, 5);
    mCallback6 = new BindingClickListener(this, 6);
    mCallback7 = new BindingClickListener(this, 7);
    mCallback8 = new BindingClickListener(this, 8);
    mCallback9 = new BindingClickListener(this, 9);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4000 is in every mask, so the first pass binds all twelve values and attaches the nine
      // listeners.
      mDirtyFlags = 0x4000L;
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
    if (BR.inClick == variableId) {
      setInClick((com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInClick(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment InClick) {
    this.mInClick = InClick;
    synchronized(this) {
      // No mask tests 0x1000; each click reads mInClick itself.
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(BR.inClick);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2000 is in all twelve value masks, so a new view model re-reads every value and moves
      // every observer.
      mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot n marks bit 1 << n; only a whole-value change (BR._all) counts.
    if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 12) {
      synchronized(this) {
        // For example, slot 9 (lotteryCountText) sets 0x200, which only the 0x6200 branch tests.
        // The bound below 12 keeps slots off the variable bits 0x1000 and up.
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
      // Taking and clearing the flags under the lock means a change during binding schedules a new
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each mask is the value's own bit | view model 0x2000 | full rebind 0x4000. For example,
    // 0x6001 for partTimeShow and 0x6800 for fastPassNum.
    if ((dirtyFlags & 0x6001L) != 0) {
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> live0 = mViewModel != null ? mViewModel.getPartTimeShow() : null;
      // Moves the observer from the previous LiveData to this one, or drops it on null. Updates
      // arrive only while a lifecycle owner is set on the binding.
      updateLiveDataRegistration(0, live0);
      // A missing view model, LiveData or value all read as false.
      boolean flag0 = androidx.databinding.ViewDataBinding.safeUnbox(live0 != null ? live0.getValue() : null);
      this.mboundView3.setVisibility(flag0 ? android.view.View.VISIBLE : android.view.View.GONE);
      this.partTimeProgress.setVisibility(flag0 ? android.view.View.VISIBLE : android.view.View.GONE);
      // INVISIBLE keeps the time-left text, mboundView5 and the lives in the layout. An invisible
      // mboundView5 also gets no touches, so its onClickHowAnswer click stops while party time
      // shows.
      this.mboundView2.setVisibility(flag0 ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
      this.mboundView5.setVisibility(flag0 ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
      this.addLiveLay.setVisibility(flag0 ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
    }
    if ((dirtyFlags & 0x6002L) != 0) {
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> live1 = mViewModel != null ? mViewModel.getShowLevelRate() : null;
      updateLiveDataRegistration(1, live1);
      boolean flag1 = androidx.databinding.ViewDataBinding.safeUnbox(live1 != null ? live1.getValue() : null);
      this.luckyPackIv.setVisibility(flag1 ? android.view.View.VISIBLE : android.view.View.GONE);
      this.levelRateProgress.setVisibility(flag1 ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    if ((dirtyFlags & 0x6004L) != 0) {
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> live2 = mViewModel != null ? mViewModel.getFastPassEnable() : null;
      updateLiveDataRegistration(2, live2);
      boolean flag2 = androidx.databinding.ViewDataBinding.safeUnbox(live2 != null ? live2.getValue() : null);
      this.fastPassLay.setVisibility(flag2 ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    if ((dirtyFlags & 0x6008L) != 0) {
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> live3 = mViewModel != null ? mViewModel.getLiveCountdownShow() : null;
      updateLiveDataRegistration(3, live3);
      boolean flag3 = androidx.databinding.ViewDataBinding.safeUnbox(live3 != null ? live3.getValue() : null);
      // Visibility comes from liveCountdownShow (slot 3) and text from liveCountdownText (slot
      // 10), so the two update independently.
      this.mboundView8.setVisibility(flag3 ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    if ((dirtyFlags & 0x6010L) != 0) {
      androidx.lifecycle.MutableLiveData<java.lang.String> live4 = mViewModel != null ? mViewModel.getLiveNum() : null;
      updateLiveDataRegistration(4, live4);
      java.lang.String live4Value = live4 != null ? live4.getValue() : null;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, live4Value);
    }
    if ((dirtyFlags & 0x6020L) != 0) {
      androidx.lifecycle.MutableLiveData<java.lang.String> live5 = mViewModel != null ? mViewModel.getTxDes() : null;
      updateLiveDataRegistration(5, live5);
      java.lang.String live5Value = live5 != null ? live5.getValue() : null;
      // txDes is parsed as HTML, and FROM_HTML_MODE_COMPACT needs API 24 or newer. A null value
      // stays null and shows empty.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, live5Value != null ? android.text.Html.fromHtml(live5Value, android.text.Html.FROM_HTML_MODE_COMPACT) : null);
    }
    if ((dirtyFlags & 0x6040L) != 0) {
      androidx.lifecycle.MutableLiveData<java.lang.String> live6 = mViewModel != null ? mViewModel.getRemainingTimeText() : null;
      updateLiveDataRegistration(6, live6);
      java.lang.String live6Value = live6 != null ? live6.getValue() : null;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, live6Value);
    }
    if ((dirtyFlags & 0x6080L) != 0) {
      androidx.lifecycle.MutableLiveData<java.lang.String> live7 = mViewModel != null ? mViewModel.getAdPassCdText() : null;
      updateLiveDataRegistration(7, live7);
      java.lang.String live7Value = live7 != null ? live7.getValue() : null;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, live7Value);
    }
    if ((dirtyFlags & 0x6100L) != 0) {
      androidx.lifecycle.MutableLiveData<java.lang.String> live8 = mViewModel != null ? mViewModel.getLotteryCdText() : null;
      updateLiveDataRegistration(8, live8);
      java.lang.String live8Value = live8 != null ? live8.getValue() : null;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, live8Value);
    }
    if ((dirtyFlags & 0x6200L) != 0) {
      androidx.lifecycle.MutableLiveData<java.lang.String> live9 = mViewModel != null ? mViewModel.getLotteryCountText() : null;
      updateLiveDataRegistration(9, live9);
      java.lang.String live9Value = live9 != null ? live9.getValue() : null;
      // lotteryTipsLay shows lotteryCountText, while mboundView17 shows lotteryCdText.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lotteryTipsLay, live9Value);
    }
    if ((dirtyFlags & 0x6400L) != 0) {
      androidx.lifecycle.MutableLiveData<java.lang.String> live10 = mViewModel != null ? mViewModel.getLiveCountdownText() : null;
      updateLiveDataRegistration(10, live10);
      java.lang.String live10Value = live10 != null ? live10.getValue() : null;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, live10Value);
    }
    if ((dirtyFlags & 0x6800L) != 0) {
      androidx.lifecycle.MutableLiveData<java.lang.String> live11 = mViewModel != null ? mViewModel.getFastPassNum() : null;
      updateLiveDataRegistration(11, live11);
      java.lang.String live11Value = live11 != null ? live11.getValue() : null;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, live11Value);
    }
    if ((dirtyFlags & 0x4000L) != 0) {
      // Callback ids map as 1 back, 2 how-to, 3 lucky packet, 4 sign, 5 again, 6 ad pass, 7
      // lottery, 8 fast pass and 9 reload. _internalCallbackOnClick must keep this numbering.
      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView5.setOnClickListener(mCallback2);
      this.luckyPackIv.setOnClickListener(mCallback3);
      this.answerSignIv.setOnClickListener(mCallback4);
      this.mboundView13.setOnClickListener(mCallback5);
      this.adPassLay.setOnClickListener(mCallback6);
      this.lotteryLay.setOnClickListener(mCallback7);
      this.fastPassLay.setOnClickListener(mCallback8);
      this.loadFailLay.setOnClickListener(mCallback9);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        // The local copy makes the null check and the call see the same handler.
        com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment inClick = mInClick;
        if (inClick != null) {
          inClick.onClickBack();
        }
        break;
      }
      case 2: {
        com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment inClick = mInClick;
        if (inClick != null) {
          inClick.onClickHowAnswer();
        }
        break;
      }
      case 3: {
        com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment inClick = mInClick;
        if (inClick != null) {
          inClick.onClickLuckPacket();
        }
        break;
      }
      case 4: {
        com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment inClick = mInClick;
        if (inClick != null) {
          inClick.onClickSign();
        }
        break;
      }
      case 5: {
        com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment inClick = mInClick;
        if (inClick != null) {
          inClick.onClickAgainAnswer();
        }
        break;
      }
      case 6: {
        com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment inClick = mInClick;
        if (inClick != null) {
          inClick.onClickAdPass();
        }
        break;
      }
      case 7: {
        com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment inClick = mInClick;
        if (inClick != null) {
          inClick.onClickLottery();
        }
        break;
      }
      case 8: {
        com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment inClick = mInClick;
        if (inClick != null) {
          inClick.onClickQuickPass();
        }
        break;
      }
      case 9: {
        com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment inClick = mInClick;
        if (inClick != null) {
          inClick.onClickLoadAgain();
        }
        break;
      }
    }
  }
}
