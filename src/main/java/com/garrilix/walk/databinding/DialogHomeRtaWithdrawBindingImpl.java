package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.walk.BR;
import com.garrilix.walk.dialog.HomeRtaWithdrawDialog;

import unnamed.BindingClickListener;

/**
 * Wires the three clickable views to the clickListener variable: the close text (source id 1) to
 * onCloseClick, the open button (2) and the withdraw button (3) to onWithdrawClick.
 */
public class DialogHomeRtaWithdrawBindingImpl extends DialogHomeRtaWithdrawBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // Every view the binding holds carries a binding tag, so none is looked up by id.
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public DialogHomeRtaWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, whose indices must match the casts below: root 0, close text 1, tvGet 2,
        // tvWithdraw 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogHomeRtaWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings matched, so the tag no longer holds it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvGet.setTag(null);
        this.tvWithdraw.setTag(null);
        // Stores this binding on root, so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback3 = new BindingClickListener(this, 3);
        // Marks all flags dirty, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag. It replaces any pending clickListener bit, which
                // executeBindings does not read.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (BR.clickListener == variableId) {
            setClickListener((HomeRtaWithdrawDialog.WithdrawClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable HomeRtaWithdrawDialog.WithdrawClickHandler ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No view shows the listener; the callbacks read it when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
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
            // Flags are read and cleared under the lock, so a change made during binding stays
            // dirty for the next pass.
            mDirtyFlags = 0;
        }
        // The listener objects never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.tvGet.setOnClickListener(mCallback2);
            this.tvWithdraw.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        HomeRtaWithdrawDialog.WithdrawClickHandler clickListener = mClickListener;
        // A click made before a listener is set does nothing.
        if (clickListener == null) {
            return;
        }
        // Ids 2 and 3 both withdraw. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                clickListener.onCloseClick();
                break;
            }
            case 2:
            case 3: {
                clickListener.onWithdrawClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
