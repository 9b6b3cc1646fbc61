/*
 * Concrete binding for the Huawei lunar calendar component. It maps ten view slots, passes them to
 * the abstract constructor in that constructor's parameter order, and routes clicks on
 * clickTextView to the proxy's onLunarInterpretClick. Construction raises flag 0x2, so the first
 * binding pass attaches the listener. setProxyClick, reached directly or through setVariable, only
 * stores the proxy and raises 0x1. The handler reads mproxyClick at click time, so a later proxy
 * change needs no view work, and mDirtyFlags is guarded by the instance lock.
 */
package com.garrilix.lqcd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.lqcd.BR;
import com.garrilix.lqcd.R;

import unnamed.BindingClickListener;

public class ComponentHuaweiLunarCalendarViewBindingImpl extends ComponentHuaweiLunarCalendarViewBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids take slots 2 to 9, while mapBindings fills slot 0 (the root) and slot 1
        // (clickTextView) without this table.
        sViewsWithIds.put(R.id.lunar_calendar_title_tv, 2);
        sViewsWithIds.put(R.id.lunar_jieri_tv, 3);
        sViewsWithIds.put(R.id.lunar_calendar_detail_tv, 4);
        sViewsWithIds.put(R.id.lunar_calendar_easy_tv, 5);
        sViewsWithIds.put(R.id.lunar_calendar_easy_detail_tv, 6);
        sViewsWithIds.put(R.id.lunar_calendar_hard_tv, 7);
        sViewsWithIds.put(R.id.lunar_calendar_hard_detail_tv, 8);
        sViewsWithIds.put(R.id.flExpressContainerWidget, 9);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ComponentHuaweiLunarCalendarViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 slots cover indices 0 to 9, and the express container sits in the last one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ComponentHuaweiLunarCalendarViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: slot 9 comes first as
        // the FrameLayout, slot 0 is the shape layout stored as rootLayout, and slot 1 is the
        // click text view.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.hjq.shape.view.ShapeTextView) bindings[7]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.clickTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 1);
        // binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is raised, because that is the bit that makes executeBindings attach
                // the listener.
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
        // Any other id returns false, and a value of the wrong type fails the cast.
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
            // Flag 0x1 alone leaves executeBindings with nothing to do, so the stored proxy is
            // simply used on the next click.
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
            // The flags are copied and cleared under the lock, so flags raised mid-pass survive
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.clickTextView.setOnClickListener(mCallback2);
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



        // With no proxy set, the click is dropped. sourceId is not examined because mCallback2,
        // with id 1, is the only listener.
        proxyClickJavaLangObjectNull = (proxyClick) != (null);
        if (proxyClickJavaLangObjectNull) {
            proxyClick.onLunarInterpretClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
