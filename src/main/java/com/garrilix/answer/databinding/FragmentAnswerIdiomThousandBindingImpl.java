/*
 * Binds the answer screen's views to a view model and a fragment through Android data binding.
 * Twelve LiveData values read from the view model set the text and visibility of fifteen views,
 * and nine click listeners pass taps on to fragment methods. Setters and LiveData change callbacks
 * set bits in one shared dirty-flag word under a lock and ask for a rebind. executeBindings later
 * takes and clears that word, reads only the values whose bits are set, moves each LiveData
 * observer registration to the current object and writes the results to the views. The constructor
 * ends with invalidateAll, so the first pass reads every value and attaches every listener.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.R;
import com.garrilix.answer.BR;

import unnamed.BindingClickListener;

/**
 * Implements ClickCallback so this binding can be given to each BindingClickListener built in the
 * constructor as the receiver of its clicks, together with the id that _internalCallbackOnClick
 * later switches on.
 */
public class FragmentAnswerIdiomThousandBindingImpl extends FragmentAnswerIdiomThousandBinding implements BindingClickListener.ClickCallback {

    /**
     * Null means the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that carry no binding expression but are still exposed, mapped to slots 20 to 33
     * of the 34-entry array that mapBindings fills. Slots 0 to 19 hold the views found through
     * their binding tags, and those are the twenty views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put pairs a view id with its array slot. A slot must stay below the 34 passed to
        // mapBindings and must not reuse one of the tagged slots 0 to 19, or two views would
        // compete for one entry.
        sViewsWithIds.put(R.id.loadErrorLay, 20);
        sViewsWithIds.put(R.id.flTranslucent, 21);
        sViewsWithIds.put(R.id.guideline, 22);
        sViewsWithIds.put(R.id.answerEnergyBg, 23);
        sViewsWithIds.put(R.id.lav_time_acceleration, 24);
        sViewsWithIds.put(R.id.passNumTv, 25);
        sViewsWithIds.put(R.id.answerLevelRv, 26);
        sViewsWithIds.put(R.id.idiomRv, 27);
        sViewsWithIds.put(R.id.luckyPackTipsIv, 28);
        sViewsWithIds.put(R.id.answerLLy, 29);
        sViewsWithIds.put(R.id.txProgressBg, 30);
        sViewsWithIds.put(R.id.txProgress, 31);
        sViewsWithIds.put(R.id.addGoldAnimLay, 32);
        sViewsWithIds.put(R.id.txRedPacketIv, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Views with binding expressions but no field in the base class are kept privately here. The
     * constructor fills rootLayout from slot 1 and these views from slots 19, 2, 4, 7 and 8.
     */
    @NonNull
    private final android.widget.TextView contentText;
    @NonNull
    private final android.widget.ImageView backButton;
    @NonNull
    private final android.widget.ImageView energyIcon;
    @NonNull
    private final com.garrilix.common.widget.StrokeTextView strokeText;
    @NonNull
    private final android.widget.TextView progressText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener8;
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener9;
    @Nullable
    private final android.view.View.OnClickListener clickListener4;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener5;
    @Nullable
    private final android.view.View.OnClickListener clickListener7;
    @Nullable
    private final android.view.View.OnClickListener clickListener6;

