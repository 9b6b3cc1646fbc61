/*
 * Maps the views of a result layout into the superclass fields and tracks a pending rebind with
 * one dirty-flag word. A static id table tells mapBindings which of 13 slots each resource id
 * fills, and the private constructor casts those slots into the superclass parameters. No view
 * values are ever written here. setVariable routes only the click variable to setClickProxy, which
 * just stores it, and executeBindings only clears the flag that invalidateAll raised.
 */
package com.garrilix.lqcd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.lqcd.BR;
import com.garrilix.lqcd.R;

public class ToolFragmentEvaluatePaintLevelResultBindingImpl extends ToolFragmentEvaluatePaintLevelResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slot indexes into the bindings array; slot 0 is not
        // listed because the constructor takes the root ScrollView from it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_bg, 1);
        sViewsWithIds.put(R.id.bottom_bg, 2);
        sViewsWithIds.put(R.id.flTranslucent, 3);
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.top_text_tv, 5);
        sViewsWithIds.put(R.id.result_status_tv, 6);
        sViewsWithIds.put(R.id.desc_tv, 7);
        sViewsWithIds.put(R.id.content_bottom_bg, 8);
        sViewsWithIds.put(R.id.content_constrain, 9);
        sViewsWithIds.put(R.id.result_first_title_tv, 10);
        sViewsWithIds.put(R.id.why_bg, 11);
        sViewsWithIds.put(R.id.result_first_content_tv, 12);
    }

    public ToolFragmentEvaluatePaintLevelResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root at index 0 plus the twelve ids mapped above, at indexes 1
        // to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ToolFragmentEvaluatePaintLevelResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each cast picks its
        // slot by index; for example bindings[1], the top_bg view, is passed as an ImageView.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ScrollView) bindings[0]
            , (com.hjq.bar.TitleBar) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[11]
            );
        this.scrollView.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set all ones, so mDirtyFlags ends as 0x2 and a
        // first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets, and any nonzero value makes
                // hasPendingBindings return true.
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
        // Any other variable id returns false, so the caller can tell this layout does not declare
        // it.
        if (BR.click == variableId) {
            setClickProxy((com.garrilix.lqcd.ui.fragment.ToolEvaluatePainLevelResultFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable com.garrilix.lqcd.ui.fragment.ToolEvaluatePainLevelResultFragment.ClickProxy ClickProxy) {
        // This only stores the proxy: it sets no flag and requests no rebind, and executeBindings
        // never reads it.
        this.mClickProxy = ClickProxy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported as needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is copied to views; clearing the flags is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
