package com.garrilix.mvvm.ext

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Shows [fragments] as the pages of this pager. The pager reads the list itself, so pages added
 * to it later appear after `adapter.notifyDataSetChanged()`.
 */
fun ViewPager2.setupFragments(activity: FragmentActivity, fragments: ArrayList<Fragment>): ViewPager2 {
    // createFragment hands out the listed instance itself rather than a new one, so each page
    // keeps whatever its fields already hold.
    adapter = object : FragmentStateAdapter(activity) {
        // The count is read from the list on every call, which is why later additions show after
        // notifyDataSetChanged.
        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]
    }
    return this
}

/**
 * Shows [titles] as a row of tabs over [viewPager]: a tap turns to that page, a swipe marks that
 * tab, and the pager tells [setCurrentPage] the page it turned to. [adjustMode] true shares the
 * width equally among the tabs, false lets the row scroll; the selected tab is underlined with a
 * line [lineHeight] dp high. The row reads the list itself, so titles added later appear after
 * `navigator.notifyDataSetChanged()`.
 */
fun MagicIndicator.bindIndicator(
    viewPager: ViewPager2,
    titles: ArrayList<String>,
    adjustMode: Boolean,
    lineHeight: Int,
    setCurrentPage: (Int) -> Unit
) {
    val navigator = CommonNavigator(context)
    navigator.isAdjustMode = adjustMode
    navigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int = titles.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return UnderlinedTitleView(context, lineHeight).apply {
                text = titles[index]
                textSize = 16f
                normalColor = Color.parseColor("#999999")
                selectedColor = Color.parseColor("#333333")
                // A tap only turns the pager. The callback below marks the tab and reports the
                // page, so taps and swipes take the same path.
                setOnClickListener { viewPager.currentItem = index }
            }
        }
    }
    this.navigator = navigator
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Only the selection is forwarded, not scroll offsets, so the tab changes once the
            // page settles rather than while dragging.
            this@bindIndicator.onPageSelected(position)
            setCurrentPage(position)
        }
    })
}

/** A tab title that draws a short line under itself while selected. */
private class UnderlinedTitleView(context: Context, lineHeightDp: Int) : SimplePagerTitleView(context) {
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#23D6A8") }
    /**
     * dp to px. For example, 3 dp at density 2.75 gives 8.25 px.
     */
    private val lineHeight = lineHeightDp * resources.displayMetrics.density
    private var selected = false

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        // onDraw reads this flag; invalidate makes the line appear or vanish at once.
        selected = true
        invalidate()
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        selected = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (selected) {
            // The line is a third of the tab's width and centred: a 120 px tab gets a 40 px line
            // from x 40 to 80.
            val lineWidth = width / 3f
            val left = (width - lineWidth) / 2f
            // Drawn along the bottom edge inside the view's bounds. A corner radius of half the
            // line height gives it round ends.
            canvas.drawRoundRect(left, height - lineHeight, left + lineWidth, height.toFloat(),
                lineHeight / 2f, lineHeight / 2f, linePaint)
        }
    }
}
