/*
 * Binds the calendar screen layout. It keeps the root, the pick image, the today label and a
 * container, links three included child bindings, and forwards three clicks and a loading flag to
 * the views. Setters store the click handler or view model, set a bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and only touches the
 * views whose bits are set. The loading LiveData is registered as local field 1, so its changes
 * come back through onFieldChange, set bit 0x2 and cause another pass.
 */
package com.garrilix.lqcd.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.lqcd.BR;

import unnamed.BindingClickListener;

public class FragmentCalendarBindingImpl extends FragmentCalendarBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 4 hosts the includes placed at slots 6 and 8, and slot 5 hosts the one at slot 7.
        // The count of 11 matches the array size passed to mapBindings, so both must change
        // together.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(4, 
            new String[] {"calendar_view_pager", "component_holiday_calendar_view"},
            new int[] {6, 8},
            new int[] {com.garrilix.lqcd.R.layout.calendar_view_pager,
                com.garrilix.lqcd.R.layout.component_holiday_calendar_view});
        sIncludes.setIncludes(5, 
            new String[] {"component_lunar_calendar_view"},
            new int[] {7},
            new int[] {com.garrilix.lqcd.R.layout.component_lunar_calendar_view});
        // These two views are found by id rather than by tag: the title layout goes to slot 9 and
        // the scroll view to slot 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.lqcd.R.id.calendar_title_layout, 9);
        sViewsWithIds.put(com.garrilix.lqcd.R.id.calendar_nested_scroll_view, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mainLayout;
    @NonNull
    private final ImageView pickImageView;
    @NonNull
    private final ShapeTextView todayTextView;
    @NonNull
    private final ConstraintLayout includesLayout;
    // listeners
    @Nullable
    private final View.OnClickListener todayClickListener;
    @Nullable
    private final View.OnClickListener titleClickListener;
    @Nullable
    private final View.OnClickListener imageClickListener;

    /**
     * mapBindings walks the root once and fills an 11-slot array from the two static tables; the
     * private constructor then hands out the slots.
     */
    public FragmentCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 is the local field count and matches the four cases of onFieldChange (pager, loading
     * LiveData, holiday, lunar). Each slot index must agree with the static tables, or the casts
     * below get a wrong type or a null view.
     */
    private FragmentCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.garrilix.lqcd.databinding.CalendarViewPagerBinding) bindings[6]
            , (com.garrilix.lqcd.databinding.ComponentLunarCalendarViewBinding) bindings[7]
            , (com.garrilix.lqcd.ui.customview.CustomNestedScrollView) bindings[10]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (com.garrilix.lqcd.databinding.ComponentHolidayCalendarViewBinding) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // The three includes are registered as contained bindings; invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings below also reach into each of
        // them.
        setContainedBinding(this.calendarViewPager);
        setContainedBinding(this.lunarCalendarView);
        // Tags left on the tagged views are cleared; the root instead gets this binding's tag
        // through setRootTag, which is how the binding is found again from its view.
        this.titleTextView.setTag(null);
        setContainedBinding(this.holidayCalendarView);
        this.rootLayout.setTag(null);
        this.mainLayout = (ConstraintLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.pickImageView = (ImageView) bindings[2];
        this.pickImageView.setTag(null);
        this.todayTextView = (ShapeTextView) bindings[3];
        this.todayTextView.setTag(null);
        this.includesLayout = (ConstraintLayout) bindings[4];
        this.includesLayout.setTag(null);
        setRootTag(root);
        // listeners
        todayClickListener = new BindingClickListener(this, 3);
        titleClickListener = new BindingClickListener(this, 1);
        imageClickListener = new BindingClickListener(this, 2);
        // Replaces the all-ones start value of mDirtyFlags with 0x80, so the first pass sets every
        // listener, passes the handler to the includes and sets the today visibility.
        invalidateAll();
    }

    /**
     * Bit 0x80 stands for everything: it satisfies the 0x92, 0xc0 and 0x80 tests in
     * executeBindings. The includes are invalidated too, so a full rebind also redraws them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        calendarViewPager.invalidateAll();
        lunarCalendarView.invalidateAll();
        holidayCalendarView.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or any of the three includes has unflushed changes; the checks stop at
     * the first one found.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (calendarViewPager.hasPendingBindings()) {
            return true;
        }
        if (lunarCalendarView.hasPendingBindings()) {
            return true;
        }
        if (holidayCalendarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The owner is also handed to the three includes. Without an owner the loading LiveData
     * registered in executeBindings is not observed, so the today label would not follow later
     * loading values.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        calendarViewPager.setLifecycleOwner(lifecycleOwner);
        lunarCalendarView.setLifecycleOwner(lifecycleOwner);
        holidayCalendarView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by BR id and returns false for any id not listed; BR.parent is accepted and
     * returns true through setFragment.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setProxyClick((com.garrilix.lqcd.ui.fragment.WeatherCalendarFragment.ProxyClick) variable);
        }
        else if (BR.parent == variableId) {
            setFragment((com.garrilix.lqcd.ui.fragment.WeatherCalendarFragment) variable);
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
     * Sets bit 0x40, so the next pass passes the handler on to the lunar and holiday includes. The
     * click callbacks here read mProxyClick at click time, so they use a new handler even before
     * that pass.
     */
    @Override
    public void setProxyClick(@Nullable com.garrilix.lqcd.ui.fragment.WeatherCalendarFragment.ProxyClick ProxyClick) {
        this.mProxyClick = ProxyClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Sets bit 0x10, part of 0x92, so the next pass reads the new model's loading LiveData and
     * moves the registration to it.
     */
    @Override
    public void setViewModel(@Nullable com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.garrilix.lqcd.ui.fragment.WeatherCalendarFragment Fragment) {
        // not used by this layout's bindings
    }

    /**
     * Called when a registered local field reports a change; the case number is the slot used when
     * it was registered. Returning true, which happens only when a bit was set, is what gets a
     * rebind requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCalendarViewPager((com.garrilix.lqcd.databinding.CalendarViewPagerBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeHolidayCalendarView((com.garrilix.lqcd.databinding.ComponentHolidayCalendarViewBinding) object, fieldId);
            case 3 :
                return onChangeLunarCalendarView((com.garrilix.lqcd.databinding.ComponentLunarCalendarViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all marks the include dirty; any other field id is ignored and
     * returns false.
     */
    private boolean onChangeCalendarViewPager(com.garrilix.lqcd.databinding.CalendarViewPagerBinding CalendarViewPager, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData reports its changes as BR._all, so each new loading value reaches this branch and
     * sets 0x2.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolidayCalendarView(com.garrilix.lqcd.databinding.ComponentHolidayCalendarViewBinding HolidayCalendarView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLunarCalendarView(com.garrilix.lqcd.databinding.ComponentLunarCalendarViewBinding LunarCalendarView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and zeroed under the lock and the pass works from the copy, so setters
     * running meanwhile set fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelGetLoadingGetValue = null;
        com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        com.garrilix.lqcd.ui.fragment.WeatherCalendarFragment.ProxyClick proxyClick = mProxyClick;
        boolean viewModelGetLoadingGetValueBoolean = false;

        // 0x92 is 0x80 (all), 0x10 (view model) and 0x2 (loading value). Example: loading holds
        // true, safeUnbox gives true, the today label becomes GONE; a null model, a null LiveData
        // or a null value all unbox to false, giving VISIBLE.
        if ((dirtyFlags & 0x92L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Registering at field 1 even with null drops any LiveData observed from an
                // earlier model, so an old model no longer triggers rebinds.
                updateLiveDataRegistration(1, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelGetLoadingGetValue = viewModelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                viewModelGetLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetLoadingGetValue);
            if((dirtyFlags & 0x92L) != 0) {
                if(viewModelGetLoadingGetValueBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.GONE : View.VISIBLE
                viewModelLoadingViewGONEViewVISIBLE = ((viewModelGetLoadingGetValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xc0 is 0x80 or 0x40: on a full pass or after a new handler, both includes receive the
        // same handler, which may be null.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.lunarCalendarView.setProxyClick(proxyClick);
            this.holidayCalendarView.setProxyClick(proxyClick);
        }
        // Listeners are attached only on a full pass; they are final fields and never need
        // replacing.
        if ((dirtyFlags & 0x80L) != 0) {

            this.titleTextView.setOnClickListener(titleClickListener);
            this.pickImageView.setOnClickListener(imageClickListener);
            this.todayTextView.setOnClickListener(todayClickListener);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            this.todayTextView.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
        }
        // The includes are flushed after this binding's own views, so the handler passed to them
        // above is in place when they bind.
        executeBindingsOn(calendarViewPager);
        executeBindingsOn(lunarCalendarView);
        executeBindingsOn(holidayCalendarView);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // Case 1 (title) and case 2 (pick image) both call onCalendarPickClick, and case 3 (today)
        // calls onTodayClick. Each case reads mProxyClick once into a local, and a null handler
        // makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean proxyClickJavaLangObjectNull = false;
                com.garrilix.lqcd.ui.fragment.WeatherCalendarFragment.ProxyClick proxyClick = mProxyClick;

                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {

                    proxyClick.onCalendarPickClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean proxyClickJavaLangObjectNull = false;
                com.garrilix.lqcd.ui.fragment.WeatherCalendarFragment.ProxyClick proxyClick = mProxyClick;

                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {

                    proxyClick.onCalendarPickClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean proxyClickJavaLangObjectNull = false;
                com.garrilix.lqcd.ui.fragment.WeatherCalendarFragment.ProxyClick proxyClick = mProxyClick;

                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {

                    proxyClick.onTodayClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
