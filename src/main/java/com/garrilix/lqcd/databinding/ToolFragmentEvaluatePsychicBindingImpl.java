/*
 * Turns clicks on the previous and next buttons into calls on whatever navigation handler is
 * current. The constructor maps nine view slots, creates two BindingClickListener instances with
 * ids 1 and 2, and calls invalidateAll. On the first executeBindings the 0x4 bit is set, so both
 * listeners are attached. Each click then reaches _internalCallbackOnClick, which picks the
 * handler method by the listener's id, so a handler set later through setVariable or
 * setClickHandler takes effect without rewiring views. The view model variable is accepted but
 * ignored.
 */
package com.garrilix.lqcd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.lqcd.BR;
import com.garrilix.lqcd.R;

import unnamed.BindingClickListener;

public class ToolFragmentEvaluatePsychicBindingImpl extends ToolFragmentEvaluatePsychicBinding
        implements BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 and 2, the two buttons, are not listed here, so mapBindings finds them through
        // the layout's binding tags, which the constructor then clears; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 3);
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.question_number_tv, 5);
        sViewsWithIds.put(R.id.single_select_text_tv, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ToolFragmentEvaluatePsychicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 9 slots: the root at 0, the tagged buttons at 1 and 2, and the ids at 3 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ToolFragmentEvaluatePsychicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Following the superclass order (barrier, flTranslucent, nextButton, prevButton, ...),
        // slot 2 becomes nextButton and slot 1 becomes prevButton.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Barrier
                ) bindings[7], (android.widget.FrameLayout) bindings[3],
                (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6], (com.hjq.bar.TitleBar) bindings[4], (androidx.viewpager2.widget.ViewPager2) bindings[8]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.prevButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 1);
        mCallback1 = new BindingClickListener(this, 2);
        // This runs after the field initializer, replacing -1L with 0x4 so the branch that
        // attaches listeners runs on the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than vm and click return false.
        if (BR.vm == variableId) {
            setViewModel((com.garrilix.lqcd.viewmodel.ToolEvaluatePsychicViewModel) variable);
        } else if (BR.click == variableId) {
            setClickHandler((com.garrilix.lqcd.ui.fragment.ToolEvaluatePsychicFragment.NavigationHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The view model is discarded, and nothing in this binding reads one.
     */
    public void setViewModel(@Nullable com.garrilix.lqcd.viewmodel.ToolEvaluatePsychicViewModel ViewModel) {
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.lqcd.ui.fragment.ToolEvaluatePsychicFragment.NavigationHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            // 0x2 marks a handler change, but executeBindings checks only 0x4, so a new handler
            // never reattaches listeners; the click callback reads the field directly instead.
            mDirtyFlags |= 0x2L;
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
        synchronized (this) {
            // Taking and clearing the flags under the lock means flags raised while the views are
            // updated below are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x4, so the listeners are attached on the first pass and again
        // after any full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.nextButton.setOnClickListener(mCallback1);
            this.prevButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Case 1 is prevButton's listener and case 2 is nextButton's; any other id does nothing.
        switch (sourceId) {
            case 1:
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.garrilix.lqcd.ui.fragment.ToolEvaluatePsychicFragment.NavigationHandler clickHandler = this.clickHandler;


                // A null handler, for example before setClickHandler runs, makes the click do
                // nothing.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onPrevClick();
                }
                break;
            case 2:
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull_ = false;
                // clickHandler
                com.garrilix.lqcd.ui.fragment.ToolEvaluatePsychicFragment.NavigationHandler clickHandler_ = this.clickHandler;


                clickHandlerJavaLangObjectNull_ = (clickHandler_) != (null);
                if (clickHandlerJavaLangObjectNull_) {


                    clickHandler_.onNextClick();
                }
                break;
        }
    }
}
