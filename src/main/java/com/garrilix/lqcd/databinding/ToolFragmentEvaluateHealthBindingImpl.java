/*
 * Binds the health-evaluation layout to a page-navigation handler. Two views get click listeners
 * that both forward into one callback, which calls goPrevious or goNextOrSubmit on the handler set
 * through setProxyClick. A long bit mask, mDirtyFlags, records pending work: setters and
 * invalidateAll set bits under the object's lock, and executeBindings takes and clears the mask.
 * The listeners are attached only when the 0x4 bit is present. Because the callback reads the
 * handler at click time, swapping the handler needs no re-attachment.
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
import com.garrilix.lqcd.BR;
import com.garrilix.lqcd.ui.fragment.ToolEvaluateHealthFragment;

import unnamed.BindingClickListener;

public class ToolFragmentEvaluateHealthBindingImpl extends ToolFragmentEvaluateHealthBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root, and
        // slots 1 and 2 are absent because those two views are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 3);
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.question_number_tv, 5);
        sViewsWithIds.put(R.id.single_select_text_tv, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public ToolFragmentEvaluateHealthBindingImpl(@Nullable DataBindingComponent root, @NonNull View view) {
        // Nine slots, indices 0 through 8, matching the highest index, 8, in sViewsWithIds.
        this(root, view, mapBindings(root, view, 9
            , sIncludedLayouts, sViewsWithIds));
    }
    public void setViewModel(@Nullable com.garrilix.lqcd.viewmodel.ToolEvaluateHealthViewModel ViewModel) {
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Copies and clears the mask in one locked step, so a setter running during this pass sets
        // fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x4, so the 0x2 bit from setProxyClick is simply cleared here.
        // After construction the mask is exactly 0x4, so the first pass attaches both listeners.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnNext.setOnClickListener(firstClickListener);
            this.textView2.setOnClickListener(secondClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int arg0, View arg1) {
        // With a null handler the click is dropped, and an id other than 1 or 2 also does nothing.
        final ToolEvaluateHealthFragment.PageNavigator proxyClick = this.proxyClick;
        final boolean proxyClickJavaLangObjectNull = (proxyClick) != (null);
        if (proxyClickJavaLangObjectNull) {
            switch(arg0) {
                // Id 1 comes from secondClickListener on textView2. Id 2 comes from
                // firstClickListener on btnNext.
                case 1: {
                    // call proxy
                    proxyClick.goPrevious();
                    break;
                }
                case 2: {

                    proxyClick.goNextOrSubmit();
                    break;
                }
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than vm or click, so the caller can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((com.garrilix.lqcd.viewmodel.ToolEvaluateHealthViewModel) variable);
        }
        else if (BR.click == variableId) {
            setProxyClick((com.garrilix.lqcd.ui.fragment.ToolEvaluateHealthFragment.PageNavigator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setProxyClick(@Nullable ToolEvaluateHealthFragment.PageNavigator ProxyClick) {
        // The field is written before the bit and the rebind request, so the pass this triggers
        // sees the new handler.
        this.proxyClick = ProxyClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial -1 mask with just the 0x4 bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including 0x2 alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    private ToolFragmentEvaluateHealthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots go in the base constructor's parameter order, not index order: slot 7 comes
        // first as the Barrier, and slot 8 comes last as the ViewPager2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.hjq.bar.TitleBar) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags on these views are cleared once mapBindings has used them to fill the
        // array.
        this.rootLayout.setTag(null);
        this.btnNext.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new BindingClickListener(this, 2);
        secondClickListener = new BindingClickListener(this, 1);
        // Runs last, so both listeners exist before the queued pass attaches them.
        invalidateAll();
    }
}