    /**
     * mapBindings walks root once and collects the 34 views into an array indexed by slot, using
     * the tags for slots 0 to 19 and sViewsWithIds for the rest. The array then goes to the
     * private constructor. bindingComponent is allowed to be null, as its annotation states.
     */
    public FragmentAnswerIdiomThousandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the view array by slot and gives the base class its views and its count of observed
     * values. It then keeps the views the base class does not hold, creates the listeners and asks
     * for the first full bind, in that order.
     */
    private FragmentAnswerIdiomThousandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observed local slots. It matches ids 0 to 11 used with
        // updateLiveDataRegistration and onFieldChange, and every such id must stay below it. Each
        // cast below must match the view type in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 12
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (com.hjq.shape.view.ShapeTextView) bindings[18]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (com.airbnb.lottie.LottieAnimationView) bindings[24]
            , (android.view.View) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (com.garrilix.answer.widget.AnswerPartProgressView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[33]
            );
        // Clearing the binding tag that the layout put on each tagged view frees the view's tag
        // once mapBindings has found it. Views reached through sViewsWithIds had no binding tag,
        // so they are not cleared.
        this.imageOne.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.tipText.setTag(null);
        this.imageFour.setTag(null);
        this.imageFive.setTag(null);
        this.progressOne.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.contentText = (android.widget.TextView) bindings[19];
        this.contentText.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[2];
        this.backButton.setTag(null);
        this.energyIcon = (android.widget.ImageView) bindings[4];
        this.energyIcon.setTag(null);
        this.strokeText = (com.garrilix.common.widget.StrokeTextView) bindings[7];
        this.strokeText.setTag(null);
        this.progressText = (android.widget.TextView) bindings[8];
        this.progressText.setTag(null);
        this.textFour.setTag(null);
        this.partProgressView.setTag(null);
        this.contentLayout.setTag(null);
        this.refreshLayout.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        clickListener8 = new BindingClickListener(this, 8);
        clickListener3 = new BindingClickListener(this, 3);
        clickListener1 = new BindingClickListener(this, 1);
        clickListener9 = new BindingClickListener(this, 9);
        clickListener4 = new BindingClickListener(this, 4);
        clickListener2 = new BindingClickListener(this, 2);
        clickListener5 = new BindingClickListener(this, 5);
        clickListener7 = new BindingClickListener(this, 7);
        clickListener6 = new BindingClickListener(this, 6);
        // Replaces the all-ones starting value of mDirtyFlags with only the full-rebind bit and
        // asks for the first pass.
        invalidateAll();
    }

    /**
     * Sets the dirty word to 0x4000 alone, which is the full-rebind bit. Every block mask in
     * executeBindings includes this bit, so the next pass re-reads all twelve values. It is also
     * the only bit that attaches the click listeners. Any bits set earlier are overwritten, and
     * the 0x4000 bit covers every block they would have triggered.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Reports whether a pass is still owed, meaning any bit is left in mDirtyFlags. That includes
     * the fragment bit 0x2000, which the pass itself acts on for no view. The read is made under
     * the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point keyed by BR ids. Only viewModel and fragment are accepted, and any other
     * id returns false without changing state. A value of the wrong type fails at the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerIdiomThousandViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.garrilix.answer.mvvm.ui.fragment.AnswerIdiomThousandFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets bit 0x1000, which is part of every block mask in
     * executeBindings. The next pass therefore reads all twelve values from the new model and
     * moves each observer registration onto its LiveData. With null, every registration is
     * dropped, every plain text is set to null and every flag binds as false.
     */
    @Override
    public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerIdiomThousandViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2000, which the outer mask 0x5fff in executeBindings leaves out, so a fragment
     * change updates no view. For example, flags of 0x2000 give 0x2000 & 0x5fff = 0, and that pass
     * only clears the word. Click handling reads mFragment at tap time instead.
     */
    @Override
    public void setFragment(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerIdiomThousandFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * Receives the slot id that was given to updateLiveDataRegistration when that LiveData reports
     * a change. Slots 0 to 11 map in order to the handlers below, and each handler owns the dirty
     * bit 1 shifted left by its slot, so slot 4 owns 0x10. An unknown slot returns false, which
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelFlagA((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelTextA((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelFlagB((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelFlagC((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelTextB((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelTextC((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelTextD((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelTextE((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelTextF((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeModelFlagD((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeModelTextG((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeModelTextH((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification counts as a change, and that is the field id LiveData changes
     * arrive with. It sets bit 0x1 and returns true, while any other field id returns false and
     * leaves the flags alone. Bit 0x1 drives the visibility of imageTwo, energyIcon, textFour,
     * partProgressView and contentLayout.
     */
    private boolean onChangeModelFlagA(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelFlagA, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as above; bit 0x2 drives the HTML text of contentText.
     */
    private boolean onChangeModelTextA(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTextA, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern; bit 0x4 drives only the visibility of progressText, not its text.
     */
    private boolean onChangeModelFlagB(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelFlagB, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern; bit 0x8 drives the visibility of both imageFive and progressOne.
     */
    private boolean onChangeModelFlagC(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelFlagC, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern; bit 0x10 drives the text of tipText, while its visibility follows bit 0x200.
     */
    private boolean onChangeModelTextB(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTextB, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern; bit 0x20 drives the text of textFour, while its visibility follows bit 0x1.
     */
    private boolean onChangeModelTextC(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTextC, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern; bit 0x40 drives the text of textThree.
     */
    private boolean onChangeModelTextD(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTextD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern; bit 0x80 drives the text of textTwo.
     */
    private boolean onChangeModelTextE(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTextE, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern; bit 0x100 drives the text of strokeText.
     */
    private boolean onChangeModelTextF(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTextF, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern; bit 0x200 drives the visibility of imageThree and tipText.
     */
    private boolean onChangeModelFlagD(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelFlagD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern; bit 0x400 drives the text of textOne.
     */
    private boolean onChangeModelTextG(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTextG, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern; bit 0x800 drives the text of progressText, while its visibility follows bit
     * 0x4.
     */
    private boolean onChangeModelTextH(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTextH, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the dirty word and zeroes it under the lock, then works on the copy without the lock.
     * A change that arrives during the pass sets fresh bits that a later pass handles, so it is
     * not lost. Each block re-reads its one value only when its own bit, 0x1000 or 0x4000 is set.
     * For example, a change only to slot 3 leaves flags of 0x8. That passes 0x5fff and 0x5008 but
     * no other block mask, so only imageFive and progressOne are written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelFlagA = null;
        java.lang.Boolean modelFlagAGetValue = null;
        boolean modelFlagAUnboxed = false;
        int modelFlagAViewVISIBLEViewGONE = 0;
        int modelFlagAViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> ModelTextA = null;
        java.lang.String modelTextAGetValue = null;
        android.text.Spanned modelTextAGetValueFromHtml = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelFlagB = null;
        java.lang.Boolean modelFlagBGetValue = null;
        boolean modelFlagBUnboxed = false;
        int modelFlagBViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelFlagC = null;
        java.lang.Boolean modelFlagCGetValue = null;
        boolean modelFlagCUnboxed = false;
        int modelFlagCViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> ModelTextB = null;
        java.lang.String modelTextBGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ModelTextC = null;
        java.lang.String modelTextCGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ModelTextD = null;
        java.lang.String modelTextDGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ModelTextE = null;
        java.lang.String modelTextEGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ModelTextF = null;
        java.lang.String modelTextFGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelFlagD = null;
        java.lang.Boolean modelFlagDGetValue = null;
        boolean modelFlagDUnboxed = false;
        int modelFlagDViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> ModelTextG = null;
        java.lang.String modelTextGGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ModelTextH = null;
        java.lang.String modelTextHGetValue = null;
        // Read once into a local, so every block in this pass works from the same model even if
        // the field is replaced meanwhile.
        com.garrilix.answer.mvvm.viewmodel.AnswerIdiomThousandViewModel viewModel = mViewModel;

        // 0x5fff combines 0xfff, the twelve value bits 0x1 to 0x800, with 0x1000 and 0x4000. Only
        // the fragment bit 0x2000 falls outside it.
        if ((dirtyFlags & 0x5fffL) != 0) {

            // 0x5001 is this slot's bit 0x1 together with 0x1000 and 0x4000. Each later block mask
            // has the same form with its own bit.
            if ((dirtyFlags & 0x5001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowPartProgress()
                        ModelFlagA = viewModel.getShowPartProgress();
                    }
                    // Called even when ModelFlagA is null, so an observer left on a previous
                    // model's LiveData is dropped when the model is cleared or replaced.
                    updateLiveDataRegistration(0, ModelFlagA);

                    // A LiveData that was never given a value returns null here. safeUnbox then
                    // turns null into false, so an unset flag binds like false.
                    if (ModelFlagA != null) {
                        // read viewModel.getShowPartProgress().getValue()
                        modelFlagAGetValue = ModelFlagA.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowPartProgress().getValue())
                    modelFlagAUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelFlagAGetValue);
                // Records in the local copy which branch the flag took. These high bits stay in
                // this pass and are never written back to mDirtyFlags.
                if((dirtyFlags & 0x5001L) != 0) {
                    if(modelFlagAUnboxed) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800000L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowPartProgress().getValue()) ? android.view.View.VISIBLE : android.view.View.GONE
                modelFlagAViewVISIBLEViewGONE = ((modelFlagAUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowPartProgress().getValue()) ? android.view.View.INVISIBLE : android.view.View.VISIBLE
                modelFlagAViewINVISIBLEViewVISIBLE = ((modelFlagAUnboxed) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }

                // The string from getContentHtml is parsed with Html.fromHtml in
                // FROM_HTML_MODE_COMPACT, which requires API level 24. The Spanned result, not the
                // raw string, is what contentText receives.
                if ((dirtyFlags & 0x5002L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getContentHtml()
                            ModelTextA = viewModel.getContentHtml();
                        }
                        updateLiveDataRegistration(1, ModelTextA);

                        if (ModelTextA != null) {
                            // read viewModel.getContentHtml().getValue()
                            modelTextAGetValue = ModelTextA.getValue();
                        }

                        // read android.text.Html.fromHtml(viewModel.getContentHtml().getValue(), android.text.Html.FROM_HTML_MODE_COMPACT)
                        modelTextAGetValueFromHtml = android.text.Html.fromHtml(modelTextAGetValue, android.text.Html.FROM_HTML_MODE_COMPACT);
                }

                // A true value gives VISIBLE for progressText, and false or null gives GONE, which
                // also removes its space from layout.
                if ((dirtyFlags & 0x5004L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getShowProgressText()
                            ModelFlagB = viewModel.getShowProgressText();
                        }
                        updateLiveDataRegistration(2, ModelFlagB);

                        if (ModelFlagB != null) {
                            // read viewModel.getShowProgressText().getValue()
                            modelFlagBGetValue = ModelFlagB.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowProgressText().getValue())
                        modelFlagBUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelFlagBGetValue);
                    if((dirtyFlags & 0x5004L) != 0) {
                        if(modelFlagBUnboxed) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowProgressText().getValue()) ? android.view.View.VISIBLE : android.view.View.GONE
                    modelFlagBViewVISIBLEViewGONE = ((modelFlagBUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // One flag controls imageFive and progressOne together, so they always share a
                // visibility; null counts as false and hides both with GONE.
                if ((dirtyFlags & 0x5008L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getShowLuckPacket()
                            ModelFlagC = viewModel.getShowLuckPacket();
                        }
                        updateLiveDataRegistration(3, ModelFlagC);

                        if (ModelFlagC != null) {
                            // read viewModel.getShowLuckPacket().getValue()
                            modelFlagCGetValue = ModelFlagC.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowLuckPacket().getValue())
                        modelFlagCUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelFlagCGetValue);
                    if((dirtyFlags & 0x5008L) != 0) {
                        if(modelFlagCUnboxed) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowLuckPacket().getValue()) ? android.view.View.VISIBLE : android.view.View.GONE
                    modelFlagCViewVISIBLEViewGONE = ((modelFlagCUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // The text blocks from here on only read the string. A null model, a null LiveData
                // or an unset value all pass null on to the text view.
                if ((dirtyFlags & 0x5010L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTipText()
                            ModelTextB = viewModel.getTipText();
                        }
                        updateLiveDataRegistration(4, ModelTextB);

                        if (ModelTextB != null) {
                            // read viewModel.getTipText().getValue()
                            modelTextBGetValue = ModelTextB.getValue();
                        }
                }

                if ((dirtyFlags & 0x5020L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTextFourValue()
                            ModelTextC = viewModel.getTextFourValue();
                        }
                        updateLiveDataRegistration(5, ModelTextC);

                        if (ModelTextC != null) {
                            // read viewModel.getTextFourValue().getValue()
                            modelTextCGetValue = ModelTextC.getValue();
                        }
                }

                if ((dirtyFlags & 0x5040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getLotteryText()
                            ModelTextD = viewModel.getLotteryText();
                        }
                        updateLiveDataRegistration(6, ModelTextD);

                        if (ModelTextD != null) {
                            // read viewModel.getLotteryText().getValue()
                            modelTextDGetValue = ModelTextD.getValue();
                        }
                }

                if ((dirtyFlags & 0x5080L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTextTwoValue()
                            ModelTextE = viewModel.getTextTwoValue();
                        }
                        updateLiveDataRegistration(7, ModelTextE);

                        if (ModelTextE != null) {
                            // read viewModel.getTextTwoValue().getValue()
                            modelTextEGetValue = ModelTextE.getValue();
                        }
                }

                if ((dirtyFlags & 0x5100L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getStrokeTextValue()
                            ModelTextF = viewModel.getStrokeTextValue();
                        }
                        updateLiveDataRegistration(8, ModelTextF);

                        if (ModelTextF != null) {
                            // read viewModel.getStrokeTextValue().getValue()
                            modelTextFGetValue = ModelTextF.getValue();
                        }
                }

                // This flag controls both imageThree and tipText. tipText's own string comes from
                // slot 4 in a separate block, so its text and its visibility update independently
                // of each other.
                if ((dirtyFlags & 0x5200L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getShowSign()
                            ModelFlagD = viewModel.getShowSign();
                        }
                        updateLiveDataRegistration(9, ModelFlagD);

                        if (ModelFlagD != null) {
                            // read viewModel.getShowSign().getValue()
                            modelFlagDGetValue = ModelFlagD.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowSign().getValue())
                        modelFlagDUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelFlagDGetValue);
                    if((dirtyFlags & 0x5200L) != 0) {
                        if(modelFlagDUnboxed) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowSign().getValue()) ? android.view.View.VISIBLE : android.view.View.GONE
                    modelFlagDViewVISIBLEViewGONE = ((modelFlagDUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                if ((dirtyFlags & 0x5400L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getAdPassText()
                            ModelTextG = viewModel.getAdPassText();
                        }
                        updateLiveDataRegistration(10, ModelTextG);

                        if (ModelTextG != null) {
                            // read viewModel.getAdPassText().getValue()
                            modelTextGGetValue = ModelTextG.getValue();
                        }
                }

                // Slot 11 supplies only the text of progressText, while slot 2 supplies its
                // visibility.
                if ((dirtyFlags & 0x5800L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getProgressText()
                            ModelTextH = viewModel.getProgressText();
                        }
                        updateLiveDataRegistration(11, ModelTextH);

                        if (ModelTextH != null) {
                            // read viewModel.getProgressText().getValue()
                            modelTextHGetValue = ModelTextH.getValue();
                        }
                }
        }

        // All writes happen after all reads, each under the same mask as its read block, so a view
        // is touched only when one of its inputs may have changed.
        if ((dirtyFlags & 0x5400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOne, modelTextGGetValue);
        }
        // Only the full-rebind bit attaches listeners, so setViewModel and setFragment never
        // attach them again; the listeners are final, so one attachment per full rebind is enough.
        // The wiring is imageOne 8, textOne 4, textThree 3, imageTwo 2, imageThree 6, imageFour 7,
        // loadErrorLay 9, imageFive 5 and backButton 1.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.imageOne.setOnClickListener(clickListener8);
            this.textOne.setOnClickListener(clickListener4);
            this.textThree.setOnClickListener(clickListener3);
            this.imageTwo.setOnClickListener(clickListener2);
            this.imageThree.setOnClickListener(clickListener6);
            this.imageFour.setOnClickListener(clickListener7);
            this.loadErrorLay.setOnClickListener(clickListener9);
            this.imageFive.setOnClickListener(clickListener5);
            this.backButton.setOnClickListener(clickListener1);
        }
        if ((dirtyFlags & 0x5080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTwo, modelTextEGetValue);
        }
        if ((dirtyFlags & 0x5040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThree, modelTextDGetValue);
        }
        // True shows energyIcon and partProgressView and makes imageTwo, textFour and
        // contentLayout INVISIBLE, which keeps their space. False or null hides the first two with
        // GONE, which removes them from layout, and shows the other three.
        if ((dirtyFlags & 0x5001L) != 0) {
            this.imageTwo.setVisibility(modelFlagAViewINVISIBLEViewVISIBLE);
            this.energyIcon.setVisibility(modelFlagAViewVISIBLEViewGONE);
            this.textFour.setVisibility(modelFlagAViewINVISIBLEViewVISIBLE);
            this.partProgressView.setVisibility(modelFlagAViewVISIBLEViewGONE);
            this.contentLayout.setVisibility(modelFlagAViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x5200L) != 0) {
            this.imageThree.setVisibility(modelFlagDViewVISIBLEViewGONE);
            this.tipText.setVisibility(modelFlagDViewVISIBLEViewGONE);
        }
        // The string here and the visibility just above come from different slots, so either one
        // can change while the other stays as it was.
        if ((dirtyFlags & 0x5010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, modelTextBGetValue);
        }
        if ((dirtyFlags & 0x5008L) != 0) {
            this.imageFive.setVisibility(modelFlagCViewVISIBLEViewGONE);
            this.progressOne.setVisibility(modelFlagCViewVISIBLEViewGONE);
        }
        // Receives the Spanned parsed in the 0x5002 block, so markup in the model string reaches
        // the view as styled text.
        if ((dirtyFlags & 0x5002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, modelTextAGetValueFromHtml);
        }
        if ((dirtyFlags & 0x5100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.strokeText, modelTextFGetValue);
        }
        if ((dirtyFlags & 0x5800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, modelTextHGetValue);
        }
        // Visibility only; the text of the same view was written just above from slot 11.
        if ((dirtyFlags & 0x5004L) != 0) {
            this.progressText.setVisibility(modelFlagBViewVISIBLEViewGONE);
        }
        // Text only; textFour's visibility is written in the 0x5001 block from slot 0.
        if ((dirtyFlags & 0x5020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFour, modelTextCGetValue);
        }
    }

    /**
     * Runs on a tap, with the id its listener was built with. mFragment is read at that moment
     * rather than at bind time, so a fragment set through setFragment takes effect on the next tap
     * without a rebind. If the fragment is null, every id does nothing. For example, a tap on
     * backButton, built with id 1, calls goBack.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragment1JavaLangObjectNull = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.garrilix.answer.mvvm.ui.fragment.AnswerIdiomThousandFragment fragment6 = mFragment;
        // fragment
        com.garrilix.answer.mvvm.ui.fragment.AnswerIdiomThousandFragment fragment = mFragment;
        // fragment
        com.garrilix.answer.mvvm.ui.fragment.AnswerIdiomThousandFragment fragment5 = mFragment;
        // fragment
        com.garrilix.answer.mvvm.ui.fragment.AnswerIdiomThousandFragment fragment4 = mFragment;
        // fragment
        com.garrilix.answer.mvvm.ui.fragment.AnswerIdiomThousandFragment fragment3 = mFragment;
        // fragment
        com.garrilix.answer.mvvm.ui.fragment.AnswerIdiomThousandFragment fragment8 = mFragment;
        // fragment
        com.garrilix.answer.mvvm.ui.fragment.AnswerIdiomThousandFragment fragment7 = mFragment;
        // fragment
        com.garrilix.answer.mvvm.ui.fragment.AnswerIdiomThousandFragment fragment9 = mFragment;
        // fragment
        com.garrilix.answer.mvvm.ui.fragment.AnswerIdiomThousandFragment fragment2 = mFragment;

        // Source ids map to fragment methods as follows: 1 goBack, 2 onHowAnswerClick, 3
        // onLotteryClick, 4 onAdPassClick, 5 clickLuckPacket, 6 onQuickPassClick, 7
        // onAgainAnswerClick, 8 onSignClick, 9 onLoadAgainClick. An id with no case is ignored.
        switch(sourceId) {
            // Each case checks its own local copy for null before calling it. All the copies hold
            // the same mFragment read at the top, so which copy a case uses makes no difference.
            case 8: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onSignClick();
                }
                break;
            }
            case 3: {
                // fragment != null
                fragment1JavaLangObjectNull = (fragment6) != (null);
                if (fragment1JavaLangObjectNull) {
                    fragment6.onLotteryClick();
                }
                break;
            }
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment5) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment5.goBack();
                }
                break;
            }
            // Id 9 belongs to the listener attached to loadErrorLay, a view exposed through
            // sViewsWithIds that has no binding expression of its own.
            case 9: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment4) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment4.onLoadAgainClick();
                }
                break;
            }
            case 4: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment3) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment3.onAdPassClick();
                }
                break;
            }
            case 2: {
                // fragment != null
                fragment1JavaLangObjectNull = (fragment8) != (null);
                if (fragment1JavaLangObjectNull) {
                    fragment8.onHowAnswerClick();
                }
                break;
            }
            // Id 5 belongs to imageFive, whose visibility follows slot 3, so while that flag is
            // false the view is GONE and cannot be tapped.
            case 5: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment7) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment7.clickLuckPacket();
                }
                break;
            }
            case 7: {
                // fragment != null
                fragment1JavaLangObjectNull = (fragment9) != (null);
                if (fragment1JavaLangObjectNull) {
                    fragment9.onAgainAnswerClick();
                }
                break;
            }
            // Id 6 belongs to imageThree, whose visibility follows slot 9.
            case 6: {
                // fragment != null
                fragment1JavaLangObjectNull = (fragment2) != (null);
                if (fragment1JavaLangObjectNull) {
                    fragment2.onQuickPassClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
