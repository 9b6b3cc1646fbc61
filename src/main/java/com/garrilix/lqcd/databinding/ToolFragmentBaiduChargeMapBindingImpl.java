/*
 * Implements the Baidu charge-map binding: it shows the view model's city-name LiveData in
 * addressText and turns clicks on the LinearLayoutCompat in slot 1 into
 * CityPickerClick.showCityPicker calls. Setters and the LiveData observer OR bits into mDirtyFlags
 * and request a rebind. executeBindings snapshots and clears the bits, then re-reads the LiveData
 * only when the full-rebind, vm or address bit is set. The click handler reads the current proxy
 * at click time, so replacing it needs no rebind.
 */
package com.garrilix.lqcd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.lqcd.BR;
import com.garrilix.lqcd.R;
import com.garrilix.lqcd.ui.fragment.ToolBaiDuChargeMapFragment;
import com.garrilix.lqcd.viewmodel.ToolBaiDuChargeMapViewModel;

public class ToolFragmentBaiduChargeMapBindingImpl extends ToolFragmentBaiduChargeMapBinding implements unnamed.BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; of the seven mapped slots, 0 to 2 are found by binding
        // tag and 3 to 6 by id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 3);
        sViewsWithIds.put(R.id.appCompatImageView2, 4);
        sViewsWithIds.put(R.id.appCompatImageView8, 5);
        sViewsWithIds.put(R.id.mapView, 6);
    }
    // bits: 0x1 vm.address, 0x2 vm, 0x4 click, 0x8 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ToolFragmentBaiduChargeMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ToolFragmentBaiduChargeMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the address LiveData handled by onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (com.baidu.mapapi.map.MapView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 has no public field; it is kept here only so it can receive the click
        // listener.
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.addressText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 on its own is enough, because it is part of every mask in executeBindings.
                mDirtyFlags = 0x8L;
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
        if (BR.vm == variableId) {
            setViewModel((com.garrilix.lqcd.viewmodel.ToolBaiDuChargeMapViewModel) variable);
        }
        else if (BR.click == variableId) {
            setProxyClick((com.garrilix.lqcd.ui.fragment.ToolBaiDuChargeMapFragment.CityPickerClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxyClick(@Nullable ToolBaiDuChargeMapFragment.CityPickerClick ProxyClick) {
        // Bit 0x4 is in no mask of executeBindings, so this only records the proxy for later
        // clicks.
        this.mProxyClick = ProxyClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ToolBaiDuChargeMapViewModel ViewModel) {
        // Bit 0x2 re-runs the address branch, so the observer moves to the new model's LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddress(androidx.lifecycle.MutableLiveData<java.lang.String> Address, int fieldId) {
        // Only BR._all counts; any other property id leaves the flags untouched and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so flags raised during this pass wait for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> address = null;
        com.garrilix.lqcd.viewmodel.ToolBaiDuChargeMapViewModel vm = mViewModel;

        // 0xb means a full rebind, a new vm or an address change.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.address
                    address = vm.getCityName();
                }
                // Slot 0 now observes the current LiveData, or nothing when it is null, so later
                // values reach onChangeAddress.
                updateLiveDataRegistration(0, address);


                if (address != null) {
                    // read vm.address.getValue()
                    addressText = address.getValue();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The click listener is attached only on a full rebind.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The local string addressText shadows the view field, so the view is reached through
            // this; a null string is passed through unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, addressText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ToolBaiDuChargeMapFragment.CityPickerClick proxyClick = mProxyClick;
        // proxyClick != null
        boolean proxyClickJavaLangObjectNull = (proxyClick) != (null);
        // A null proxy turns the click into a no-op.
        if (proxyClickJavaLangObjectNull) {


            proxyClick.showCityPicker();
        }
    }
}
