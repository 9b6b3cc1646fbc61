package com.garrilix.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.garrilix.common.R;

/**
 * A TextView whose text has an outline: the text is drawn once as a stroke of strokeColor and strokeWidth, then
 * filled with the text colour on top. Both can be set in XML (app:strokeColor,
 * app:strokeWidth, default 2dp); the colour also in code.
 */
public class StrokeTextView extends AppCompatTextView {

    private int strokeColor = Color.WHITE;
    private float strokeWidth;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 2dp in pixels, used when XML sets no strokeWidth; density 3 gives 6px.
        strokeWidth = 2 * getResources().getDisplayMetrics().density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
            strokeColor = a.getColor(R.styleable.StrokeTextView_strokeColor, strokeColor);
            strokeWidth = a.getDimension(R.styleable.StrokeTextView_strokeWidth, strokeWidth);
            // A TypedArray must be recycled once read.
            a.recycle();
        }
    }

    public void setStrokeColor(int color) {
        if (strokeColor != color) {
            strokeColor = color;
            // Redraws only when the colour actually changes.
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // There is no layout before the first measure; a zero or negative width draws no outline.
        if (layout != null && strokeWidth > 0) {
            TextPaint paint = getPaint();
            int color = paint.getColor();
            Paint.Style style = paint.getStyle();
            // The text paint is shared with super.onDraw, so its fill settings are saved here and
            // restored before the fill pass.
            float width = paint.getStrokeWidth();
            Paint.Join join = paint.getStrokeJoin();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            // Round joins keep the corners of thick strokes from spiking.
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(strokeColor);
            canvas.save();
            // The layout draws from its own origin, so the canvas is moved to where TextView puts
            // the text: compound padding on the left, extended padding plus gravity offset on top.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop() + verticalOffset(layout));
            layout.draw(canvas);
            canvas.restore();
            paint.setStyle(style);
            paint.setStrokeWidth(width);
            paint.setStrokeJoin(join);
            paint.setColor(color);
        }
        // The fill comes after the stroke and covers its inner half, so the visible outline is
        // about half of strokeWidth.
        super.onDraw(canvas);
    }

    /** Where TextView puts the text vertically inside its padding, for its gravity. */
    private int verticalOffset(Layout layout) {
        // Anything but TOP and BOTTOM, CENTER_VERTICAL included, is centred.
        int gravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        int box = getMeasuredHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom();
        int textHeight = layout.getHeight();
        if (gravity == Gravity.TOP || textHeight >= box) {
            return 0;
        }
        // Example: box 100 and text 40 give 30 when centred and 60 at the bottom; text as tall as
        // the box or taller gives 0.
        return gravity == Gravity.BOTTOM ? box - textHeight : (box - textHeight) / 2;
    }
}
