/*
 * Draws the covered text over a filled rounded rectangle of fixed width. getSize reserves
 * textWidth plus padding on each side without measuring the text. draw inset the rectangle by
 * padding horizontally and by dp(1) vertically, paints the text on top, and restores the paint
 * color.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt

/**
 * 圆角背景矩形标签
 */
class RoundedTagSpan (

    @ColorInt
    private val backgroundColor: Int = Color.parseColor("#FC603F"),
    private val cornerRadius: Float = dp(2),
    @ColorInt
    private val textColor: Int = Color.WHITE,
    private val textWidth: Float = dp(12),
    private val padding: Float = dp(2)
) : ReplacementSpan() {



    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val textColor0 = paint.color
        // The paint is shared with the rest of the text. Its color is saved above and restored at
        // the end so later characters keep their own color.
        paint.color = backgroundColor
        //背景矩形圆角
        val rectF = RectF(
            x + padding,
            top.toFloat() + dp(1),
            x + textWidth + padding,
            bottom.toFloat() - dp(1)
        )

        var radius = cornerRadius
        canvas.drawRoundRect(rectF, radius, radius, paint)

        //覆盖上文本
        paint.color = textColor
        // The text starts 0.38 × textWidth from x, not from the rectangle's left edge at x +
        // padding. With textWidth 36 px that offset is 13.68 px.
        canvas.drawText(
            text.toString(),
            start,
            end,
            x + textWidth  * 0.38f,
            y.toFloat(),
            paint
        )
        paint.color = textColor0
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fontMetrics: Paint.FontMetricsInt?
    ): Int {
        // The width is truncated: textWidth 36 and padding 6 give 48, whatever text is covered.
        return (textWidth + padding * 2).toInt()
    }


}
