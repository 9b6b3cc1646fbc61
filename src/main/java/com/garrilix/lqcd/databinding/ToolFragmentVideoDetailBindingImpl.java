/*
 * Binds the video detail layout to a ToolVideoDetailViewModel. The loading state toggles
 * likeImage, and the play request toggles three overlay views in opposite ways. The video name
 * fills titleText and the store number fills descriptionText. Three click listeners call the
 * AnimSetHandler. Setters and LiveData observers set bits in mDirtyFlags, and executeBindings
 * consumes them to read only the changed sources and update only their views. Bits 0x1 to 0x8
 * belong to LiveData slots 0 to 3, 0x10 to the view model, 0x20 to the handler and 0x40 to a full
 * invalidate.
 */
package com.garrilix.lqcd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.lqcd.BrConstants;
import com.garrilix.lqcd.R;

import unnamed.BindingClickListener;

/**
 * Implements ClickCallback so the three BindingClickListener instances can route clicks back here
 * by source id.
 */
public class ToolFragmentVideoDetailBindingImpl extends ToolFragmentVideoDetailBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The surface and like views have no expressions, so they are found by id into slots 8 and
        // 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoSurfaceView, 8);
        sViewsWithIds.put(R.id.videoLikeIv, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ToolFragmentVideoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, matching the highest index, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ToolFragmentVideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor in its parameter order: 4 is descriptionText, 9 is
        // stored as ivCover, 1 is likeImage, 2 is shareText, 8 is videoSurface and 3 is titleText.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.SurfaceView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Slots 0, 5, 6 and 7 have no public field but are kept here because executeBindings sets
        // their visibility or listeners.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.descriptionText.setTag(null);
        this.likeImage.setTag(null);
        this.shareText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new BindingClickListener(this, 3);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        // Starts the first pass with 0x40, which reads every source and attaches all three
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40 instead of OR-ing it in; that bit is part of every update mask, so
                // the next pass refreshes everything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set and not yet consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR_CLICK sets the fragment handler here, and unknown ids return false.
        boolean variableSet = true;
        if (BrConstants.BR_VM == variableId) {
            setViewModel((com.garrilix.lqcd.viewmodel.ToolVideoDetailViewModel) variable);
        }
        else if (BrConstants.BR_CLICK == variableId) {
            setFragment((com.garrilix.lqcd.ui.fragment.ToolVideoDetailFragment.AnimSetHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.garrilix.lqcd.ui.fragment.ToolVideoDetailFragment.AnimSetHandler Fragment) {
        // The handler is assigned before the bit is raised, and it is also read directly on each
        // click.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BrConstants.BR_CLICK);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garrilix.lqcd.viewmodel.ToolVideoDetailViewModel ViewModel) {
        // The view model is assigned before bit 0x10 is raised, so the scheduled pass reads its
        // LiveData.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BrConstants.BR_VM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading state, 1 the play request, 2 the video name and 3 the store
        // number, each mapped to bits 0x1 to 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeOverlayLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDescriptionLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTitleLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoadingLiveData, int fieldId) {
        // Only a BR_ALL change, the kind a LiveData update reports, marks the slot dirty and
        // triggers a rebind.
        if (fieldId == BrConstants.BR_ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOverlayLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> OverlayLiveData, int fieldId) {
        if (fieldId == BrConstants.BR_ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescriptionLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> DescriptionLiveData, int fieldId) {
        if (fieldId == BrConstants.BR_ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> TitleLiveData, int fieldId) {
        if (fieldId == BrConstants.BR_ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so that updates arriving mid-pass are kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingLiveDataViewVISIBLEViewINVISIBLE = 0;
        java.lang.String hintLiveDataValue = null;
        int viewModelOverlayLiveDataViewModelOverlayViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle2 = null;
        java.lang.String titleLiveDataValue = null;
        com.garrilix.lqcd.viewmodel.ToolVideoDetailViewModel viewModel = this.viewModel;
        int viewModelOverlayLiveDataViewModelOverlayViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOverlayLiveData = null;
        boolean viewModelOverlayLiveData2 = false;
        boolean loadingLiveDataValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDescription1 = null;

        // 0x5f is every source bit plus 0x10 and 0x40, so a handler-only change skips the view
        // model reads.
        if ((dirtyFlags & 0x5fL) != 0) {


            // Loading state: slot 0 with the view model and invalidate bits.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingState
                        viewModelLoadingLiveData = viewModel.getLoadingState();
                    }
                    // Runs even with a null LiveData so slot 0 tracks the current view model.
                    updateLiveDataRegistration(0, viewModelLoadingLiveData);

                // a missing value counts as false
                loadingLiveDataValue = ViewDataBinding.safeUnbox(viewModelLoadingLiveData != null ? viewModelLoadingLiveData.getValue() : null);


                    if (loadingLiveDataValue) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }

                // true gives VISIBLE, and false or a missing value gives INVISIBLE, which keeps
                // the view's space in the layout.
                viewModelLoadingLiveDataViewVISIBLEViewINVISIBLE = ((loadingLiveDataValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Play request: slot 1 with the view model and invalidate bits.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playRequest
                        viewModelOverlayLiveData = viewModel.getPlayRequest();
                    }
                    updateLiveDataRegistration(1, viewModelOverlayLiveData);

                // a missing value counts as false
                viewModelOverlayLiveData2 = ViewDataBinding.safeUnbox(viewModelOverlayLiveData != null ? viewModelOverlayLiveData.getValue() : null);


                    if (viewModelOverlayLiveData2) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }

                // One boolean yields two opposite visibilities. A true play request gives
                // mboundView6 VISIBLE and mboundView5 and mboundView7 INVISIBLE, and false or
                // missing reverses them.
                viewModelOverlayLiveDataViewModelOverlayViewVISIBLEViewINVISIBLE = ((viewModelOverlayLiveData2) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                viewModelOverlayLiveDataViewModelOverlayViewINVISIBLEViewVISIBLE = ((viewModelOverlayLiveData2) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // Video name: slot 2. The value read here is written to titleText.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoName
                        viewModelDescription1 = viewModel.getVideoName();
                    }
                    updateLiveDataRegistration(2, viewModelDescription1);


                if (viewModelDescription1 != null) {

                        hintLiveDataValue = viewModelDescription1.getValue();
                }
            }
            // Store number: slot 3. The value read here is written to descriptionText.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.storeNum
                        viewModelTitle2 = viewModel.getStoreNum();
                    }
                    updateLiveDataRegistration(3, viewModelTitle2);


                if (viewModelTitle2 != null) {

                        titleLiveDataValue = viewModelTitle2.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on a full invalidate: mboundView5 gets id 2 (showVideo(true)),
            // mboundView6 gets id 3 (showVideo(false)) and shareText gets id 1 (onConfirm).
            this.mboundView5.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
            this.shareText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // mboundView5 and mboundView7 share one value and mboundView6 takes the opposite, so
            // exactly one side of the overlay shows.
            this.mboundView5.setVisibility(viewModelOverlayLiveDataViewModelOverlayViewINVISIBLEViewVISIBLE);
            this.mboundView6.setVisibility(viewModelOverlayLiveDataViewModelOverlayViewVISIBLEViewINVISIBLE);
            this.mboundView7.setVisibility(viewModelOverlayLiveDataViewModelOverlayViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // The adapter skips the update when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, hintLiveDataValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, titleLiveDataValue);
        }
        // Applied last, though the order is irrelevant here because likeImage is not touched by
        // any other block.
        if ((dirtyFlags & 0x51L) != 0) {

            this.likeImage.setVisibility(viewModelLoadingLiveDataViewVISIBLEViewINVISIBLE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The handler is read once. If it is null the click does nothing, and an unknown sourceId
        // matches no case and also does nothing.
        boolean fragmentNotNull2 = false;
        boolean fragmentNotNull1 = false;
        boolean fragmentNotNull = false;
        com.garrilix.lqcd.ui.fragment.ToolVideoDetailFragment.AnimSetHandler fragment = this.fragment;
        switch(sourceId) {
            case 1: {
                fragmentNotNull2 = (fragment) != (null);
                if (fragmentNotNull2) {

                    fragment.onConfirm();
                }
                break;
            }
            case 2: {
                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {

                    fragment.showVideo(true);
                }
                break;
            }
            case 3: {
                fragmentNotNull1 = (fragment) != (null);
                if (fragmentNotNull1) {

                    fragment.showVideo(false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
