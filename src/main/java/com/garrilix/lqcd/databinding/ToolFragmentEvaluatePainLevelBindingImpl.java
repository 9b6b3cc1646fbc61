/*
 * Concrete binding for the pain-level layout, where one click listener on the next button forwards
 * to the submit handler set through setClick. setClick and invalidateAll set bits in mDirtyFlags
 * under the object's lock. executeBindings takes and clears the mask, attaching the listener only
 * when invalidateAll's 0x4 bit is set. The handler is read at click time, so replacing it needs no
 * re-attachment, and the view model is only stored.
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
import com.garrilix.lqcd.ui.fragment.ToolEvaluatePainLevelFragment;
import com.garrilix.lqcd.viewmodel.ToolEvaluatePainLevelViewModel;

import unnamed.BindingClickListener;

public class ToolFragmentEvaluatePainLevelBindingImpl extends ToolFragmentEvaluatePainLevelBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 is the next button, found through its binding tag; the
        // eight ids here fill slots 2 through 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 2);
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.question_tv, 4);
        sViewsWithIds.put(R.id.percent_status_tv, 5);
        sViewsWithIds.put(R.id.seekBar, 6);
        sViewsWithIds.put(R.id.start_progress_text, 7);
        sViewsWithIds.put(R.id.end_progress_text, 8);
        sViewsWithIds.put(R.id.bottom_tv, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public ToolFragmentEvaluatePainLevelBindingImpl(@Nullable DataBindingComponent root, @NonNull View view) {
        // Ten slots, indices 0 through 9.
        this(root, view, mapBindings(root, view, 10
            , sIncludedLayouts, sViewsWithIds));
    }
    @Override
    public void setViewModel(@Nullable ToolEvaluatePainLevelViewModel viewModel) {
        // Sets no dirty bit and requests no rebind, since no view reads the view model.
        this.mViewModel = viewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set during this pass survive for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The 0x2 bit from setClick needs no work here because the listener reads mClick on every
        // click.
        if ((dirtyFlags & 0x4L) != 0) {
            this.nextButton.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int arg0, View arg1) {
        // The id is not checked because only one listener exists, and with a null handler the
        // click is dropped.
        final ToolEvaluatePainLevelFragment.SubmitProxy click = this.mClick;
        final boolean clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            click.onSubmit();
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave both fields untouched and return false.
        if (BR.vm == variableId) {
            setViewModel((ToolEvaluatePainLevelViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((ToolEvaluatePainLevelFragment.SubmitProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setClick(@Nullable ToolEvaluatePainLevelFragment.SubmitProxy Click) {
        // Stored before the bit and the rebind request, so any pass this triggers sees the new
        // handler.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so after construction the mask is exactly 0x4 and the
                // first pass attaches the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    private ToolFragmentEvaluatePainLevelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's parameter order, so slot 1 becomes nextButton and
        // slot 5 becomes the indicator view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.hjq.bar.TitleBar) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The binding tag on the next button is cleared once mapBindings has used it.
        this.nextButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new BindingClickListener(this, 1);
        // Runs after the listener exists, so the queued pass has it to attach.
        invalidateAll();
    }
}
