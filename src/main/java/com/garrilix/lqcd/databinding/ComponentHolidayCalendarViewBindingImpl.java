package com.garrilix.lqcd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.lqcd.BR;
import com.garrilix.lqcd.R;

import unnamed.BindingClickListener;

/**
 * Binds the holiday panel of the calendar. The only bound behaviour is the click on "more" (mboundView1), which goes
 * to the current proxy's onSolarTermClick.
 */
public class ComponentHolidayCalendarViewBindingImpl extends ComponentHolidayCalendarViewBinding implements BindingClickListener.ClickCallback {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The recycler takes slot 2; slot 0 is the root and slot 1 is the "more" text.
    sViewsWithIds.put(R.id.holiday_calendar_content_recycle, 2);
  }
  // views
  @NonNull
  private final com.hjq.shape.layout.ShapeConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public ComponentHolidayCalendarViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 3 is the slot count: root, "more" text and recycler.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ComponentHolidayCalendarViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Nothing is observed, so the local field count is 0 and onFieldChange never has work.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView0 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
    // Clears the tags that mapBindings used to find the views, which leaves those tags free for
    // other use.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    // Lets DataBindingUtil find this binding from the root view.
    setRootTag(root);
    // listeners
    mCallback1 = new BindingClickListener(this, 1);
    // Marks everything dirty so the first pass attaches the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind flag. executeBindings sets the listener only under this flag, so
      // the listener is attached once and not on every proxy change.
      mDirtyFlags = 0x2L;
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
    // BR.click is the layout variable. Any other id returns false, so callers can tell that
    // variable is not declared here.
    if (BR.click == variableId) {
      setProxyClick((com.garrilix.lqcd.ui.fragment.WeatherCalendarFragment.ProxyClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProxyClick(@Nullable com.garrilix.lqcd.ui.fragment.WeatherCalendarFragment.ProxyClick ProxyClick) {
    this.mProxyClick = ProxyClick;
    synchronized(this) {
      // The listener reads mProxyClick at click time, so a new proxy needs no view update.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.click);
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
      // Reading and clearing under the lock keeps flags set during binding for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.garrilix.lqcd.ui.fragment.WeatherCalendarFragment.ProxyClick proxyClick = mProxyClick;
    // With no proxy set, the click is ignored.
    if (proxyClick != null) {
      proxyClick.onSolarTermClick();
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): proxyClick
      flag 1 (0x2L): null
  flag mapping end*/
}
