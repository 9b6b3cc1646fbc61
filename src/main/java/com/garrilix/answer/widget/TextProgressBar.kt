package com.garrilix.answer.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ProgressBar

/**
 * A horizontal progress bar that writes "progress/max" in its middle, e.g. "3/5" levels of a
 * withdraw rule.
 */
class TextProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics)
    }

    /**
     * Synchronized on the bar, so progress and max are read together while other synchronized
     * calls on it wait.
     */
    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Ascent is negative, so moving the middle down by half of (descent + ascent) centres the
        // glyphs on the bar's middle.
        val baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
        // Drawn after the bar so the text sits on top of it; progress 3 and max 5 give "3/5".
        canvas.drawText("$progress/$max", width / 2f, baseline, textPaint)
    }
}
