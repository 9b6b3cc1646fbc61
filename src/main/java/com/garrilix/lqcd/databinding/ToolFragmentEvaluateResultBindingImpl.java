/*
 * Binds the evaluate-result layout: a static table gives each view id a slot in a 17-entry array,
 * mapBindings fills that array from the root, and the private constructor passes the typed views
 * to the base class. No view reads a variable. The only state is mDirtyFlags, which invalidateAll
 * sets and executeBindings clears, plus the handler that setClickHandler stores.
 */
package com.garrilix.lqcd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.lqcd.BR;
import com.garrilix.lqcd.R;

public class ToolFragmentEvaluateResultBindingImpl extends ToolFragmentEvaluateResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 16 because index 0 holds the root; mapBindings stores each listed
        // view at its given index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_bg, 1);
        sViewsWithIds.put(R.id.bottom_bg, 2);
        sViewsWithIds.put(R.id.flTranslucent, 3);
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.top_text_tv, 5);
        sViewsWithIds.put(R.id.result_status_tv, 6);
        sViewsWithIds.put(R.id.result_status_desc_tv, 7);
        sViewsWithIds.put(R.id.content_bottom_bg, 8);
        sViewsWithIds.put(R.id.content_constrain, 9);
        sViewsWithIds.put(R.id.result_first_title_tv, 10);
        sViewsWithIds.put(R.id.why_bg, 11);
        sViewsWithIds.put(R.id.result_first_content_tv, 12);
        sViewsWithIds.put(R.id.get_line, 13);
        sViewsWithIds.put(R.id.result_second_title_tv, 14);
        sViewsWithIds.put(R.id.result_second_content_tv, 15);
        sViewsWithIds.put(R.id.result_bottom_text_tv, 16);
    }

    public ToolFragmentEvaluateResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one more than the largest slot in sViewsWithIds, which leaves index 0 for the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ToolFragmentEvaluateResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. The 0 means no
        // observable fields are tracked, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (com.hjq.bar.TitleBar) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[11]
            );
        // Drops this view's layout tag; setRootTag then ties root to this binding.
        this.whyFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets. Any nonzero value keeps hasPendingBindings
                // true until executeBindings runs.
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
        // Any id other than BR.click returns false, which tells the caller the variable is not
        // part of this layout.
        if (BR.click == variableId) {
            setClickHandler((com.garrilix.lqcd.ui.fragment.ToolEvaluateResultFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The handler is kept for getClickHandler; no view reads it. setVariable returns true for
     * BR.click.
     */
    @Override
    public void setClickHandler(@Nullable com.garrilix.lqcd.ui.fragment.ToolEvaluateResultFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pending rebind only clears the flags.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set at first; the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
