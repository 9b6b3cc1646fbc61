/*
 * Connects the lunar interpretation layout to its click handler: it maps 27 view slots, then wires
 * three image views to listeners that report back by id. No fields are observed, so the only dirty
 * bits are 0x4 from invalidateAll and 0x2 from setProxyClick. executeBindings acts only on 0x4,
 * which is set at construction and by invalidateAll. Clicks read mProxyClick when they happen, so
 * a new handler needs no rebind to take effect.
 */
package com.garrilix.lqcd.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrilix.lqcd.BR;
import com.garrilix.lqcd.R;

import unnamed.BindingClickListener;

public class FragmentCalendarLunarInterpretBindingImpl extends FragmentCalendarLunarInterpretBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes. Slots 0 to 3 are tagged views (content, back image, previous, next); slots
        // 4 to 26 are found by id from the table below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 4);
        sViewsWithIds.put(R.id.title_layout, 5);
        sViewsWithIds.put(R.id.weather_tend_title_tv, 6);
        sViewsWithIds.put(R.id.lunar_interpret_title_tv, 7);
        sViewsWithIds.put(R.id.lunar_interpret_lunar_tv, 8);
        sViewsWithIds.put(R.id.lunar_interpret_lunar_detail_tv, 9);
        sViewsWithIds.put(R.id.lunar_interpret_suit_avoid_layout, 10);
        sViewsWithIds.put(R.id.lunar_calendar_easy_tv, 11);
        sViewsWithIds.put(R.id.lunar_calendar_easy_detail_tv, 12);
        sViewsWithIds.put(R.id.lunar_calendar_hard_tv, 13);
        sViewsWithIds.put(R.id.lunar_calendar_hard_detail_tv, 14);
        sViewsWithIds.put(R.id.lunar_interpret_five_elements_layout, 15);
        sViewsWithIds.put(R.id.top_elements_layout, 16);
        sViewsWithIds.put(R.id.elements_year_tv, 17);
        sViewsWithIds.put(R.id.elements_month_tv, 18);
        sViewsWithIds.put(R.id.elements_day_tv, 19);
        sViewsWithIds.put(R.id.elements_star_tv, 20);
        sViewsWithIds.put(R.id.chong_tv, 21);
        sViewsWithIds.put(R.id.obsidian_tv, 22);
        sViewsWithIds.put(R.id.sha_tv, 23);
        sViewsWithIds.put(R.id.twelveGods_tv, 24);
        sViewsWithIds.put(R.id.foetus_tv, 25);
        sViewsWithIds.put(R.id.pzTaboo_tv, 26);
    }
    // views
    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final ImageView prevDayImageView;
    @NonNull
    private final ImageView nextDayImageView;
    // listeners
    @Nullable
    private final View.OnClickListener prevDayClickListener;
    @Nullable
    private final View.OnClickListener nextDayClickListener;
    @Nullable
    private final View.OnClickListener imageViewClickListener;

    public FragmentCalendarLunarInterpretBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one more than 26, the highest slot in the id table, so adding a view needs both
        // the table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarLunarInterpretBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange below can only
        // return false. Slot order must match the parent constructor's parameter list exactly.
        super(bindingComponent, root, 0
            , (com.garrilix.lqcd.ui.customview.VerticalDoubleTextView) bindings[21]
            , (com.garrilix.lqcd.ui.customview.VerticalDoubleTextView) bindings[19]
            , (com.garrilix.lqcd.ui.customview.VerticalDoubleTextView) bindings[18]
            , (com.garrilix.lqcd.ui.customview.VerticalDoubleTextView) bindings[20]
            , (com.garrilix.lqcd.ui.customview.VerticalDoubleTextView) bindings[17]
            , (android.widget.FrameLayout) bindings[4]
            , (com.garrilix.lqcd.ui.customview.VerticalDoubleTextView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (com.hjq.shape.view.ShapeTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.garrilix.lqcd.ui.customview.VerticalDoubleTextView) bindings[22]
            , (com.garrilix.lqcd.ui.customview.VerticalDoubleTextView) bindings[26]
            , (com.garrilix.lqcd.ui.customview.VerticalDoubleTextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (com.garrilix.lqcd.ui.customview.VerticalDoubleTextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are cleared on the four tagged views, and the root is marked with this binding so
        // it can be found from the view.
        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.prevDayImageView = (ImageView) bindings[2];
        this.prevDayImageView.setTag(null);
        this.nextDayImageView = (ImageView) bindings[3];
        this.nextDayImageView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        imageViewClickListener = new BindingClickListener(this, 1);
        prevDayClickListener = new BindingClickListener(this, 2);
        nextDayClickListener = new BindingClickListener(this, 3);
        // Replaces the all-ones start value of mDirtyFlags with 0x4, so the first pass attaches
        // the three listeners.
        invalidateAll();
    }

    /**
     * 0x4 is the full-pass bit; with no includes, only this binding's own flags are reset.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Looks only at this binding's flags, since there are no included bindings to ask.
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
     * Unknown ids return false. BR.vm returns true even though no view reads the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setProxyClick((com.garrilix.lqcd.ui.fragment.CalendarLunarInterpretFragment.LunarClickHandler) variable);
        }
        else if (BR.vm == variableId) {
            setViewModel((com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is set and a rebind requested, but executeBindings tests only 0x4, so that pass
     * changes no view; the new handler is used from the next click on.
     */
    @Override
    public void setProxyClick(@Nullable com.garrilix.lqcd.ui.fragment.CalendarLunarInterpretFragment.LunarClickHandler ProxyClick) {
        this.mProxyClick = ProxyClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Stores the model without setting a dirty bit or requesting a rebind, so no pass follows a
     * change of model.
     */
    @Override
    public void setViewModel(@Nullable com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // not used by this layout's bindings
    }

    /**
     * With zero local fields registered, nothing ever reports a change here, and the answer is
     * always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied and cleared under the lock; only the full-pass bit 0x4 attaches listeners,
     * so later passes leave the views untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.prevDayImageView.setOnClickListener(prevDayClickListener);
            this.nextDayImageView.setOnClickListener(nextDayClickListener);
            this.imageView.setOnClickListener(imageViewClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // The handler is read once into a local, so the null check and the call see the same
        // value. A click with no handler does nothing. The image view (1) calls onBackClick().
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.garrilix.lqcd.ui.fragment.CalendarLunarInterpretFragment.LunarClickHandler proxyClick = mProxyClick;
                boolean proxyClickJavaLangObjectNull = false;

                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {

                    proxyClick.onBackClick();
                }
                break;
            }
            // Previous-day image, listener id 2; reads the handler the same way as case 1.
            case 2: {
                // localize variables for thread safety
                com.garrilix.lqcd.ui.fragment.CalendarLunarInterpretFragment.LunarClickHandler proxyClick = mProxyClick;
                boolean proxyClickJavaLangObjectNull = false;

                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {

                    proxyClick.onPrevDayClick();
                }
                break;
            }
            // Next-day image, listener id 3; a null handler again makes the click a no-op.
            case 3: {
                // localize variables for thread safety
                com.garrilix.lqcd.ui.fragment.CalendarLunarInterpretFragment.LunarClickHandler proxyClick = mProxyClick;
                boolean proxyClickJavaLangObjectNull = false;

                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {

                    proxyClick.onNextDayClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
