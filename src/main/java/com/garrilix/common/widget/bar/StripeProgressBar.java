package com.garrilix.common.widget.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded horizontal progress bar (0..100) whose filled part is striped with slanted light bands.
 */
public class StripeProgressBar extends View {

    private static final int MAX = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stripePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path clip = new Path();
    private final Path stripe = new Path();
    private int progress;

    public StripeProgressBar(Context context) {
        this(context, null);
    }

    public StripeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#E6E6E6"));
        fillPaint.setColor(Color.parseColor("#2FBF71"));
        stripePaint.setColor(Color.parseColor("#5FD692"));
    }

    public int getProgress() {
        return progress;
    }

    /** Sets the progress, kept within 0..100. */
    public void setProgress(int progress) {
        // The value is clamped, so 150 shows as 100 and -5 as 0. The bar is redrawn only when the
        // stored value actually changes.
        int value = Math.max(0, Math.min(MAX, progress));
        if (value != this.progress) {
            this.progress = value;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default height is 12dp. resolveSize keeps an exact height and caps this one by an
        // at-most limit.
        int defaultHeight = Math.round(12 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        // When padding leaves no room, nothing is drawn, not even the track.
        if (right <= left || height <= 0) {
            return;
        }
        // Half the height as corner radius turns both ends into semicircles.
        float radius = height / 2;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);

        // For example, a 200px track at progress 30 fills 60px from left.
        float fillRight = left + (right - left) * progress / MAX;
        // At progress 0 only the track is shown.
        if (fillRight <= left) {
            return;
        }
        rect.set(left, top, fillRight, bottom);
        clip.reset();
        clip.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        // The clip keeps fill and stripes inside the rounded ends, and restore removes it. The
        // loop starts one height left of the bar so the first slanted band also covers the left
        // end.
        canvas.clipPath(clip);
        canvas.drawRect(rect, fillPaint);
        // Bands as wide as the bar is high, slanted by the bar's height, one band every two widths.
        for (float x = left - height; x < fillRight; x += height * 2) {
            stripe.reset();
            stripe.moveTo(x, bottom);
            stripe.lineTo(x + height, top);
            stripe.lineTo(x + height * 2, top);
            stripe.lineTo(x + height, bottom);
            stripe.close();
            canvas.drawPath(stripe, stripePaint);
        }
        canvas.restore();
    }
}
