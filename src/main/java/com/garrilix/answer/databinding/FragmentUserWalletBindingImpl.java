package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

import unnamed.BindingClickListener;

/**
 * result: a failed response shows a retry line whose click calls proxy.retry().
 */
public class FragmentUserWalletBindingImpl extends FragmentUserWalletBinding implements BindingClickListener.ClickCallback {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The array holds 14 slots, one past the highest index, 13. Slot 2 holds the title bar
    // binding, which is included under the root view at slot 0.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0,
        new String[] {"layout_answer_wallet_title_bar"},
        new int[] {2},
        new int[] {R.layout.layout_answer_wallet_title_bar});
    // Each view id maps to a fixed slot in the bindings array. The private constructor casts those
    // same slots, so both places must change together.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.flStatusBar, 3);
    sViewsWithIds.put(R.id.ivBack, 4);
    sViewsWithIds.put(R.id.tvWithdrawDetail, 5);
    sViewsWithIds.put(R.id.srlRefresh, 6);
    sViewsWithIds.put(R.id.tvMoney, 7);
    sViewsWithIds.put(R.id.tvBtnWithdraw, 8);
    sViewsWithIds.put(R.id.tvLevelTitle, 9);
    sViewsWithIds.put(R.id.tvLevelDesc, 10);
    sViewsWithIds.put(R.id.flRules, 11);
    sViewsWithIds.put(R.id.rvWithdraw, 12);
    sViewsWithIds.put(R.id.tvNoData, 13);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  // dirty flags: 0x1 titleBar, 0x2 proxy, 0x4 result, 0x8 full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentUserWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The constructor ends with a full rebind, so the first pass sets every bound view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FragmentUserWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[11]
        , (android.view.View) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
        , (LayoutAnswerWalletTitleBarBinding) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[5]
        );
    // Routes the title bar's rebind requests through this binding, so both run in one pass.
    setContainedBinding(this.titleBar);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to find this view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new BindingClickListener(this, 1);
    // Replaces the all-ones start value of mDirtyFlags with only the full-rebind bit, 0x8.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs, because 0x8 already covers every view this binding sets.
      mDirtyFlags = 0x8L;
    }
    // The include keeps its own dirty flags, so it must be invalidated separately.
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the title bar counts too, since executeBindings runs it.
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.proxy == variableId) {
      setProxy((com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment) variable);
    }
    else if (BR.result == variableId) {
      setResult((com.garrilix.common.network.ApiResponse<com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result>) variable);
    }
    else {
      // An unknown id returns false, so the caller knows this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProxy(@Nullable com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment Proxy) {
    this.mProxy = Proxy;
    synchronized(this) {
      // The proxy bit 0x2 feeds no view. The click handler reads mProxy when it fires, so a new
      // proxy takes effect at once.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.proxy);
    super.requestRebind();
  }

  @Override
  public void setResult(@Nullable com.garrilix.common.network.ApiResponse<com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result> Result) {
    this.mResult = Result;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.result);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot n marks bit 1 << n; only a whole-value change (BR._all) counts.
    if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 1) {
      synchronized(this) {
        // Slot 0 is the title bar, so 1L << 0 gives bit 0x1.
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
    // 0xc is result (0x4) or full rebind (0x8).
    if ((dirtyFlags & 0xcL) != 0) {
      com.garrilix.common.network.ApiResponse<?> result = mResult;
      // A null result, or any status other than ERROR, hides the line.
      boolean failed = result != null && result.getStatus() == com.garrilix.common.network.Status.ERROR;
      this.mboundView1.setVisibility(failed ? android.view.View.VISIBLE : android.view.View.GONE);
      java.lang.String message = failed ? result.getMessage() : null;
      // A null or empty message falls back to the fixed retry text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1,
          message != null && message.length() > 0 ? message : "加载失败，点击重试");
    }
    // The listener is set only on a full rebind; it need not change when proxy changes.
    if ((dirtyFlags & 0x8L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
    }
    // Runs the title bar's own pending bindings inside this pass.
    executeBindingsOn(titleBar);
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment proxy = mProxy;
        // A click before a proxy is set does nothing.
        if (proxy != null) {
          proxy.retry();
        }
        break;
      }
    }
  }
}
