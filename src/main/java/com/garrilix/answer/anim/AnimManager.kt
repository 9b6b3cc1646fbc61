package com.garrilix.answer.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * Flies a small picture from one view to another over the activity's content (a red packet to the
 * balance, energy to the lives, the start button to the answer entry) and reports its start and
 * end. Built once with [Builder] and played again with [startAnim].
 */
class AnimManager private constructor(private val builder: Builder) {

    enum class AnimModule(val sizeDp: Int) { SMALL(28) }

    interface AnimListener {
        fun onAnimEnd(manager: AnimManager)
        fun onAnimStart(manager: AnimManager)
    }

    /**
     * Each running flight as its view and animator. The entry is removed before a flight's end is
     * handled, so a flight is ended at most once.
     */
    private val flying = mutableListOf<Pair<View, Animator>>()

    fun startAnim() {
        val activity = builder.activity ?: return
        val start = builder.startView ?: return
        val end = builder.endView ?: return
        // A finishing activity gets no new view added to its content.
        if (activity.isFinishing) return
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        // Example: 28 dp at density 3.0 gives 84 px.
        val size = (builder.module.sizeDp * activity.resources.displayMetrics.density).toInt()
        val image = ImageView(activity).apply {
            setImageDrawable(GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(colorOf(builder.imageUrl))
            })
        }
        // Translation is measured inside root, so the image goes there and not into the start or
        // end view's parent.
        root.addView(image, FrameLayout.LayoutParams(size, size))
        // Window positions minus root's own position give offsets within root.
        val rootPos = IntArray(2).also { root.getLocationInWindow(it) }
        val from = center(start, rootPos)
        val to = center(end, rootPos)
        // Shifting by half the size puts the image's centre on the start centre. Example: centre
        // (200, 300) at 84 px gives (158, 258).
        image.translationX = from.first - size / 2f
        image.translationY = from.second - size / 2f
        val set = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(image, View.TRANSLATION_X, to.first - size / 2f),
                ObjectAnimator.ofFloat(image, View.TRANSLATION_Y, to.second - size / 2f)
            )
            duration = builder.duration
        }
        val entry = image to (set as Animator)
        flying.add(entry)
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                builder.listener?.onAnimStart(this@AnimManager)
            }

            override fun onAnimationEnd(animation: Animator) {
                // stopAnim clears the list before it cancels, and a cancelled set still calls
                // onAnimationEnd. A false here stops a second removal and any end report.
                if (flying.remove(entry)) {
                    root.removeView(image)
                    builder.listener?.onAnimEnd(this@AnimManager)
                }
            }
        })
        set.start()
    }

    /** Ends every flight still going without reporting its end. */
    fun stopAnim() {
        // The list is copied and cleared first, so the end callbacks that cancel triggers find
        // nothing to remove.
        val list = flying.toList()
        flying.clear()
        list.forEach { (view, animator) ->
            animator.cancel()
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }

    /**
     * Centre of view in root coordinates. Example: at window (100, 400) with root at (0, 72) and
     * size 80×40, it gives (140, 348).
     */
    private fun center(view: View, rootPos: IntArray): Pair<Float, Float> {
        val pos = IntArray(2).also { view.getLocationInWindow(it) }
        return Pair(
            pos[0] - rootPos[0] + view.width / 2f,
            pos[1] - rootPos[1] + view.height / 2f
        )
    }

    /**
     * Null and any other text fall to the last colour.
     */
    private fun colorOf(image: String?): Int = when (image) {
        "red" -> Color.parseColor("#F0393A")
        "" -> Color.parseColor("#29B6F6")
        else -> Color.parseColor("#FFB300")
    }

    class Builder {
        internal var activity: Activity? = null
        internal var module: AnimModule = AnimModule.SMALL
        internal var startView: View? = null
        internal var endView: View? = null
        internal var listener: AnimListener? = null
        internal var imageUrl: String? = null
        /**
         * In milliseconds; both axes share it.
         */
        internal var duration: Long = 800L

        fun setActivity(activity: Activity) = apply { this.activity = activity }
        fun setAnimModule(module: AnimModule) = apply { this.module = module }
        fun setStartView(view: View) = apply { startView = view }
        fun setEndView(view: View) = apply { endView = view }
        fun setAnimListener(listener: AnimListener) = apply { this.listener = listener }
        fun setImageUrl(url: String) = apply { imageUrl = url }
        fun setDuration(duration: Long) = apply { this.duration = duration }
        fun build(): AnimManager = AnimManager(this)
    }
}
