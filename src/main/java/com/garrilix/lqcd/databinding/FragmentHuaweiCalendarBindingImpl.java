/*
 * Concrete binding for the calendar layout with three nested bindings. The constructor maps 14
 * slots, registers the included bindings as children, wires three click listeners and calls
 * invalidateAll. executeBindings reads dirty bits to decide its work: it hides the today button
 * while the view model's loading LiveData is true, pushes ProxyClick into the lunar and holiday
 * children, attaches the click listeners, and then runs the pending bindings of all three
 * children. Changes from the children and from the LiveData arrive through onFieldChange as dirty
 * bits, and clicks return through _internalCallbackOnClick keyed by listener id.
 */
package com.garrilix.lqcd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.lqcd.R;
import com.garrilix.lqcd.BrConstants;
import com.garrilix.lqcd.ui.customview.CustomNestedScrollView;
import com.garrilix.lqcd.ui.fragment.WeatherHuaWeiCalendarFragment;
import com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel;

import unnamed.BindingClickListener;

public class FragmentHuaweiCalendarBindingImpl extends FragmentHuaweiCalendarBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // 对应 XML 里的 <include>
        includes = new ViewDataBinding.IncludedLayouts(14);
        // Slot 4 is the container view; its two include tags produce child bindings stored in
        // slots 6 and 8. The array size of 14 matches the size passed to mapBindings.
        includes.setIncludes(
                4,
                new String[]{"calendar_view_pager", "component_huawei_holiday_calendar_view"},
                new int[]{6, 8},
                new int[]{R.layout.calendar_view_pager, R.layout.component_huawei_holiday_calendar_view}
        );
        // Slot 5, the content container, includes the lunar view, whose binding goes into slot 7.
        includes.setIncludes(
                5,
                new String[]{"component_huawei_lunar_calendar_view"},
                new int[]{7},
                new int[]{R.layout.component_huawei_lunar_calendar_view}
        );

        // Views with an id but no binding expression fill slots 9 to 13; slots 0 to 3 are located
        // through their binding tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.flTranslucent, 9);
        viewIdMap.put(R.id.appCompatImageView2, 10);
        viewIdMap.put(R.id.textView9, 11);
        viewIdMap.put(R.id.calendar_title_layout, 12);
        viewIdMap.put(R.id.calendar_nested_scroll_view, 13);
    }

    // 根布局是 ConstraintLayout
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Slot 2 in the bindings array; its click listener uses id 2, which leads to
     * onSelectDateClick.
     */
    @NonNull
    private final ImageView closeImage;

    /**
     * Slot 3; it is hidden while loading is true, and its click listener uses id 3, which leads to
     * onTodayClick.
     */
    @NonNull
    private final ShapeTextView shapeTextView;

    // 月历与节假日视图所在的容器
    @NonNull
    private final ConstraintLayout contentLayout2;


    /**
     * Bits: 0x1 pager, 0x2 lunar, 0x4 loading LiveData and 0x8 holiday changes; 0x10 view model
     * set; 0x40 ProxyClick set; 0x80 full invalidate; 0x100 and 0x200 record the loading branch.
     * The -1 start makes hasPendingBindings true until invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    @Nullable
    private final View.OnClickListener titleClickListener;   // 调用 proxyClick.onSelectDateClick()
    @Nullable
    private final View.OnClickListener shapeTextClickListener;   // 调用 proxyClick.onTodayClick()
    @Nullable
    private final View.OnClickListener closeClickListener;   // 调用 proxyClick.onSelectDateClick()

    public FragmentHuaweiCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                             @NonNull View root) {
        // 14 slots cover indices 0 to 13, the highest being the nested scroll view.
        this(bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIdMap));
    }

    private FragmentHuaweiCalendarBindingImpl(DataBindingComponent bindingComponent,
                                              View root,
                                              Object[] bindings) {
        // A local field count of 4 matches the cases 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4,
                (AppCompatImageView) bindings[10],
                (CalendarViewPagerBinding) bindings[6],
                (ComponentHuaweiLunarCalendarViewBinding) bindings[7],
                (CustomNestedScrollView) bindings[13],
                (ShapeConstraintLayout) bindings[12],
                (TextView) bindings[1],         // 顶部标题
                (FrameLayout) bindings[9],
                (ComponentHuaweiHolidayCalendarViewBinding) bindings[8],
                (ConstraintLayout) bindings[5],
                (TextView) bindings[11]);

        // 登记内嵌布局的 binding
        this.setContainedBinding(this.calendarViewPager);
        // The children are registered before invalidateAll, so the first pass can cascade into
        // them.
        this.setContainedBinding(this.lunarCalendarView);
        this.setContainedBinding(this.holidayCalendarView);

        // 根布局
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.closeImage = (ImageView) bindings[2];
        this.closeImage.setTag(null);

        this.shapeTextView = (ShapeTextView) bindings[3];
        this.shapeTextView.setTag(null);

        this.contentLayout2 = (ConstraintLayout) bindings[4];
        this.contentLayout2.setTag(null);

        // 顶部标题
        this.titleTextView.setTag(null);

        this.contentLayout.setTag(null);

        setRootTag(root);

        // 这三个 View 都有点击，所以注册三个 ClickCallback id
        this.titleClickListener = new BindingClickListener(this, 1);
        // The ids are returned as sourceId: 1 is the title, 2 the close icon and 3 the today
        // button. Ids 1 and 2 both call onSelectDateClick.
        this.shapeTextClickListener = new BindingClickListener(this, 3);
        this.closeClickListener = new BindingClickListener(this, 2);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        WeatherCalendarViewModel vm;
        WeatherHuaWeiCalendarFragment.ProxyClick click;

        synchronized (this) {
            // Copying and clearing the bits under the lock lets changes made during the pass set
            // bits for the next pass.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        // The variables are read once, so every step of this pass uses the same model and handler.
        vm = this.viewModel;
        click = this.proxyClick;

        // 1. vm.getLoading() 为 true 时隐藏 shapeTextView
        long loadingDirty = dirty & 0x94L;
        // 0 is View.VISIBLE, the value kept unless the loading value turns out to be true.
        int shapeTextVisibility = 0;
        // The mask 0x94 is 0x80 (full invalidate), 0x10 (new model) and 0x4 (loading emitted).
        if (loadingDirty != 0L) {
            LiveData<Boolean> loading;
            if (vm != null) {
                loading = vm.getLoading();
            } else {
                loading = null;
            }
            // Observes the LiveData in field slot 2, so each emission reaches onFieldChange case 2
            // and sets 0x4. Passing null when there is no model drops the previous registration.
            updateLiveDataRegistration(2, loading);
            // safeUnbox maps null to false. With a null model or an unset value, the button stays
            // visible.
            boolean loadingValue = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
            if (loadingDirty != 0L) {
                // Both bits are checked against the same mask, so the inner test always passes.
                dirty |= loadingValue ? 0x200L : 0x100L;
            }
            if (loadingValue) {
                shapeTextVisibility = View.GONE;
            }
        }

        // 2. 把 ProxyClick 传给内嵌布局
        if ((dirty & 0xC0L) != 0L) {
            // 0xC0 is 0x80 or 0x40, so the handler is re-sent after a full invalidate or after
            // setProxyClick. A null handler is passed on as well.
            this.lunarCalendarView.setProxyClick(click);
            this.holidayCalendarView.setProxyClick(click);
        }

        // 3. 绑定点击事件（三个点击点）
        if ((dirty & 0x80L) != 0L) {
            // Only a full invalidate re-attaches the listeners; they read proxyClick when a click
            // happens, so changing the handler does not require re-attaching them.
            this.titleTextView.setOnClickListener(this.titleClickListener);
            this.shapeTextView.setOnClickListener(this.shapeTextClickListener);
            this.closeImage.setOnClickListener(this.closeClickListener);
        }

        if ((dirty & 0x94L) != 0L) {
            // Applied under the same 0x94 mask that computed the value, so the default VISIBLE is
            // never written unless the value was computed.
            this.shapeTextView.setVisibility(shapeTextVisibility);
        }

        // The children run after this binding has pushed the handler into them, so the new
        // ProxyClick takes effect in this same pass.
        ViewDataBinding.executeBindingsOn(this.calendarViewPager);
        ViewDataBinding.executeBindingsOn(this.lunarCalendarView);
        ViewDataBinding.executeBindingsOn(this.holidayCalendarView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own bits are checked first; if they are clear, any child with pending
            // work also counts.
            if (dirtyFlags != 0L) return true;
        }
        if (calendarViewPager.hasPendingBindings()) return true;
        if (lunarCalendarView.hasPendingBindings()) return true;
        if (holidayCalendarView.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with 0x80, then invalidates each child so that the whole tree
            // rebinds together.
            dirtyFlags = 0x80L;
        }
        calendarViewPager.invalidateAll();
        lunarCalendarView.invalidateAll();
        holidayCalendarView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the registration slots: 0 to 3 are the pager, lunar, loading and
        // holiday sources. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeCalendarViewPager((CalendarViewPagerBinding) object, fieldId);
            case 1:
                return onChangeLunarView((ComponentHuaweiLunarCalendarViewBinding) object, fieldId);
            case 2:
                return onChangeLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeHolidayView((ComponentHuaweiHolidayCalendarViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCalendarViewPager(CalendarViewPagerBinding binding, int fieldId) {
        // Only a change reported for all properties of the child marks this binding dirty; other
        // field ids return false.
        if (BrConstants.BR_ALL == fieldId) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLunarView(ComponentHuaweiLunarCalendarViewBinding binding, int fieldId) {
        if (BrConstants.BR_ALL == fieldId) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> data, int fieldId) {
        if (BrConstants.BR_ALL == fieldId) {
            synchronized (this) {
                // Bit 0x4 falls inside the 0x94 mask, so a new loading value recomputes the today
                // button's visibility.
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHolidayView(ComponentHuaweiHolidayCalendarViewBinding binding, int fieldId) {
        if (BrConstants.BR_ALL == fieldId) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The LiveData registration needs a lifecycle owner, and each child binding registers its
        // own observers, so the owner is passed down to all three children.
        super.setLifecycleOwner(lifecycleOwner);
        calendarViewPager.setLifecycleOwner(lifecycleOwner);
        lunarCalendarView.setLifecycleOwner(lifecycleOwner);
        holidayCalendarView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BrConstants.BR_VM == variableId) {
            setViewModel((WeatherCalendarViewModel) variable);
            return true;
        } else if (BrConstants.BR_PARENT == variableId) {
            // The parent id is accepted and reported as handled even though the setter keeps
            // nothing.
            setFragment((WeatherHuaWeiCalendarFragment) variable);
            return true;
        } else if (BrConstants.BR_CLICK == variableId) {
            setProxyClick((WeatherHuaWeiCalendarFragment.ProxyClick) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable WeatherCalendarViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Marks bit 0x10 so the next pass re-reads loading from the new model and moves the
            // LiveData observer onto it.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BrConstants.BR_VM);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable WeatherHuaWeiCalendarFragment fragment) {
        // 这个页面本身没用到 parent/fragment，空实现即可
    }

    @Override
    public void setProxyClick(@Nullable WeatherHuaWeiCalendarFragment.ProxyClick proxyClick) {
        this.proxyClick = proxyClick;
        synchronized (this) {
            // Marks bit 0x40 so the next pass passes the handler to the lunar and holiday
            // bindings.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BrConstants.BR_CLICK);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is the id given to each BindingClickListener; any other id does nothing.
        switch (sourceId) {
            case 1: // 标题文字 / 图标
            case 2: {
                WeatherHuaWeiCalendarFragment.ProxyClick click = this.proxyClick;
                if (click != null) {
                    click.onSelectDateClick();
                }
                break;
            }
            case 3: { // shapeTextView
                WeatherHuaWeiCalendarFragment.ProxyClick click = this.proxyClick;
                if (click != null) {
                    click.onTodayClick();
                }
                break;
            }
        }
    }
}
