package com.garrilix.answer.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.dialog_setup, the settings dialog: the rules link, the music switch (its icon
 * follows musicOn) and the close button report to the clickHandler variable.
 */
public abstract class DialogSetupBinding extends ViewDataBinding {
  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.SetupDialog.ClickHandler mClickHandler;

  /**
   * Defaults to false, so the closed voice icon shows until setMusicOn is called.
   */
  @Bindable
  protected boolean mMusicOn;

  protected DialogSetupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.SetupDialog.ClickHandler clickHandler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.SetupDialog.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Tapping the switch does not change this; the caller must set it for the icon to change.
   */
  public abstract void setMusicOn(boolean musicOn);

  public boolean getMusicOn() {
    return mMusicOn;
  }
}
