/*
 * Draws a battery-style bar: a rounded background, then a fill whose size is progress divided by
 * max, growing from the left when horizontal or from the bottom when vertical. Colours, direction
 * and corner radius come from XML attributes. setGradientColors switches the fill to a
 * LinearGradient that is rebuilt only when the colours change. startAnimation drives setProgress
 * from a ValueAnimator that repeats forever; it is cancelled on detach and restarted on attach
 * while still flagged as animating. The size comes straight from the measure spec, and the rounded
 * clip path is built in onSizeChanged.
 */
package com.garrilix.walk.home.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.garrilix.walk.R;

public class BatteryProgressView extends View {

    private float progress; // 当前进度
    /**
     * setProgress caps progress at this value.
     */
    private float max = 100; // 最大进度

    private int progressColor; // 进度颜色
    private int backgroundColor; // 背景颜色
    /**
     * 0 fills from the left; any other value fills from the bottom.
     */
    private int orientation; // 进度条方向
    /**
     * When above zero, the canvas is clipped to a rounded path, and both rectangles use this
     * corner radius.
     */
    private float roundRadius;

    private Paint paint; // 画笔
    private RectF rectF;
    private Path clipPath;

    private int viewWidth;
    private int viewHeight;

    private boolean useGradient;  // 是否使用渐变色
    private int startColor;
    private int endColor;

    private boolean animating; // 是否启用动画
    private ValueAnimator animator; // 进度动画

    /**
     * 上次的颜色
     */
    private int lastStartColor;
    /**
     * Both start at 0, so the first gradient draw builds a gradient unless both colours are 0.
     */
    private int lastEndColor;
    private LinearGradient gradient = null;
    /**
     * Created once, with its pivot taken from the size at that moment.
     */
    private Matrix gradientMatrix = null;


    public BatteryProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化配置
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BatteryProgressView);
        progressColor = array.getColor(R.styleable.BatteryProgressView_bpvProgressColor, 0xFF00FF00);
        backgroundColor = array.getColor(R.styleable.BatteryProgressView_bpvBackgroundColor, Color.TRANSPARENT);
        orientation = array.getInt(R.styleable.BatteryProgressView_bpvOrientation, 0);
        roundRadius = array.getDimension(R.styleable.BatteryProgressView_bpvRoundRadius, 0);
        array.recycle();

        // 初始化画笔
        initPaints();
    }

    private void initAnimator() {
        // Sweeps 1 to 100 linearly over 3000 ms and repeats, so with max 100 the bar is about half
        // full at 1.5 s (1 + 99 × 0.5 = 50.5).
        animator = ValueAnimator.ofFloat(1, 100);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> updateProgressFromAnimator(animation));
    }

    private void updateProgressFromAnimator(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        // Updates that arrive after stopAnimation are ignored because the flag is checked here.
        if (animating) {
            setProgress(value);
        }
    }

    private void initPaints() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectF = new RectF();
        clipPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (roundRadius > 0) {
            // clipPath is only filled in onSizeChanged, so before the first size change nothing is
            // clipped away.
            canvas.clipPath(clipPath);
        }
        // 绘制背景
        try {
            rectF.set(0, 0, viewWidth, viewHeight);
            paint.setShader(null);
            paint.setColor(backgroundColor);
            canvas.drawRoundRect(rectF, roundRadius, roundRadius, paint);

            // 绘制进度
            float percent = progress / max;
            if (orientation == 0) { // 水平方向
                rectF.set(0, 0, viewWidth * percent, viewHeight);
            } else { // 垂直方向
                rectF.set(0, viewHeight - viewHeight * percent, viewWidth, viewHeight);
            }


            // Zero progress paints the fill transparent, so only the background shows.
            if (percent != 0) {
                if (useGradient) {
                    if (startColor != lastStartColor || endColor != lastEndColor) {
                        lastStartColor = startColor;
                        lastEndColor = endColor;

                        // The gradient spans the first two thirds of the height (integer division,
                        // e.g. height 100 gives 66) and is mirrored past that.
                        gradient = new LinearGradient(0, 0, 0, 2 * viewHeight / 3, startColor,
                                endColor, Shader.TileMode.MIRROR);

                        if (null == gradientMatrix) {
                            gradientMatrix = new Matrix();
                            if (orientation == 0) {
                                // Horizontal bars turn the gradient 180° about the centre and
                                // vertical bars 90°; the pivot uses integer halves of the size.
                                gradientMatrix.setRotate(180, viewWidth / 2, viewHeight
                                        / 2);
                            } else {
                                gradientMatrix.setRotate(90, viewWidth / 2, viewHeight / 2);
                            }
                        }
                        gradient.setLocalMatrix(gradientMatrix);
                    }
                    paint.setColor(progressColor);
                    paint.setShader(gradient);
                } else {
                    paint.setShader(null);
                    paint.setColor(progressColor);
                }
            } else {
                paint.setShader(null);
                paint.setColor(Color.TRANSPARENT);
            }
            canvas.drawRoundRect(rectF, roundRadius, roundRadius, paint);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // AT_MOST takes the whole available size, like EXACTLY; UNSPECIFIED gives 0, which leaves
        // nothing to draw.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            viewWidth = widthSize;
        } else {
            viewWidth = 0;
        }

        if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
            viewHeight = heightSize;
        } else {
            viewHeight = 0;
        }

        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Uses the size stored in onMeasure rather than w and h.
        rectF.set(0, 0, viewWidth, viewHeight);
        clipPath.addRoundRect(rectF, roundRadius, roundRadius, Path.Direction.CW);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only if the animation was left on, e.g. after a detach cancelled it.
        if (animating && animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling leaves animating true, so reattaching restarts the sweep.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 设置最大值
     */
    public synchronized void setMax(float max) {
        if (max < 0) {
            throw new IllegalArgumentException("value can not be negative");
        }
        this.max = max;
    }

    /**
     * 设置当前进度值
     *
     * @param progress 当前进度值
     */
    public synchronized void setProgress(float progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("value can not be negative");
        }
        // Capped at max, e.g. 130 becomes 100; postInvalidate lets this be called off the UI
        // thread, as the animator and callers may do.
        this.progress = Math.min(progress, max);
        postInvalidate();
    }

    /**
     * 设置进度颜色
     *
     * @param progressColor 进度颜色
     */
    public void setProgressColor(int progressColor) {
        // No redraw here; the colour shows at the next invalidation.
        this.progressColor = progressColor;
    }

    /**
     * 设置渐变色
     */
    public void setGradientColors(int startColor, int endColor) {
        // Nothing in this class sets useGradient back to false, so the bar keeps using a gradient
        // from here on.
        this.useGradient = true;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    /**
     * 开始动画
     */
    public void startAnimation() {
        // Guarding on the flag means a running sweep is not restarted from 1.
        if (animating) {
            return;
        }
        // A fresh animator is built for each start.
        initAnimator();

        animating = true;
        animator.start();
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        // Progress stays at the last animated value.
        animating = false;
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Stops the sweep, then fills the bar (to max if max is below 100).
     */
    public void resetProgress() {
        stopAnimation();
        setProgress(100);
    }
}
