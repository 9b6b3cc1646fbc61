/*
 * Extends NestedScrollView so scrolling can be locked and drag start and end can be reported. When
 * scrollable is false, the view neither intercepts nor consumes touches, and it does not scroll to
 * bring a requested child rectangle on screen. The dragging flag makes onScrollStart fire once at
 * the first move of a gesture, and onScrollEnd once at up or cancel. Both callbacks run before the
 * scrollable check, so they fire even while locked.
 */
package com.garrilix.lqcd.ui.customview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class CustomNestedScrollView : NestedScrollView {
    private var dragging = false
    var onStateScrollListener: ScrollStateListener? = null
    var scrollable = true

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    interface ScrollStateListener {
        fun onScrollEnd()

        fun onScrollStart()
    }


    /**
     * A delta of 0 while locked keeps focus changes and child rectangle requests from scrolling
     * the view.
     */
    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect): Int {
        return if (!this.scrollable) {
            0
        } else {
            super.computeScrollDeltaToGetChildRectOnScreen(rect)
        }
    }

    override fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean {
        return this.scrollable && super.onInterceptTouchEvent(motionEvent)
    }


    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> if (this.dragging) {
                this.dragging = false
                onStateScrollListener?.onScrollEnd()
            }
            MotionEvent.ACTION_MOVE -> if (!this.dragging) {
                this.dragging = true
                onStateScrollListener?.onScrollStart()
            }
        }
        // Returning false while locked tells the caller the event was not consumed.
        return this.scrollable && super.onTouchEvent(motionEvent)
    }

    /**
     * Same effect as assigning scrollable directly.
     */
    fun setScrollingEnabled(z: Boolean) {
        this.scrollable = z
    }
}
