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
 * Binding for R.layout.dialog_rank: level tab (type 0) and gold tab (type 1), the podium of three
 * FirstThreeViews and the list from the fourth place on (gpRank groups them, tvNoData replaces them),
 * the user's own line (userRank, rankText) and a retry line for a failed apiResponse.
 */
public abstract class DialogRankBinding extends ViewDataBinding {
  @NonNull
  public final com.garrilix.answer.mvvm.ui.customview.FirstThreeView firstView;

  @NonNull
  public final androidx.constraintlayout.widget.Group gpRank;

  @NonNull
  public final android.widget.TextView rankText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  @NonNull
  public final com.garrilix.answer.mvvm.ui.customview.FirstThreeView secondView;

  @NonNull
  public final com.garrilix.answer.mvvm.ui.customview.FirstThreeView thirdView;

  @NonNull
  public final android.widget.TextView tvNoData;

  @Bindable
  protected com.garrilix.common.network.Retryable mRetryable;

  /**
   * Defaults to 0, which the binding reads as the level tab, so level stays selected until setType
   * says otherwise.
   */
  @Bindable
  protected int mType;

  @Bindable
  protected com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel mViewModel;

  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.RankDialog.ClickHandler mClickHandler;

  /**
   * Only its status, and on ERROR its message, are read for the state line.
   */
  @Bindable
  protected com.garrilix.common.network.ApiResponse<com.garrilix.common.bean.qcjb.RankBean.Result> mApiResponse;

  /**
   * Only getUname is shown on the user line.
   */
  @Bindable
  protected com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean mUserRank;

  /**
   * The subclass passes views in this alphabetical parameter order and maps each one to its own
   * bindings index.
   */
  protected DialogRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.garrilix.answer.mvvm.ui.customview.FirstThreeView firstView,
      androidx.constraintlayout.widget.Group gpRank,
      android.widget.TextView rankText,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
      com.garrilix.answer.mvvm.ui.customview.FirstThreeView secondView,
      com.garrilix.answer.mvvm.ui.customview.FirstThreeView thirdView,
      android.widget.TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstView = firstView;
    this.gpRank = gpRank;
    this.rankText = rankText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.tvNoData = tvNoData;
  }

  /**
   * retryable is read at click time, so setting it refreshes no view.
   */
  public abstract void setRetryable(@Nullable com.garrilix.common.network.Retryable retryable);

  @Nullable
  public com.garrilix.common.network.Retryable getRetryable() {
    return mRetryable;
  }

  /**
   * Any value other than 0 selects the gold tab.
   */
  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  public abstract void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel);

  @Nullable
  public com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.RankDialog.ClickHandler clickHandler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.RankDialog.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setApiResponse(@Nullable com.garrilix.common.network.ApiResponse<com.garrilix.common.bean.qcjb.RankBean.Result> apiResponse);

  @Nullable
  public com.garrilix.common.network.ApiResponse<com.garrilix.common.bean.qcjb.RankBean.Result> getApiResponse() {
    return mApiResponse;
  }

  public abstract void setUserRank(@Nullable com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean userRank);

  @Nullable
  public com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean getUserRank() {
    return mUserRank;
  }

  @NonNull
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for the layout params of the inflated view.
    return ViewDataBinding.<DialogRankBinding>inflateInternal(inflater, R.layout.dialog_rank, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout_ attributes on the XML root are not applied.
    return ViewDataBinding.<DialogRankBinding>inflateInternal(inflater, R.layout.dialog_rank, null, false, component);
  }

  public static DialogRankBinding bind(@NonNull View view) {
    // Binds a view already inflated from dialog_rank, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of dialog_rank.
    return (DialogRankBinding)bind(component, view, R.layout.dialog_rank);
  }
}
