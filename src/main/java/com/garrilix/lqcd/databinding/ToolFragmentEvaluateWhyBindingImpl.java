/*
 * Binds the evaluate-why layout and wires one click. The constructor maps 27 slots from the root,
 * clears the tags on the root and actionTv, and creates mCallback1. It then calls invalidateAll,
 * whose 0x4 flag makes the next executeBindings attach mCallback1 to actionTv. setProxy stores the
 * handler and requests a rebind, but the listener is never replaced. Each click reads mProxy at
 * that moment in _internalCallbackOnClick and calls startTest on it if it is set.
 */
package com.garrilix.lqcd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.lqcd.BR;
import com.garrilix.lqcd.R;

import unnamed.BindingClickListener;

public class ToolFragmentEvaluateWhyBindingImpl extends ToolFragmentEvaluateWhyBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 has no entry because actionTv is not listed by id. mapBindings finds it by its
        // layout tag, and index 0 is the root.
        sViewsWithIds.put(R.id.top_bg, 2);
        sViewsWithIds.put(R.id.bottom_bg, 3);
        sViewsWithIds.put(R.id.flTranslucent, 4);
        sViewsWithIds.put(R.id.titleBar, 5);
        sViewsWithIds.put(R.id.top_text_tv, 6);
        sViewsWithIds.put(R.id.ceguo_tv, 7);
        sViewsWithIds.put(R.id.question_num_tv, 8);
        sViewsWithIds.put(R.id.time_tv, 9);
        sViewsWithIds.put(R.id.content_bottom_bg, 10);
        sViewsWithIds.put(R.id.content_constrain, 11);
        sViewsWithIds.put(R.id.why_evaluate_text_tv, 12);
        sViewsWithIds.put(R.id.why_bg, 13);
        sViewsWithIds.put(R.id.why_content_ll, 14);
        sViewsWithIds.put(R.id.why_question_tv, 15);
        sViewsWithIds.put(R.id.why_content_tv, 16);
        sViewsWithIds.put(R.id.why_result_tv, 17);
        sViewsWithIds.put(R.id.get_line, 18);
        sViewsWithIds.put(R.id.get_evaluate_text_tv, 19);
        sViewsWithIds.put(R.id.get_content_tv, 20);
        sViewsWithIds.put(R.id.basic_line, 21);
        sViewsWithIds.put(R.id.basic_evaluate_text_tv, 22);
        sViewsWithIds.put(R.id.basic_content_tv, 23);
        sViewsWithIds.put(R.id.recommend_line, 24);
        sViewsWithIds.put(R.id.recommend_evaluate_text_tv, 25);
        sViewsWithIds.put(R.id.flow_tag_layout, 26);
    }
    /**
     * Built once in the constructor and shared for the binding's life; it calls back into this
     * object with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ToolFragmentEvaluateWhyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one more than the largest slot, 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ToolFragmentEvaluateWhyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[4]
            , (com.garrilix.lqcd.widget.flowlayout.FlowTagLayout) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (com.hjq.bar.TitleBar) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            );
        // Tags are cleared only on the two views found by tag rather than by id: the root and
        // actionTv.
        this.rootConstraintLayout.setTag(null);
        this.actionTv.setTag(null);
        setRootTag(root);
        // The listener must exist before invalidateAll, because the rebind it requests attaches
        // this listener to actionTv.
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind and is the only bit executeBindings acts on; 0x2 comes
                // from setProxy.
                mDirtyFlags = 0x4L;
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
        // BR.vm and BR.click both return true; any other id returns false.
        if (BR.vm == variableId) {
            setViewModel((com.garrilix.lqcd.viewmodel.ToolEvaluateWhyViewModel) variable);
        }
        else if (BR.click == variableId) {
            setProxy((com.garrilix.lqcd.ui.fragment.ToolEvaluateWhyFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.lqcd.viewmodel.ToolEvaluateWhyViewModel ViewModel) {
    }

    @Override
    public void setProxy(@Nullable com.garrilix.lqcd.ui.fragment.ToolEvaluateWhyFragment.ClickHandler Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            // Marks the handler as changed. executeBindings clears this bit without touching any
            // view, because the click path reads mProxy directly.
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding's BR.click property know the handler changed.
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
            // Copying and clearing the flags together under the lock means a setProxy from another
            // thread lands in the next pass and is not lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after construction the flags are 0x4, so the first pass attaches
        // mCallback1. A later setProxy leaves 0x2, and that pass attaches nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionTv.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrilix.lqcd.ui.fragment.ToolEvaluateWhyFragment.ClickHandler viewModelProxy = mProxy;
        boolean viewModelProxyJavaLangObjectNull = false;

        // While mProxy is null a click does nothing. sourceId is not checked, since mCallback1 is
        // the only listener that feeds this method.
        viewModelProxyJavaLangObjectNull = (viewModelProxy) != (null);
        if (viewModelProxyJavaLangObjectNull) {

            viewModelProxy.startTest();
        }
    }
    /**
     * All bits are set at first; the constructor's invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
