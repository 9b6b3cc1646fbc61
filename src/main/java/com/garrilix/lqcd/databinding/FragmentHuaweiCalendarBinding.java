/*
 * Abstract binding for a calendar fragment layout that nests three included bindings (a month
 * pager, a lunar view and a holiday view) beside a clickable title, a translucent frame and a
 * content container. Callers reach the included bindings through public fields and feed the layout
 * a ProxyClick and a WeatherCalendarViewModel through abstract setters, which the concrete binding
 * turns into dirty bits and a rebind. A setFragment setter is also declared for the parent
 * variable. The static factories follow the usual data-binding pattern, and every one of them
 * resolves through ViewDataBinding with this layout's id.
 */
package com.garrilix.lqcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.lqcd.R;
import com.garrilix.lqcd.ui.customview.CustomNestedScrollView;
import com.garrilix.lqcd.ui.fragment.WeatherHuaWeiCalendarFragment;
import com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel;

public abstract class FragmentHuaweiCalendarBinding extends ViewDataBinding {

    // 月历分页
    @NonNull
    public final CalendarViewPagerBinding calendarViewPager;

    // 农历视图
    @NonNull
    public final ComponentHuaweiLunarCalendarViewBinding lunarCalendarView;

    // 可点击的标题文字
    @NonNull
    public final TextView titleTextView;

    /**
     * Set once in the constructor from the view found by id; the concrete binding applies no
     * expressions to it.
     */
    @NonNull
    public final FrameLayout flTranslucent;

    // 节假日视图
    @NonNull
    public final ComponentHuaweiHolidayCalendarViewBinding holidayCalendarView;

    // 农历视图所在的容器
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Stored through setProxyClick; the concrete binding forwards it to the lunar and holiday
     * bindings and reads it when the title, close icon or today button is clicked.
     */
    @Bindable
    protected com.garrilix.lqcd.ui.fragment.WeatherHuaWeiCalendarFragment.ProxyClick proxyClick;

    /**
     * The model's loading LiveData decides whether the today button is shown.
     */
    @Bindable
    protected WeatherCalendarViewModel viewModel;


    /**
     * Receives ten views or child bindings from the concrete binding's slot array. Only six are
     * stored as fields; ap, cu, ca2 and te2 are accepted but not kept.
     */
    protected FragmentHuaweiCalendarBinding(Object _bindingComponent,
                                            View _root,
                                            int _localFieldCount,
                                            AppCompatImageView ap,
                                            CalendarViewPagerBinding ca,
                                            ComponentHuaweiLunarCalendarViewBinding co,
                                            CustomNestedScrollView cu,
                                            ShapeConstraintLayout ca2,
                                            TextView te,
                                            FrameLayout fl,
                                            ComponentHuaweiHolidayCalendarViewBinding cot,
                                            ConstraintLayout co3,
                                            TextView te2) {
        // The concrete binding passes 4 here: slots 0 to 3 cover the three included bindings and
        // the loading LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarViewPager = ca;
        this.lunarCalendarView = co;
        this.titleTextView = te;
        this.flTranslucent = fl;
        this.holidayCalendarView = cot;
        this.contentLayout = co3;
    }

    /**
     * 绑定入口
     */
    public static FragmentHuaweiCalendarBinding bind(@NonNull View root) {
        // Wraps an existing root using the default component; the root is expected to be inflated
        // from this layout.
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHuaweiCalendarBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Uses the default component; attachToParent follows the usual LayoutInflater meaning.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHuaweiCalendarBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent,
                                                                     boolean attachToParent,
                                                                     @Nullable Object component) {
        // The cast is needed because inflateInternal is typed to the base ViewDataBinding, while
        // the mapper creates the concrete class for this layout id.
        return (FragmentHuaweiCalendarBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.fragment_huawei_calendar, parent, attachToParent, component);
    }

    @Deprecated
    public static FragmentHuaweiCalendarBinding bindWithComponent(@NonNull View root, @Nullable Object component) {
        // Looks up the binding for this layout id on the given root and casts it to this type.
        return (FragmentHuaweiCalendarBinding)
                ViewDataBinding.bind(component, root, R.layout.fragment_huawei_calendar);
    }

    @Deprecated
    @NonNull
    public static FragmentHuaweiCalendarBinding inflateStandaloneWithComponent(@NonNull LayoutInflater inflater,
                                                                               @Nullable Object component) {
        // Null parent and false: the tree is built unattached and without parent layout params.
        return (FragmentHuaweiCalendarBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.fragment_huawei_calendar, null, false, component);
    }

    @NonNull
    public static FragmentHuaweiCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Standalone inflation using the default component.
        return inflateStandaloneWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The implementation marks bit 0x40, which makes the next pass push the handler into the
     * nested bindings.
     */
    public abstract void setProxyClick(@Nullable com.garrilix.lqcd.ui.fragment.WeatherHuaWeiCalendarFragment.ProxyClick proxyClick);

    /**
     * Receives the parent variable routed by setVariable; the implementation does not store it.
     */
    public abstract void setFragment(@Nullable com.garrilix.lqcd.ui.fragment.WeatherHuaWeiCalendarFragment fragment);

    /**
     * The implementation marks bit 0x10, so the next pass re-registers the loading LiveData of the
     * new model.
     */
    public abstract void setViewModel(@Nullable WeatherCalendarViewModel viewModel);

    @Nullable
    public WeatherHuaWeiCalendarFragment.ProxyClick getProxyClick() {
        return proxyClick;
    }

    @Nullable
    public WeatherCalendarViewModel getViewModel() {
        return viewModel;
    }
}
