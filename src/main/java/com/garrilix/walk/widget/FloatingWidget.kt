package com.garrilix.walk.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * A floating icon on the home page (red packet, 1000-yuan pass): hidden until [start], then shown
 * with a gentle up-and-down float; [stop] hides it again using the display mode set by
 * [setDisplayMode] (a View visibility, GONE by default).
 */
class FloatingWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var host: Activity? = null
    /**
     * This is only ever GONE or INVISIBLE, so stop() never leaves the icon visible.
     */
    private var hiddenMode = View.GONE
    private var floatAnim: ObjectAnimator? = null

    /** Resets the icon before new content is loaded into it. */
    fun init() {
        // Cancelling leaves the icon wherever the float stopped, so the offset goes back to its
        // rest position.
        floatAnim?.cancel()
        translationY = 0f
    }

    /** The activity the icon floats over; nothing is shown over a finishing one. */
    fun attach(activity: Activity) {
        host = activity
    }

    fun setDisplayMode(mode: Int) {
        hiddenMode = if (mode == View.INVISIBLE) View.INVISIBLE else View.GONE
    }

    fun start() {
        val activity = host
        // With no activity attached the icon is still shown; only a finishing or destroyed host
        // blocks it.
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) return
        visibility = View.VISIBLE
        // One animator is reused, so repeated start() calls restart the float rather than stacking
        // a second one.
        if (floatAnim == null) {
            // The icon rises 12 px and comes back over 1.6 s, repeating until cancelled.
            floatAnim = ObjectAnimator.ofFloat(this, "translationY", 0f, -12f, 0f).apply {
                duration = 1600
                repeatCount = ValueAnimator.INFINITE
            }
        }
        floatAnim?.start()
    }

    fun stop() {
        floatAnim?.cancel()
        translationY = 0f
        visibility = hiddenMode
    }

    override fun onDetachedFromWindow() {
        // An infinite animator would go on running and holding this view after it leaves the
        // window.
        floatAnim?.cancel()
        super.onDetachedFromWindow()
    }
}
