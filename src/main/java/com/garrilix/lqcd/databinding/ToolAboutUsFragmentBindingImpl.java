/*
 * Binds the about-us screen's layout to a ToolAboutUsModel and a ToolAboutUsFragment.ProxyClick,
 * and also drives an included title-bar binding. Setters and LiveData change callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later snapshots and clears those
 * bits, re-reads just the model values whose bits are set, and pushes them into the views. Clicks
 * on the three entry views go through unnamed.BindingClickListener to _internalCallbackOnClick,
 * which dispatches by callback id to whatever ProxyClick is set at click time. Every read and
 * write of the dirty flags happens under the instance lock.
 */
package com.garrilix.lqcd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.library_mvvm.R;
import com.example.library_mvvm.databinding.ToolTitleBarBinding;
import com.garrilix.lqcd.BR;
import com.garrilix.lqcd.ui.fragment.ToolAboutUsFragment;
import com.garrilix.lqcd.viewmodel.ToolAboutUsModel;

public class ToolAboutUsFragmentBindingImpl extends ToolAboutUsFragmentBinding implements unnamed.BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in all; the root in slot 0 includes tool_title_bar, whose binding
        // lands in slot 5 and reaches the base class as includedTitleBar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"tool_title_bar"},
            new int[] {5},
            new int[] {R.layout.tool_title_bar});
        // These views are located by resource id rather than by binding tag; their slots 6 to 8
        // feed the two image views and view2 in the super call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.lqcd.R.id.appCompatImageView4, 6);
        sViewsWithIds.put(com.garrilix.lqcd.R.id.appCompatImageView6, 7);
        sViewsWithIds.put(com.garrilix.lqcd.R.id.view2, 8);
    }
    // bits: 0x1 title bar, 0x2 vm.isVivo, 0x4 vm.versionText, 0x8 vm, 0x10 click, 0x20 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ToolAboutUsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ToolAboutUsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves observer slots 0 to 2, matching the ids handled in
        // onFieldChange: the title bar, vm.isVivo and vm.versionText.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (ToolTitleBarBinding) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            );
        // Links the included title-bar binding as a child of this binding.
        setContainedBinding(this.includedTitleBar);
        // Clears the tags mapBindings used to find these bound views, so they keep no leftover
        // binding tag.
        this.openSdkView.setTag(null);
        this.privacyView.setTag(null);
        this.logOutView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.versionTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new unnamed.BindingClickListener(this, 3);
        mCallback1 = new unnamed.BindingClickListener(this, 1);
        mCallback2 = new unnamed.BindingClickListener(this, 2);
        // Starts with a full-rebind request, so the first executeBindings fills every view and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because every mask tested in
                // executeBindings includes 0x20.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        includedTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts too, since executeBindings runs it through
        // executeBindingsOn.
        if (includedTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than vm or click, so callers can tell whether
        // this layout declares that variable.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setModel((com.garrilix.lqcd.viewmodel.ToolAboutUsModel) variable);
        }
        else if (BR.click == variableId) {
            setProxyClick((com.garrilix.lqcd.ui.fragment.ToolAboutUsFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxyClick(@Nullable ToolAboutUsFragment.ProxyClick ProxyClick) {
        // Bit 0x10 is in none of executeBindings' masks; the click handler reads this field at
        // click time, so swapping the proxy needs no view update.
        this.proxyClick = ProxyClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable ToolAboutUsModel Model) {
        // Bit 0x8 is in both the isVivo and the versionText masks, so a new model re-reads both
        // LiveData fields and re-registers their observers.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot registered through updateLiveDataRegistration; a true
        // result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((ToolTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(ToolTitleBarBinding TitleBar, int fieldId) {
        // Only whole-object changes (BR._all) dirty the view; any other property id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding needs the same owner, so its LiveData observers follow this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means flags raised by setters during
            // this pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmIsVivoViewVISIBLEViewINVISIBLE = 0;
        java.lang.Boolean vmIsVivoValue = null;
        boolean vmIsVivoJavaLangBooleanFalse = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsVivo = null;
        com.garrilix.lqcd.viewmodel.ToolAboutUsModel vm = model;
        java.lang.String versionTextViewVmVersionTextText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmVersionText = null;

        // 0x2e means a full rebind, a new vm, a versionText change or an isVivo change, which is
        // any reason to read from the model at all.
        if ((dirtyFlags & 0x2eL) != 0) {
            // 0x2a covers a full rebind, a new vm or an isVivo change.
            if ((dirtyFlags & 0x2aL) != 0) {

                if (vm != null) {
                    // read vm.isVivo
                    vmIsVivo = vm.getIsVivo();
                }
                // Moves observer slot 1 to the current isVivo LiveData, or clears it when vm or
                // the LiveData is null, so later posts reach onChangeFlag.
                updateLiveDataRegistration(1, vmIsVivo);


                if (vmIsVivo != null) {
                    // read vm.isVivo.getValue()
                    vmIsVivoValue = vmIsVivo.getValue();
                }


                // read safeUnbox(vm.isVivo.getValue())
                vmIsVivoJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(vmIsVivoValue);
                if((dirtyFlags & 0x2aL) != 0) {
                    if(vmIsVivoJavaLangBooleanFalse) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // the log-out entry stays visible only while vm.isVivo is true
                if (!vmIsVivoJavaLangBooleanFalse) {
                    // Example: with no vm, or a null isVivo value, safeUnbox gives false and the
                    // result is INVISIBLE; a true value leaves the default 0, which is
                    // View.VISIBLE.
                    vmIsVivoViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                }
            }
            // 0x2c covers a full rebind, a new vm or a versionText change.
            if ((dirtyFlags & 0x2cL) != 0) {

                if (vm != null) {
                    // read vm.versionText
                    vmVersionText = vm.getVersionText();
                }
                // Observer slot 2 follows the current versionText LiveData, so its changes reach
                // onChangeTitle.
                updateLiveDataRegistration(2, vmVersionText);


                if (vmVersionText != null) {
                    // read vm.versionText.getValue()
                    versionTextViewVmVersionTextText = vmVersionText.getValue();
                }
            }
        }
        // Uses the visibility computed above, which is only filled in under this same 0x2a mask.
        if ((dirtyFlags & 0x2aL) != 0) {

            this.logOutView.setVisibility(vmIsVivoViewVISIBLEViewINVISIBLE);
        }
        // Listeners are attached only on a full rebind, which comes from the constructor or from a
        // later invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.openSdkView.setOnClickListener(mCallback1);
            this.privacyView.setOnClickListener(mCallback2);
            this.logOutView.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // A null version text, from a missing vm or an unset LiveData, is passed straight to
            // the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionTextView, versionTextViewVmVersionTextText);
        }
        // Runs the title bar's pending bindings after this layout's own.
        executeBindingsOn(includedTitleBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ToolAboutUsFragment.ProxyClick proxyClick = this.proxyClick;
        // proxyClick != null
        boolean proxyClickJavaLangObjectNull = false;



        // Ids match the constructor's callbacks: 1 is the open-SDK view, 2 the privacy view and 3
        // the log-out view. The proxy is read once into a local, so a concurrent setProxyClick
        // can't change it between the null check and the call, and a null proxy makes the click do
        // nothing.
        switch(sourceId) {
            case 1: {
                // proxyClick != null
                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {


                    proxyClick.openSdkList();
                }
                break;
            }
            case 2: {
                // proxyClick != null
                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {


                    proxyClick.toUserAgreement();
                }
                break;
            }
            case 3: {
                // proxyClick != null
                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {


                    proxyClick.openLogOut();
                }
                break;
            }
        }
    }
}
