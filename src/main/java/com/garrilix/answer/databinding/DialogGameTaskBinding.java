package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.answer.R;

/**
 * Binding for R.layout.dialog_game_task: two tabs (type 1 and 2), the task list in swipeRefresh /
 * recyclerView, and a state line for an empty or failed response.
 */
public abstract class DialogGameTaskBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /**
   * As an int, this stays 0 until setType is called, and 0 is neither tab value.
   */
  @Bindable
  protected int mType;

  @Bindable
  protected com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel mViewModel;

  /**
   * Receives the tab clicks. While null, the tabs have no handler to report to.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler mClick;

  /**
   * Null until a response is set. It carries the task list result that fills the list and the
   * state line.
   */
  @Bindable
  protected com.garrilix.common.network.ApiResponse<com.garrilix.common.bean.qcjb.GameTaskBean.Result> mResponse;

  /**
   * Only the list and its refresh wrapper are exposed as fields. Everything else is driven through
   * the bound variables.
   */
  protected DialogGameTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  public abstract void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel);

  @Nullable
  public com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler click);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler getClick() {
    return mClick;
  }

  public abstract void setResponse(@Nullable com.garrilix.common.network.ApiResponse<com.garrilix.common.bean.qcjb.GameTaskBean.Result> response);

  @Nullable
  public com.garrilix.common.network.ApiResponse<com.garrilix.common.bean.qcjb.GameTaskBean.Result> getResponse() {
    return mResponse;
  }

  /**
   * With a non-null root and attachToRoot true, the view is added to root, as LayoutInflater does.
   */
  @NonNull
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGameTaskBinding>inflateInternal(inflater, R.layout.dialog_game_task, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout params wait until the view is added
   * somewhere.
   */
  @NonNull
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogGameTaskBinding>inflateInternal(inflater, R.layout.dialog_game_task, null, false, component);
  }

  public static DialogGameTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGameTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of dialog_game_task.
    return (DialogGameTaskBinding)bind(component, view, R.layout.dialog_game_task);
  }
}
