package com.garrilix.common.base

import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar

/**
 * A fragment told when the user starts and stops seeing it: [onVisible] when it is resumed and not
 * hidden (or shown again while resumed), [onInvisible] when it is paused or hidden. Pages inside a
 * pager or shown and hidden in a tab host load their data on [onVisible].
 */
open class BaseFragment : Fragment() {

    /** True between [onVisible] and [onInvisible]. */
    var isPageVisible: Boolean = false
        /**
         * Changed only by dispatchVisible.
         */
        private set

    /** Sets up the status and navigation bars for this page. */
    open fun applyImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    open fun onVisible() {}

    open fun onInvisible() {}

    /** True once the page can no longer show anything: detached, its activity gone, or no view. */
    fun isPageInvalid(): Boolean {
        val activity = activity
        return !isAdded || activity == null || activity.isFinishing || activity.isDestroyed || view == null
    }

    override fun onResume() {
        super.onResume()
        // A page resumed while hidden in a tab host stays invisible until onHiddenChanged shows
        // it.
        if (!isHidden) {
            dispatchVisible(true)
        }
    }

    override fun onPause() {
        super.onPause()
        dispatchVisible(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A hide or show while paused is ignored, and onResume dispatches the visibility later.
        if (isResumed) {
            dispatchVisible(!hidden)
        }
    }

    private fun dispatchVisible(visible: Boolean) {
        // Repeats are dropped, so onVisible and onInvisible alternate and neither runs twice in a
        // row.
        if (visible == isPageVisible) {
            return
        }
        isPageVisible = visible
        if (visible) onVisible() else onInvisible()
    }
}
