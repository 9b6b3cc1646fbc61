package com.garrilix.answer.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The bar of the idiom page's party time (派对时间): a rounded track filled by [progress] out of
 * [max], e.g. the seconds of party time left out of the seconds it started with.
 */
class AnswerPartProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFE0B2") }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF7043") }
    /**
     * Reused on every draw so onDraw allocates nothing; it holds the track first, then is cut to
     * the filled width.
     */
    private val rect = RectF()

    /** Values below 1 count as 1. */
    var max: Int = 100
        set(value) {
            // Keeps the division in onDraw from dividing by zero or flipping the sign of the fill.
            field = value.coerceAtLeast(1)
            invalidate()
        }

    /** Drawn clamped to 0..[max]; kept as set, so max and progress may be set in either order. */
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        // With no room inside the padding nothing is drawn, so the radius below is never zero or
        // negative.
        if (w <= 0f || h <= 0f) return
        val radius = h / 2
        rect.set(paddingLeft.toFloat(), paddingTop.toFloat(), paddingLeft + w, paddingTop + h)
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // Progress below 0 or above max is clamped first. For example, w 300, progress 45 and max
        // 60 fill 225 px.
        val filled = w * progress.coerceIn(0, max) / max
        if (filled > 0f) {
            // A sliver narrower than the bar's height is still drawn as a full round end.
            rect.right = paddingLeft + filled.coerceAtLeast(h.coerceAtMost(w))
            canvas.drawRoundRect(rect, radius, radius, progressPaint)
        }
    }
}
