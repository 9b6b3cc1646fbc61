package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

import unnamed.BindingClickListener;

/**
 * type marks the selected tab; userRank.uname fills the user line; a failed or empty apiResponse
 * shows the state line, whose click calls retryable.retry().
 */
public class DialogRankBindingImpl extends DialogRankBinding implements BindingClickListener.ClickCallback {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 6);
    sViewsWithIds.put(R.id.recyclerView, 7);
    sViewsWithIds.put(R.id.firstView, 8);
    sViewsWithIds.put(R.id.secondView, 9);
    sViewsWithIds.put(R.id.thirdView, 10);
    sViewsWithIds.put(R.id.rankText, 11);
    sViewsWithIds.put(R.id.tvNoData, 12);
    sViewsWithIds.put(R.id.gpRank, 13);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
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
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  // dirty flags: 0x1 retryable, 0x2 type, 0x4 viewModel, 0x8 clickHandler, 0x10 apiResponse, 0x20 userRank, 0x40 full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots, covering indexes 0 to 13. A new id entry past 13 needs this raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private DialogRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, which is why the indexes jump (8,
    // 13, 11, ...).
    super(bindingComponent, root, 0
        , (com.garrilix.answer.mvvm.ui.customview.FirstThreeView) bindings[8]
        , (androidx.constraintlayout.widget.Group) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
        , (com.garrilix.answer.mvvm.ui.customview.FirstThreeView) bindings[9]
        , (com.garrilix.answer.mvvm.ui.customview.FirstThreeView) bindings[10]
        , (android.widget.TextView) bindings[12]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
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
    mCallback3 = new BindingClickListener(this, 3);
    mCallback4 = new BindingClickListener(this, 4);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Every section tests 0x40, so a full rebind redoes all of them.
      mDirtyFlags = 0x40L;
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
    if (BR.retryable == variableId) {
      setRetryable((com.garrilix.common.network.Retryable) variable);
    }
    else if (BR.type == variableId) {
      // Unboxed into setType(int), so null throws NullPointerException.
      setType((java.lang.Integer) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel) variable);
    }
    else if (BR.clickHandler == variableId) {
      setClickHandler((com.garrilix.answer.mvvm.ui.dialog.RankDialog.ClickHandler) variable);
    }
    else if (BR.apiResponse == variableId) {
      setApiResponse((com.garrilix.common.network.ApiResponse<com.garrilix.common.bean.qcjb.RankBean.Result>) variable);
    }
    else if (BR.userRank == variableId) {
      setUserRank((com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRetryable(@Nullable com.garrilix.common.network.Retryable Retryable) {
    this.mRetryable = Retryable;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.retryable);
    // retryable (0x1), viewModel (0x4) and clickHandler (0x8) drive no section. The handlers are
    // read only at click time.
    super.requestRebind();
  }

  @Override
  public void setType(int Type) {
    this.mType = Type;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.type);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.RankDialog.ClickHandler ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Override
  public void setApiResponse(@Nullable com.garrilix.common.network.ApiResponse<com.garrilix.common.bean.qcjb.RankBean.Result> ApiResponse) {
    this.mApiResponse = ApiResponse;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.apiResponse);
    super.requestRebind();
  }

  @Override
  public void setUserRank(@Nullable com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean UserRank) {
    this.mUserRank = UserRank;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.userRank);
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
    // 0x42 means type or full rebind.
    if ((dirtyFlags & 0x42L) != 0) {
      // Unlike the game task tabs, exactly one tab is always selected here. 0 picks level, and
      // every other value (1, -1, 7) picks gold.
      boolean level = mType == 0;
      this.mboundView2.setSelected(level);
      this.mboundView2.setTextColor(getColorFromResource(this.mboundView2, level ? R.color.answer_red : R.color.answer_text_sub));
      this.mboundView3.setSelected(!level);
      this.mboundView3.setTextColor(getColorFromResource(this.mboundView3, level ? R.color.answer_text_sub : R.color.answer_red));
    }
    if ((dirtyFlags & 0x60L) != 0) {
      // 0x60 means userRank or full rebind. A null userRank passes null and blanks the line.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mUserRank != null ? mUserRank.getUname() : null);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      // 0x50 means apiResponse or full rebind. A null response, or a status other than ERROR or
      // EMPTY, hides the line.
      com.garrilix.common.network.ApiResponse<?> apiResponse = mApiResponse;
      com.garrilix.common.network.Status status = apiResponse != null ? apiResponse.getStatus() : null;
      boolean failed = status == com.garrilix.common.network.Status.ERROR;
      boolean empty = status == com.garrilix.common.network.Status.EMPTY;
      this.mboundView5.setVisibility(failed || empty ? android.view.View.VISIBLE : android.view.View.GONE);
      // getMessage runs only when failed, which implies a non-null apiResponse. ERROR with a null
      // or "" message shows the fixed failure text, and EMPTY shows the fixed empty text.
      java.lang.String message = failed ? apiResponse.getMessage() : null;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5,
          message != null && message.length() > 0 ? message : (failed ? "加载失败，点击重试" : "暂无排行"));
    }
    if ((dirtyFlags & 0x40L) != 0) {
      // Attached once: callback 1 on the dismiss image, 2 on the level tab, 3 on the gold tab, 4
      // on the state line.
      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
      this.mboundView3.setOnClickListener(mCallback3);
      // The state line calls retry on click whether it shows ERROR or EMPTY. While it is GONE it
      // gets no clicks.
      this.mboundView5.setOnClickListener(mCallback4);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        com.garrilix.answer.mvvm.ui.dialog.RankDialog.ClickHandler clickHandler = mClickHandler;
        // A null handler drops the click.
        if (clickHandler != null) {
          clickHandler.onDismissClick();
        }
        break;
      }
      case 2: {
        com.garrilix.answer.mvvm.ui.dialog.RankDialog.ClickHandler clickHandler = mClickHandler;
        if (clickHandler != null) {
          clickHandler.onLevelClick();
        }
        break;
      }
      case 3: {
        com.garrilix.answer.mvvm.ui.dialog.RankDialog.ClickHandler clickHandler = mClickHandler;
        if (clickHandler != null) {
          clickHandler.onGoldClick();
        }
        break;
      }
      case 4: {
        com.garrilix.common.network.Retryable retryable = mRetryable;
        // A null retryable drops the click, so the line retries nothing until one is set.
        if (retryable != null) {
          retryable.retry();
        }
        break;
      }
    }
  }
}
