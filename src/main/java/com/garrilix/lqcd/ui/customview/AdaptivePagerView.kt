/*
 * Hosts a ViewPager2 that fills this FrameLayout and can shrink or grow the pager to fit the page
 * now shown. setFragmentAdapter must run first. It sets the adapter and keeps the parent's child
 * fragment manager, where page fragments are looked up. resizeToFragment then finds the current
 * page's fragment, measures its view, and writes that height into the pager's layout params,
 * either at once or through a 300 ms animation.
 */
package com.garrilix.lqcd.ui.customview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

class AdaptivePagerView(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {
    private val viewPager: ViewPager2

    /**
     * Kept so the next resize can cancel a height animation that is still running; null until the
     * first animated resize.
     */
    private var animator: ValueAnimator? = null

    /**
     * Runs on each animation frame; reassigning layoutParams makes the pager lay out again at the
     * frame's value, e.g. 500 on a frame partway through 400→600.
     */
    private fun applyAnimatedHeight(anim: ValueAnimator) {
        viewPager.apply {
            layoutParams = layoutParams.apply {
                height = anim.animatedValue.toString().toInt()
            }
        }
    }

    /**
     * Set only by setFragmentAdapter; while null, resizeToFragment returns without doing anything.
     */
    private var fragmentManager: FragmentManager? = null

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    init {
        viewPager = ViewPager2(context)
        // Starts as match-parent (-1) in both directions; resizeToFragment later replaces the
        // height with a pixel value.
        addView(viewPager, LayoutParams(-1, -1).apply {
            gravity = Gravity.CENTER
        })
    }

    fun selectPage(position: Int, smoothScroll: Boolean) {
        viewPager.setCurrentItem(position, smoothScroll)
    }

    fun setFragmentAdapter(parent: Fragment, fragmentAdapter: FragmentStateAdapter) {
        fragmentManager = parent.childFragmentManager
        viewPager.adapter = fragmentAdapter
    }

    // Resizes the pager to the measured height of the current page's fragment view
    fun resizeToFragment(animate: Boolean) {
        val manager = fragmentManager ?: return
        // With no adapter or an empty one the count is 0, so the height is left alone.
        if (viewPager.adapter?.itemCount ?: 0 > 0) {
            // FragmentStateAdapter tags its fragments with "f" followed by the item id
            val fragment = manager.findFragmentByTag("f${viewPager.currentItem}")
            // If the current page's fragment is not added yet or has no view, nothing changes. Its
            // view is measured at its present width exactly and with unbounded height, so the
            // result is its full content height.
            fragment?.let { fr ->
                fr.view?.let { view ->
                    view.measure(
                        MeasureSpec.makeMeasureSpec(view.width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    )
                    val measuredHeight = view.measuredHeight
                    // Before any resize this is -1 from the init block, so a first animated resize
                    // starts from that value.
                    val currentHeight = viewPager.layoutParams.height
                    if (measuredHeight != currentHeight) {
                        // Cancelling first stops an older animation from writing heights after a
                        // new target is chosen.
                        if (animator?.isRunning == true) {
                            animator?.cancel()
                        }
                        if (animate) {
                            animator = ValueAnimator.ofInt(currentHeight, measuredHeight).apply {
                                duration = 300
                                addUpdateListener { anim -> applyAnimatedHeight(anim) }
                            }
                            animator?.start()
                        } else {
                            viewPager.apply {
                                layoutParams = layoutParams.apply { height = measuredHeight }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Position of the page now shown, read straight from the inner pager.
     */
    val currentItem
        get() = viewPager.currentItem

    val viewPager2 get() = viewPager


}
