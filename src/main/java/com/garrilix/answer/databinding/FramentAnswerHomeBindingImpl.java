package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

import unnamed.BindingClickListener;

/**
 * The rank entry calls rankClick.onRankClick(); a failed homeResult shows its message in a line.
 */
public class FramentAnswerHomeBindingImpl extends FramentAnswerHomeBinding implements BindingClickListener.ClickCallback {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The array holds 21 slots, one past the highest index, 20. The background include sits under
    // the root FrameLayout at slot 0 and is stored at 4; the top bar and pass progress includes
    // sit under the ConstraintLayout at slot 1 and are stored at 5 and 6.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
    sIncludes.setIncludes(0,
        new String[] {"layout_answer_home_background"},
        new int[] {4},
        new int[] {R.layout.layout_answer_home_background});
    sIncludes.setIncludes(1,
        new String[] {"layout_answer_home_top_bar", "layout_answer_pass_progress_bar"},
        new int[] {5, 6},
        new int[] {R.layout.layout_answer_home_top_bar, R.layout.layout_answer_pass_progress_bar});
    // These slots must match the casts in the private constructor. ivAnswerStart comes from id
    // iv_start_up at slot 11.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.swipeRefresh, 7);
    sViewsWithIds.put(R.id.scrollView, 8);
    sViewsWithIds.put(R.id.flStatusBar, 9);
    sViewsWithIds.put(R.id.tvThousandsYuanTip, 10);
    sViewsWithIds.put(R.id.iv_start_up, 11);
    sViewsWithIds.put(R.id.answerTarget, 12);
    sViewsWithIds.put(R.id.tvNoticeInfo, 13);
    sViewsWithIds.put(R.id.vfRollingInfo, 14);
    sViewsWithIds.put(R.id.lavUnWithdraw, 15);
    sViewsWithIds.put(R.id.gpNoWithdraw, 16);
    sViewsWithIds.put(R.id.lavTask, 17);
    sViewsWithIds.put(R.id.lavTaskLookup, 18);
    sViewsWithIds.put(R.id.lavTaskTakeAward, 19);
    sViewsWithIds.put(R.id.ivRedPacket, 20);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  // dirty flags: 0x1 includeBackground, 0x2 includeHomeTopBar, 0x4 includePassProgressBar, 0x8 rankClick, 0x10 homeResult, 0x20 full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FramentAnswerHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private FramentAnswerHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are three observed slots, one per include, matching dirty bits 0x1, 0x2 and 0x4.
    super(bindingComponent, root, 3
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[9]
        , (androidx.constraintlayout.widget.Group) bindings[16]
        , (LayoutAnswerHomeBackgroundBinding) bindings[4]
        , (LayoutAnswerHomeTopBarBinding) bindings[5]
        , (LayoutAnswerPassProgressBarBinding) bindings[6]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[20]
        , (com.airbnb.lottie.LottieAnimationView) bindings[17]
        , (com.airbnb.lottie.LottieAnimationView) bindings[18]
        , (com.airbnb.lottie.LottieAnimationView) bindings[19]
        , (com.airbnb.lottie.LottieAnimationView) bindings[15]
        , (androidx.core.widget.NestedScrollView) bindings[8]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ViewFlipper) bindings[14]
        );
    // Each include's rebind requests go through this binding, so all run in one pass.
    setContainedBinding(this.includeBackground);
    setContainedBinding(this.includeHomeTopBar);
    setContainedBinding(this.includePassProgressBar);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 covers every view set here. Each include keeps its own flags and is invalidated just
      // below.
      mDirtyFlags = 0x20L;
    }
    includeBackground.invalidateAll();
    includeHomeTopBar.invalidateAll();
    includePassProgressBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Any include with pending work counts, since executeBindings runs all three.
    if (includeBackground.hasPendingBindings()) {
      return true;
    }
    if (includeHomeTopBar.hasPendingBindings()) {
      return true;
    }
    if (includePassProgressBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.rankClick == variableId) {
      setRankClick((com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankClickHandler) variable);
    }
    else if (BR.homeResult == variableId) {
      setHomeResult((com.garrilix.common.network.ApiResponse<com.garrilix.common.bean.qcjb.AnswerHomeBean.Result>) variable);
    }
    else {
      // An unknown id returns false, so the caller knows this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRankClick(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankClickHandler RankClick) {
    this.mRankClick = RankClick;
    synchronized(this) {
      // The rankClick bit 0x8 feeds no view. The listener reads mRankClick at click time, so a new
      // handler takes effect at once.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.rankClick);
    super.requestRebind();
  }

  @Override
  public void setHomeResult(@Nullable com.garrilix.common.network.ApiResponse<com.garrilix.common.bean.qcjb.AnswerHomeBean.Result> HomeResult) {
    this.mHomeResult = HomeResult;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.homeResult);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeBackground.setLifecycleOwner(lifecycleOwner);
    includeHomeTopBar.setLifecycleOwner(lifecycleOwner);
    includePassProgressBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot n marks bit 1 << n; only a whole-value change (BR._all) counts.
    if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 3) {
      synchronized(this) {
        // For example, slot 2, the pass progress bar, marks 1L << 2 = 0x4.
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
      // Copy and clear under the lock, so a setter that runs during this pass marks bits for the
      // next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x30 is homeResult (0x10) or full rebind (0x20).
    if ((dirtyFlags & 0x30L) != 0) {
      com.garrilix.common.network.ApiResponse<?> homeResult = mHomeResult;
      boolean failed = homeResult != null && homeResult.getStatus() == com.garrilix.common.network.Status.ERROR;
      this.mboundView3.setVisibility(failed ? android.view.View.VISIBLE : android.view.View.GONE);
      java.lang.String message = failed ? homeResult.getMessage() : null;
      // A null or empty message falls back to the fixed text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3,
          message != null && message.length() > 0 ? message : "加载失败，点击重试");
    }
    // The rank entry at slot 2 gets its listener only on a full rebind.
    if ((dirtyFlags & 0x20L) != 0) {
      this.mboundView2.setOnClickListener(mCallback1);
    }
    // Each include's pending bindings run inside this pass, after this layout's own views.
    executeBindingsOn(includeBackground);
    executeBindingsOn(includeHomeTopBar);
    executeBindingsOn(includePassProgressBar);
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankClickHandler rankClick = mRankClick;
        // A click before a handler is set does nothing.
        if (rankClick != null) {
          rankClick.onRankClick();
        }
        break;
      }
    }
  }
}
