/*
 * Declares the abstract data-binding base for the fragment_calendar_solar_term layout. It exposes
 * the views callers use (a translucent frame, a pager, a tab layout and a click icon) together
 * with two bindable variables, a click handler and a view model. Every bind and inflate entry
 * point ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and
 * the result is cast back to this type. The setters are abstract so the concrete binding can mark
 * dirty bits and schedule a rebind; the getters only return the stored fields.
 */
package com.garrilix.lqcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garrilix.lqcd.R;
import com.garrilix.lqcd.ui.fragment.CalendarSolarTermFragment;
import com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel;

public abstract class FragmentCalendarSolarTermBinding extends ViewDataBinding {

    // flTranslucent 对应的 FrameLayout
    @NonNull
    public final FrameLayout translucentLayout;

    // ViewPager2
    @NonNull
    public final ViewPager2 pager;

    // TabLayout
    @NonNull
    public final TabLayout tabLayout;

    // 点击图标
    @NonNull
    public final ImageView clickImage;


    /**
     * Assigned through setClickHandler in the concrete binding. The icon's click callback reads
     * this field when a click happens, so clicks arriving while it is null do nothing.
     */
    @Bindable
    protected CalendarSolarTermFragment.SolarTermClickHandler clickHandler;

    /**
     * Kept for getViewModel; no view of this layout reads it.
     */
    @Bindable
    protected WeatherCalendarViewModel viewModel;

    /**
     * Receives views that ViewDataBinding.mapBindings has already found in the concrete binding.
     * Only four of them are kept as fields; the ConstraintLayout ti and weatherTendTitleTv are
     * accepted but not stored, so callers cannot reach them through this binding.
     */
    protected FragmentCalendarSolarTermBinding(Object _bindingComponent,
                                               View _root,
                                               int _localFieldCount,
                                               FrameLayout fr,
                                               ViewPager2 vi,
                                               TabLayout ta,
                                               ConstraintLayout ti,
                                               ImageView cl,
                                               TextView weatherTendTitleTv) {
        // _localFieldCount is the number of observable slots the base class tracks for this
        // binding; the concrete binding passes 0 here.
        super(_bindingComponent, _root, _localFieldCount);
        this.translucentLayout = fr;
        this.pager = vi;
        this.tabLayout = ta;
        this.clickImage = cl;

    }

    /**
     * 绑定入口
     */
    public static FragmentCalendarSolarTermBinding bind(@NonNull View root) {
        // Wraps an already inflated view tree with the default binding component; the root is
        // expected to come from fragment_calendar_solar_term, since the lookup is keyed on that
        // layout id.
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCalendarSolarTermBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // With a non-null parent and attachToParent false, the parent only supplies layout params;
        // with true, the new tree is also added to the parent.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCalendarSolarTermBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup parent,
                                                                        boolean attachToParent,
                                                                        @Nullable Object component) {
        // inflateInternal returns a plain ViewDataBinding, and the data-binding mapper chooses the
        // concrete class for this layout id, so the cast is needed to return this type.
        return (FragmentCalendarSolarTermBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.fragment_calendar_solar_term, parent, attachToParent, component);
    }

    @Deprecated
    public static FragmentCalendarSolarTermBinding bindWithComponent(@NonNull View root, @Nullable Object component) {
        return (FragmentCalendarSolarTermBinding)
                ViewDataBinding.bind(component, root, R.layout.fragment_calendar_solar_term);
    }

    @Deprecated
    @NonNull
    public static FragmentCalendarSolarTermBinding inflateStandaloneWithComponent(@NonNull LayoutInflater inflater,
                                                                                  @Nullable Object component) {
        // A null parent with attach set to false inflates the tree on its own, with no parent
        // layout params applied.
        return (FragmentCalendarSolarTermBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.fragment_calendar_solar_term, null, false, component);
    }

    @NonNull
    public static FragmentCalendarSolarTermBinding inflate(@NonNull LayoutInflater inflater) {
        // Standalone inflation using the default component, for callers that add the root to a
        // container themselves.
        return inflateStandaloneWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The implementation stores the handler and requests a rebind; passing null turns clicks on
     * the icon into no-ops.
     */
    public abstract void setClickHandler(@Nullable CalendarSolarTermFragment.SolarTermClickHandler clickHandler);

    /**
     * The implementation only stores the model; nothing is marked dirty and no rebind is
     * requested.
     */
    public abstract void setViewModel(@Nullable WeatherCalendarViewModel viewModel);

    @Nullable
    public CalendarSolarTermFragment.SolarTermClickHandler getClickHandler() {
        return clickHandler;
    }

    @Nullable
    public WeatherCalendarViewModel getViewModel() {
        return viewModel;
    }
}
