package com.garrilix.answer.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.dialog_fill_receiver_info: name, phone and ID-card number are typed straight
 * into the view model; submit and close report to the clickHandler variable.
 */
public abstract class DialogFillReceiverInfoBinding extends ViewDataBinding {
  /**
   * Read when a button is clicked. While null, clicks are ignored.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.FillReceiverInfoDialog.ReceiverInfoClickHandler mClickHandler;

  /**
   * Holds the three text values. While null, the fields show empty and typed text is not stored.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel mViewModel;

  protected DialogFillReceiverInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.FillReceiverInfoDialog.ReceiverInfoClickHandler clickHandler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.FillReceiverInfoDialog.ReceiverInfoClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel);

  @Nullable
  public com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel getViewModel() {
    return mViewModel;
  }
}
