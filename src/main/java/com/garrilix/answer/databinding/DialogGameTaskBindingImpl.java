package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

import unnamed.BindingClickListener;

/**
 * type marks the selected tab (red text, selected state); response shows the state line when it is
 * EMPTY or ERROR. Tab clicks go to the click variable.
 */
public class DialogGameTaskBindingImpl extends DialogGameTaskBinding implements BindingClickListener.ClickCallback {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views with an id but no binding expression come after the bound views. They take indexes 4
    // and 5, after root 0 and the tabs and state line at 1 to 3.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.swipeRefresh, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  // dirty flags: 0x1 type, 0x2 viewModel, 0x4 click, 0x8 response, 0x10 full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogGameTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the size of the bindings array. It must exceed the highest index put in sViewsWithIds,
    // which is 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogGameTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing observable is watched, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new BindingClickListener(this, 1);
    mCallback2 = new BindingClickListener(this, 2);
    // The first pass runs every section, including the one that attaches click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This replaces the all-ones start value with the full-rebind bit alone. Each section in
      // executeBindings also tests 0x10, so all of them run.
      mDirtyFlags = 0x10L;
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
    if (BR.type == variableId) {
      // The cast unboxes into setType(int), so a null value throws NullPointerException.
      setType((java.lang.Integer) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel) variable);
    }
    else if (BR.click == variableId) {
      setClick((com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler) variable);
    }
    else if (BR.response == variableId) {
      setResponse((com.garrilix.common.network.ApiResponse<com.garrilix.common.bean.qcjb.GameTaskBean.Result>) variable);
    }
    else {
      // False tells the caller that this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setType(int Type) {
    this.mType = Type;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.type);
    // Flags are ORed together, so several setters called before the next frame share one
    // executeBindings pass.
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler Click) {
    this.mClick = Click;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  public void setResponse(@Nullable com.garrilix.common.network.ApiResponse<com.garrilix.common.bean.qcjb.GameTaskBean.Result> Response) {
    this.mResponse = Response;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.response);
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
      // Snapshot and clear under the lock. A setter that runs during the pass sets a fresh bit and
      // gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x11L) != 0) {
      // Only 1 and 2 select a tab. Any other type leaves both tabs unselected in the sub colour.
      boolean first = mType == 1;
      boolean second = mType == 2;
      this.mboundView1.setSelected(first);
      this.mboundView1.setTextColor(getColorFromResource(this.mboundView1, first ? R.color.answer_red : R.color.answer_text_sub));
      this.mboundView2.setSelected(second);
      this.mboundView2.setTextColor(getColorFromResource(this.mboundView2, second ? R.color.answer_red : R.color.answer_text_sub));
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // A null response, or any status other than ERROR or EMPTY, hides the state line.
      com.garrilix.common.network.ApiResponse<?> response = mResponse;
      com.garrilix.common.network.Status status = response != null ? response.getStatus() : null;
      boolean failed = status == com.garrilix.common.network.Status.ERROR;
      boolean empty = status == com.garrilix.common.network.Status.EMPTY;
      this.mboundView3.setVisibility(failed || empty ? android.view.View.VISIBLE : android.view.View.GONE);
      // getMessage is read only when failed, which implies a non-null response. Example: ERROR
      // with message "" shows the fixed failure text, and EMPTY always shows the fixed empty text.
      java.lang.String message = failed ? response.getMessage() : null;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3,
          message != null && message.length() > 0 ? message : (failed ? "加载失败，点击重试" : "暂无任务"));
    }
    // The callbacks are final and read mClick at click time, so they are attached once. setClick
    // (0x4) alone changes no view.
    if ((dirtyFlags & 0x10L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler click = mClick;
        // A click before setClick, or after the handler is set to null, is dropped.
        if (click != null) {
          click.onFirstTabClick();
        }
        break;
      }
      case 2: {
        com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler click = mClick;
        if (click != null) {
          click.onSecondTabClick();
        }
        break;
      }
    }
  }
}
