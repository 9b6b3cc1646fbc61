/*
 * Data-binding adapters for views. One maps a boolean to VISIBLE or GONE; the other installs a
 * click listener that drops clicks arriving too soon after the last accepted one. The last
 * accepted time is stored as a view tag; with sharing enabled the tag sits on the Activity's
 * decorView, so all sharing views in that activity use one throttle window.
 */
package unnamed

import android.app.Activity
import android.os.SystemClock
import android.view.View
import androidx.databinding.BindingAdapter
import com.garrilix.common.R
import com.garrilix.common.utils.ViewActivityUtils

/**
 * 单击绑定类
 */
object SingleClickBindings {

    @JvmStatic
    @BindingAdapter("visibleGone")
    fun setVisibleGone(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter(
        value = ["singleClickInterval", "isShareSingleClick", "onSingleClick"],
        requireAll = false
    )
    /**
     * Data binding passes null for an unset attribute instead of these Kotlin defaults. In that
     * case the interval falls back to 800 ms and a null isShareSingleClick turns sharing off.
     */
    fun View.setOnSingleClick(
        singleClickInterval: Long? = 800,
        isShareSingleClick: Boolean? = true,
        listener: CalendarChangeCallback<View, Unit>
    ) {
        setOnClickListener { performSingleClick(isShareSingleClick,this, singleClickInterval, listener,it) }
    }

    private fun performSingleClick(
        isShareSingleClick: Boolean?,
        target: View,
        singleClickInterval: Long?,
        listener: CalendarChangeCallback<View, Unit>,
        it: View
    ) {
        //共享点击间隔时，以所在 Activity 的 decorView 记录上次点击时间
        val attachedActivity: Activity? =
            if (isShareSingleClick == true) ViewActivityUtils.findActivity(target) else null
        // Uses the clicked view itself when sharing is off or no Activity is found.
        val decorView = attachedActivity?.window?.decorView ?: target

        // With no tag yet the last time counts as 0, so the first click passes. For example, with
        // an 800 ms interval and the last click accepted at 10,000 ms, a click at 10,500 ms gives
        // 500 and is dropped.
        val invisibleClickTime =
            SystemClock.uptimeMillis() - (decorView.getTag(R.id.single_click_tag_last_single_click_millis) as? Long ?: 0L)
        if (invisibleClickTime >= (singleClickInterval ?: 800L)) {
            decorView.setTag(
                R.id.single_click_tag_last_single_click_millis,
                SystemClock.uptimeMillis()
            )
            listener.invoke(target)
        }
    }

}
