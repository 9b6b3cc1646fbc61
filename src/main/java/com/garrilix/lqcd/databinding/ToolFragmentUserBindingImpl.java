/*
 * Binds a user screen layout to a ToolUserViewModel. Four LiveData values from the view model
 * drive the avatar's visibility and three text views: a logged-in flag, the app version, the
 * nickname and the user id text. A click on the avatar is routed to the CloseHandler. The setters
 * and the LiveData observers only set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes those bits, reads just the sources they name, re-registers the observers and writes
 * just the views that depend on them. Bits 0x1 to 0x8 belong to LiveData slots 0 to 3, 0x10 to the
 * view model, 0x20 to the click proxy and 0x40 to a full invalidate.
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
 * Implements ClickCallback so that each BindingClickListener can hand its click back here together
 * with the source id it was created with.
 */
public class ToolFragmentUserBindingImpl extends ToolFragmentUserBinding implements BindingClickListener.ClickCallback {

    /**
     * Null because this layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry no binding expression are found by resource id and placed in slots 5 to 10
     * of the bindings array; the expression-bearing views fill slots 0 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 5);
        sViewsWithIds.put(R.id.top_bg, 6);
        sViewsWithIds.put(R.id.flHead, 7);
        sViewsWithIds.put(R.id.ivHead, 8);
        sViewsWithIds.put(R.id.appCompatImageView4, 9);
        sViewsWithIds.put(R.id.rvUser, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated tree and fills an 11-entry array, one entry for each slot
     * index 0 to 10 used below.
     */
    public ToolFragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed to super is the number of observable local fields, which matches the four
     * LiveData registration slots 0 to 3 in executeBindings.
     */
    private ToolFragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Once mapBindings has found the bound views, the tags the layout used for lookup are no
        // longer needed, so they are cleared.
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        // Storing this binding on the root view lets the data binding library find it from that
        // view later.
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        // The first rebind then runs with bit 0x40 set, which forces every source to be read and
        // the click listener to be attached.
        invalidateAll();
    }

    /**
     * Assigns 0x40 rather than OR-ing it in. Every update mask below (0x51, 0x52, 0x54, 0x58)
     * contains 0x40, so this one bit refreshes all the views. For example, 0x40 & 0x51 = 0x40,
     * which is non-zero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is left over from a setter, an observer or invalidateAll, since
        // executeBindings resets the field to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown variable id so the caller can tell that nothing was set. A
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BrConstants.BR_VM == variableId) {
            setViewModel((com.garrilix.lqcd.viewmodel.ToolUserViewModel) variable);
        }
        else if (BrConstants.BR_CLICK == variableId) {
            setClickProxy((com.garrilix.lqcd.ui.fragment.ToolUserFragment.CloseHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable com.garrilix.lqcd.ui.fragment.ToolUserFragment.CloseHandler ClickProxy) {
        // The field is stored before the dirty bit is set, so the rebind that follows reads the
        // new handler. That handler is read again at click time, so bit 0x20 updates no view.
        this.clickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of the @Bindable property, separately from scheduling the view rebind.
        notifyPropertyChanged(BrConstants.BR_CLICK);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garrilix.lqcd.viewmodel.ToolUserViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BrConstants.BR_VM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and the cases map slots 0
        // to 3 to dirty bits 0x1, 0x2, 0x4 and 0x8. Any other id returns false, so no rebind is
        // scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeFlagLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeNameLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSubtitleLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTitleLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlagLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FlagLiveData, int fieldId) {
        // A LiveData change arrives with BR_ALL, and returning true makes the base class schedule
        // a rebind. Any other field id is ignored.
        if (fieldId == BrConstants.BR_ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> NameLiveData, int fieldId) {
        if (fieldId == BrConstants.BR_ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> SubtitleLiveData, int fieldId) {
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
        // The bits are copied and zeroed under the lock. A change that lands while the views are
        // being written therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the view model or its LiveData is null, so the views
        // then get null text and VISIBLE.
        boolean flagLiveDataValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLoggedIn1 = null;
        java.lang.String nameLiveDataValue = null;
        com.garrilix.lqcd.viewmodel.ToolUserViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUserIdText1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFlag = null;
        java.lang.String titleLiveDataValue = null;
        int viewModelFlagLiveDataViewModelFlagViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNickname2 = null;
        java.lang.String subtitleLiveDataValue = null;

        // 0x5f covers bits 0x1 to 0x8, 0x10 and 0x40, so a pass triggered only by 0x20 skips all
        // view model reads.
        if ((dirtyFlags & 0x5fL) != 0) {


            // 0x51 means the flag LiveData, the view model or a full invalidate has changed.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loggedIn
                        viewModelFlag = viewModel.getLoggedIn();
                    }
                    // Registration runs even when the LiveData is null, so slot 0 always follows
                    // whatever the current view model returns.
                    updateLiveDataRegistration(0, viewModelFlag);

                // a missing value counts as false
                flagLiveDataValue = ViewDataBinding.safeUnbox(viewModelFlag != null ? viewModelFlag.getValue() : null);

                    if (flagLiveDataValue) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }

                // A true flag gives GONE, and a false or missing flag gives VISIBLE. For example,
                // loggedIn true hides avatarImage.
                viewModelFlagLiveDataViewModelFlagViewGONEViewVISIBLE = ((flagLiveDataValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x52 combines slot 1 with the view model and invalidate bits; the value read here
            // ends up in nameText.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.appVersion
                        viewModelLoggedIn1 = viewModel.getAppVersion();
                    }
                    updateLiveDataRegistration(1, viewModelLoggedIn1);


                if (viewModelLoggedIn1 != null) {

                        nameLiveDataValue = viewModelLoggedIn1.getValue();
                }
            }
            // 0x54 combines slot 2 (nickname) with the same two bits; the value goes to
            // subtitleText.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname2 = viewModel.getNickname();
                    }
                    updateLiveDataRegistration(2, viewModelNickname2);


                if (viewModelNickname2 != null) {

                        subtitleLiveDataValue = viewModelNickname2.getValue();
                }
            }
            // 0x58 combines slot 3 (userIdText) with the same two bits; the value goes to
            // countText.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userIdText
                        viewModelUserIdText1 = viewModel.getUserIdText();
                    }
                    updateLiveDataRegistration(3, viewModelUserIdText1);


                if (viewModelUserIdText1 != null) {

                        titleLiveDataValue = viewModelUserIdText1.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x51L) != 0) {

            // Uses the same mask as the read above, so the visibility value is fresh whenever it
            // is applied.
            this.avatarImage.setVisibility(viewModelFlagLiveDataViewModelFlagViewGONEViewVISIBLE);
        }
        // After construction, only invalidateAll sets 0x40 within this class, so the listener is
        // attached on full invalidates only.
        if ((dirtyFlags & 0x40L) != 0) {

            this.avatarImage.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The adapter leaves the TextView untouched when the new text equals the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameLiveDataValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleLiveDataValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, titleLiveDataValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The handler is read once into a local variable so that the null check and the call use
        // the same reference. sourceId is not checked because only listener id 1 exists.
        com.garrilix.lqcd.ui.fragment.ToolUserFragment.CloseHandler clickProxy = this.clickProxy;
        if (clickProxy != null) {
            clickProxy.onClose();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
