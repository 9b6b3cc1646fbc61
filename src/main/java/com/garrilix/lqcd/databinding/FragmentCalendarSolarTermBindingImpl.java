/*
 * Concrete binding for the solar-term layout. The constructor maps tagged views into a seven-slot
 * array, hands them to the base, creates one click listener with id 1 and starts the first binding
 * pass through invalidateAll. Pending work is kept as bits in dirtyFlags: invalidateAll sets 0x4,
 * and executeBindings takes and clears the bits under the lock, attaching the listener to the
 * click icon when 0x4 is present. Clicks come back through _internalCallbackOnClick and are
 * forwarded to the current click handler's onBackClick.
 */
package com.garrilix.lqcd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garrilix.lqcd.R;
import com.garrilix.lqcd.BrConstants;
import com.garrilix.lqcd.ui.fragment.CalendarSolarTermFragment;
import com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel;

import unnamed.BindingClickListener;

public class FragmentCalendarSolarTermBindingImpl extends FragmentCalendarSolarTermBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots for views that carry an id but no binding expression. Slot 0 (the root) and slot 1
        // (the click icon) are found through their binding tags instead, which is why the
        // constructor clears those two tags.
        viewIdMap.put(R.id.flTranslucent, 2);
        viewIdMap.put(R.id.title_layout, 3);
        viewIdMap.put(R.id.weather_tend_title_tv, 4);
        viewIdMap.put(R.id.tab_layout, 5);
        viewIdMap.put(R.id.pager, 6);
    }

    // 根布局是 ConstraintLayout
    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the value to 0x4.
     */
    private long dirtyFlags = -1L;

    public FragmentCalendarSolarTermBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                @NonNull View root) {
        // 7 is the array size, covering slots 0 through 6 used by the tags and viewIdMap.
        this(bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    private FragmentCalendarSolarTermBindingImpl(DataBindingComponent bindingComponent,
                                                 View root,
                                                 Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, so onFieldChange is
        // never called with a field to handle.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[2],
                (ViewPager2) bindings[6],
                (TabLayout) bindings[5],
                (ConstraintLayout) bindings[3],
                (ImageView) bindings[1],
                (TextView) bindings[4]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // The binding tag has already served to locate this view, so clearing it leaves the view's
        // tag free.
        this.rootLayout.setTag(null);

        this.clickImage.setTag(null);

        // Stores this binding on the root view, so a later bind on the same root finds this
        // instance instead of building another.
        setRootTag(root);

        // Id 1 is returned as sourceId to _internalCallbackOnClick when the icon is tapped.
        this.clickListener = new BindingClickListener(this, 1);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Copying the flags and clearing them under the lock means a change arriving during the
        // pass sets fresh bits for the next pass instead of being wiped out.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Of the shown code, only invalidateAll sets 0x4. The listener does not need re-attaching
        // when the handler changes, because the callback reads clickHandler at click time.
        if ((dirty & 0x4L) != 0) {
            this.clickImage.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: any earlier bits are replaced by the full-rebind
            // bit.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning true tells the data-binding framework that the id was accepted; any other id
        // falls through to false so another binding can handle it.
        if (BrConstants.BR_VM == variableId) {
            setViewModel((WeatherCalendarViewModel) variable);
            return true;
        } else if (BrConstants.BR_CLICK == variableId) {
            setClickHandler((CalendarSolarTermFragment.SolarTermClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable WeatherCalendarViewModel viewModel) {
        this.viewModel = viewModel;

    }

    @Override
    public void setClickHandler(@Nullable CalendarSolarTermFragment.SolarTermClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Marks bit 0x2 before the notification so that a rebind triggered by it already sees
            // the new state.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BrConstants.BR_CLICK);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reading the field once into a local means the null check and the call use the same
        // reference.
        CalendarSolarTermFragment.SolarTermClickHandler handler = this.clickHandler;
        if (handler != null) {
            handler.onBackClick();
        }
    }
}
