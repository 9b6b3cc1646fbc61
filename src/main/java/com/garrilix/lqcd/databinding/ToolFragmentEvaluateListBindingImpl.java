/*
 * Concrete binding for the evaluation-list layout, which has no bound variables or expressions. It
 * locates the question text view and tag layout, and its dirty-flag cycle only records and clears
 * one bit. invalidateAll sets that bit and requests a rebind, and executeBindings clears it, so
 * hasPendingBindings turns false after the first pass.
 */
package com.garrilix.lqcd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.lqcd.R;

public class ToolFragmentEvaluateListBindingImpl extends ToolFragmentEvaluateListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, and these two ids take slots 1 and 2 in the array from mapBindings.
        sViewsWithIds.put(R.id.question_tv, 1);
        sViewsWithIds.put(R.id.flowTagLayout, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public ToolFragmentEvaluateListBindingImpl(@Nullable DataBindingComponent root, @NonNull View view) {
        // Three slots, indices 0 through 2.
        this(root, view, mapBindings(root, view, 3
            , sIncludedLayouts, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change is never reported.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass only clears the mask so that hasPendingBindings
            // reports no work.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 mask with the single bit this layout uses.
                mDirtyFlags = 0x1L;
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

    private ToolFragmentEvaluateListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garrilix.lqcd.widget.flowlayout.FlowTagLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass, which clears the pending bit.
        invalidateAll();
    }

}
