// Stand-in for YPWaveView (com.yangp.ypwaveview, not served by the registry): a round gauge filled with two sine waves
// up to progress/100 of its height; start() makes the waves move, stop() freezes them.
package com.yangp.ypwaveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class YPWaveView extends View {

    private static final int MAX = 100;

    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint behindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final Path wave = new Path();

    private int progress;
    private int animationSpeed = 50;
    private boolean running;
    private long startedAt;
    private float phase;  // wave shift in wavelengths

    public YPWaveView(Context context) {
        this(context, null);
    }

    public YPWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frontPaint.setColor(Color.parseColor("#08FCC3"));
        behindPaint.setColor(Color.parseColor("#5DFFDA"));
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    /** Speed of the moving waves: the waves shift speed/50 wavelengths per second. */
    public void setAnimationSpeed(int speed) {
        if (running) {
            phase = currentPhase();
            startedAt = SystemClock.uptimeMillis();
        }
        animationSpeed = Math.max(0, speed);
    }

    public void setFrontWaveColor(int color) {
        frontPaint.setColor(color);
        invalidate();
    }

    public void setBehindWaveColor(int color) {
        behindPaint.setColor(color);
        invalidate();
    }

    public void start() {
        if (!running) {
            running = true;
            startedAt = SystemClock.uptimeMillis();
            postInvalidateOnAnimation();
        }
    }

    public void stop() {
        if (running) {
            phase = currentPhase();
            running = false;
            invalidate();
        }
    }

    private float currentPhase() {
        if (!running) {
            return phase;
        }
        return phase + (SystemClock.uptimeMillis() - startedAt) / 1000f * animationSpeed / 50f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float size = Math.min(w, h);
        float left = getPaddingLeft() + (w - size) / 2f;
        float top = getPaddingTop() + (h - size) / 2f;

        canvas.save();
        clip.reset();
        clip.addCircle(left + size / 2f, top + size / 2f, size / 2f, Path.Direction.CW);
        canvas.clipPath(clip);

        float level = top + size * (1f - progress / (float) MAX);
        float amplitude = progress == 0 || progress == MAX ? 0 : size * 0.04f;
        float p = currentPhase();
        drawWave(canvas, behindPaint, left, size, level, amplitude, p + 0.25f);
        drawWave(canvas, frontPaint, left, size, level, amplitude, p);
        canvas.restore();

        if (running) {
            postInvalidateOnAnimation();
        }
    }

    private void drawWave(Canvas canvas, Paint paint, float left, float size, float level, float amplitude, float phase) {
        float bottom = level + size + amplitude;
        wave.reset();
        wave.moveTo(left, bottom);
        int steps = 48;
        for (int i = 0; i <= steps; i++) {
            float x = left + size * i / steps;
            // One wavelength spans the gauge's width.
            double angle = 2 * Math.PI * (i / (double) steps - phase);
            wave.lineTo(x, level + amplitude * (float) Math.sin(angle));
        }
        wave.lineTo(left + size, bottom);
        wave.close();
        canvas.drawPath(wave, paint);
    }
}
