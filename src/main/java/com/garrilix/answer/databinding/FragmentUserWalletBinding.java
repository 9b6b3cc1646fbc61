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
 * Binding for R.layout.fragment_user_wallet: status-bar spacer flStatusBar, the included titleBar with
 * ivBack and tvWithdrawDetail over it, then in srlRefresh the balance (tvMoney, tvBtnWithdraw), the level
 * rule (tvLevelTitle, tvLevelDesc) and its withdraw rows (flRules, rvWithdraw, tvNoData).
 */
public abstract class FragmentUserWalletBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flRules;

  @NonNull
  public final android.view.View flStatusBar;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvWithdraw;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlRefresh;

  @NonNull
  public final LayoutAnswerWalletTitleBarBinding titleBar;

  @NonNull
  public final android.widget.TextView tvBtnWithdraw;

  @NonNull
  public final android.widget.TextView tvLevelDesc;

  @NonNull
  public final android.widget.TextView tvLevelTitle;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvNoData;

  @NonNull
  public final android.widget.TextView tvWithdrawDetail;

  @Bindable
  protected com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment mProxy;

  @Bindable
  protected com.garrilix.common.network.ApiResponse<com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result> mResult;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks. The views arrive already
   * cast from the mapped bindings array.
   */
  protected FragmentUserWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flRules,
      android.view.View flStatusBar,
      android.widget.ImageView ivBack,
      androidx.recyclerview.widget.RecyclerView rvWithdraw,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlRefresh,
      LayoutAnswerWalletTitleBarBinding titleBar,
      android.widget.TextView tvBtnWithdraw,
      android.widget.TextView tvLevelDesc,
      android.widget.TextView tvLevelTitle,
      android.widget.TextView tvMoney,
      android.widget.TextView tvNoData,
      android.widget.TextView tvWithdrawDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRules = flRules;
    this.flStatusBar = flStatusBar;
    this.ivBack = ivBack;
    this.rvWithdraw = rvWithdraw;
    this.srlRefresh = srlRefresh;
    this.titleBar = titleBar;
    this.tvBtnWithdraw = tvBtnWithdraw;
    this.tvLevelDesc = tvLevelDesc;
    this.tvLevelTitle = tvLevelTitle;
    this.tvMoney = tvMoney;
    this.tvNoData = tvNoData;
    this.tvWithdrawDetail = tvWithdrawDetail;
  }

  /**
   * Marks the proxy bit and requests a rebind. A null proxy makes a click on the retry line do
   * nothing.
   */
  public abstract void setProxy(@Nullable com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment proxy);

  @Nullable
  public com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment getProxy() {
    return mProxy;
  }

  /**
   * Setting null hides the retry line on the next binding pass, the same as any status other than
   * ERROR.
   */
  public abstract void setResult(@Nullable com.garrilix.common.network.ApiResponse<com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result> result);

  @Nullable
  public com.garrilix.common.network.ApiResponse<com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result> getResult() {
    return mResult;
  }

  /**
   * Uses the default DataBindingComponent. The root supplies layout params and, when attachToRoot
   * is true, receives the inflated view.
   */
  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserWalletBinding>inflateInternal(inflater, R.layout.fragment_user_wallet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserWalletBinding>inflateInternal(inflater, R.layout.fragment_user_wallet, null, false, component);
  }

  /**
   * Passes the default DataBindingComponent to the deprecated overload below.
   */
  public static FragmentUserWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of fragment_user_wallet.
    return (FragmentUserWalletBinding)bind(component, view, R.layout.fragment_user_wallet);
  }
}
