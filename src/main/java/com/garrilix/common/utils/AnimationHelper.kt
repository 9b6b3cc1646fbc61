package com.garrilix.common.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

object AnimationHelper {

    private const val FLY_DURATION = 600L
    private const val FLY_STAGGER = 100L

    /**
     * Flies copies of the source image into the target: each copy is added to the container over
     * the source, moves to the target's centre while shrinking and fading, and is removed at the
     * end. The copies leave one after another.
     *
     * @param container a layer over both views, e.g. a FrameLayout covering the page
     * @param count how many copies fly
     */
    fun playFlyAnim(source: ImageView, target: View, activity: Activity?, container: ViewGroup, count: Int) {
        // A missing drawable leaves nothing to copy, and a finishing activity gets no new views.
        if (activity == null || activity.isFinishing || source.drawable == null) return
        // Positions are read in window coordinates and made relative to the container, because the
        // copies are its children.
        val containerPos = IntArray(2).also { container.getLocationInWindow(it) }
        val sourcePos = IntArray(2).also { source.getLocationInWindow(it) }
        val targetPos = IntArray(2).also { target.getLocationInWindow(it) }
        val startX = (sourcePos[0] - containerPos[0]).toFloat()
        val startY = (sourcePos[1] - containerPos[1]).toFloat()
        // This centres the copy over the target. For example, a target 100 px wide with a source
        // 40 px wide adds (100 - 40) / 2 = 30 px.
        val endX = targetPos[0] - containerPos[0] + (target.width - source.width) / 2f
        val endY = targetPos[1] - containerPos[1] + (target.height - source.height) / 2f
        for (i in 0 until count) {
            val copy = ImageView(activity).apply {
                // newDrawable gives each copy its own drawable instance. Without a constantState,
                // the copies share the source's drawable.
                setImageDrawable(source.drawable.constantState?.newDrawable() ?: source.drawable)
                scaleType = source.scaleType
                // The copy has the source's size, so the start lines up with the source and the
                // centring above holds.
                layoutParams = ViewGroup.LayoutParams(source.width, source.height)
                translationX = startX
                translationY = startY
            }
            container.addView(copy)
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(copy, View.TRANSLATION_X, startX, endX),
                    ObjectAnimator.ofFloat(copy, View.TRANSLATION_Y, startY, endY),
                    ObjectAnimator.ofFloat(copy, View.SCALE_X, 1f, 0.3f),
                    ObjectAnimator.ofFloat(copy, View.SCALE_Y, 1f, 0.3f),
                    ObjectAnimator.ofFloat(copy, View.ALPHA, 1f, 0.5f)
                )
                duration = FLY_DURATION
                // Copy i waits i × 100 ms before starting. With 3 copies, the last one starts at
                // 200 ms and lands at 800 ms.
                startDelay = i * FLY_STAGGER
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // onAnimationEnd also runs after a cancel, so a copy is removed either
                        // way.
                        container.removeView(copy)
                    }
                })
                start()
            }
        }
    }
}
