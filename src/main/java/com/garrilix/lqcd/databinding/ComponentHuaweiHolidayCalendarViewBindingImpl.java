/*
 * Connects an inflated holiday calendar layout to a click proxy. Construction maps four view slots
 * and raises flag 0x2, so the first executeBindings pass attaches mCallback2. setProxyClick only
 * stores the proxy and raises 0x1, because _internalCallbackOnClick reads the proxy at click time
 * and no view needs updating. mDirtyFlags is shared between the setters and the binding pass, and
 * that shared state is guarded by the instance lock.
 */
package com.garrilix.lqcd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.lqcd.BR;
import com.garrilix.lqcd.R;

import unnamed.BindingClickListener;

/**
 * Binds the holiday calendar component. The only bound behaviour is a click on mboundView1, which
 * goes to the current proxy's onSolarTermClick.
 */
public class ComponentHuaweiHolidayCalendarViewBindingImpl extends ComponentHuaweiHolidayCalendarViewBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views with ids are listed here: slot 2 is the title and slot 3 is the recycler.
        // mapBindings fills slot 0 (the root) and slot 1 (mboundView1) without this table, as the
        // constructor's casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.holiday_calendar_title_tv, 2);
        sViewsWithIds.put(R.id.holiday_calendar_content_recycle, 3);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ComponentHuaweiHolidayCalendarViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 covers indices 0 to 3; a smaller count would drop the recycler from the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ComponentHuaweiHolidayCalendarViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 1);
        // binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x2 is raised, because that is the bit executeBindings checks before
                // it attaches the click listener.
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
        // Any id other than BR.click returns false, and a value of the wrong type fails the cast
        // with a ClassCastException.
        if (BR.click == variableId) {
            setProxyClick((com.garrilix.lqcd.ui.fragment.WeatherHuaWeiCalendarFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxyClick(@Nullable com.garrilix.lqcd.ui.fragment.WeatherHuaWeiCalendarFragment.ProxyClick ProxyClick) {
        this.mproxyClick = ProxyClick;
        synchronized(this) {
            // Flag 0x1 on its own makes executeBindings do nothing, and the new proxy takes effect
            // on the next click.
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
            // The flags are copied and cleared under the lock, so flags raised while this pass
            // runs are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x2, so the listener is set; after a lone setProxyClick
        // they are 0x1, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.garrilix.lqcd.ui.fragment.WeatherHuaWeiCalendarFragment.ProxyClick proxyClick = mproxyClick;
        // click != null
        boolean proxyClickJavaLangObjectNull = false;



        // With a null proxy the click does nothing. sourceId goes unchecked because mCallback2,
        // built with id 1, is the only listener that uses this callback.
        proxyClickJavaLangObjectNull = (proxyClick) != (null);
        if (proxyClickJavaLangObjectNull) {
            proxyClick.onSolarTermClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
