package com.garrilix.common.widget.wheelsurfview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.garrilix.common.R;

/**
 * A prize wheel under a pointer at the top. startRotate(position) spins it a few full turns and stops it with
 * that prize under the pointer, then calls RotateListener.rotateEnd.
 *
 * <p>Prizes are numbered from 1, clockwise, prize 1 under the pointer at rest. XML attributes (app:): typenum
 * (number of prizes, default 8), deses (string array of prize labels), mainImg (a picture of the whole wheel drawn
 * instead of the coloured sectors; prize 1 must be at its top, the rest clockwise), goImg (the centre button; without
 * it a plain red pointer is drawn).
 */
public class WheelSurfView extends ViewGroup {

    /**
     * FULL_TURNS is the number of whole extra turns before stopping. GO_SIZE is the share of the
     * side given to the go button and the drawn pointer.
     */
    private static final int FULL_TURNS = 4;
    private static final long DURATION = 5000;
    private static final float GO_SIZE = 0.3f;

    private final PanView panView;
    private final ImageView goView;
    private final boolean hasGoImage;
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path pointer = new Path();
    private final String[] deses;
    private RotateListener rotateListener;
    private ValueAnimator animator;

    public WheelSurfView(Context context) {
        this(context, null);
    }

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int count = 8;
        String[] labels = null;
        Drawable mainImg = null;
        Drawable goImg = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelSurfView);
            // The count is at least 1, so 360f / count and the modulo in startRotate never divide
            // by zero.
            count = Math.max(1, a.getInt(R.styleable.WheelSurfView_typenum, count));
            int labelsId = a.getResourceId(R.styleable.WheelSurfView_deses, 0);
            if (labelsId != 0) {
                labels = getResources().getStringArray(labelsId);
            }
            mainImg = a.getDrawable(R.styleable.WheelSurfView_mainImg);
            goImg = a.getDrawable(R.styleable.WheelSurfView_goImg);
            a.recycle();
        }
        // Without deses, rotateEnd reports "" for every prize.
        deses = labels != null ? labels : new String[0];
        panView = new PanView(context, count, deses, mainImg);
        addView(panView);
        goView = new ImageView(context);
        goView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        hasGoImage = goImg != null;
        if (hasGoImage) {
            goView.setImageDrawable(goImg);
        }
        goView.setOnClickListener(v -> {
            // Taps during a spin are ignored. The listener decides whether to call startRotate.
            if (rotateListener != null && !isRotating()) {
                rotateListener.rotateBefore(goView);
            }
        });
        addView(goView);
        pointerPaint.setColor(Color.parseColor("#E53935"));
        setWillNotDraw(false);
    }

    public void setRotateListener(RotateListener rotateListener) {
        this.rotateListener = rotateListener;
    }

    /**
     * Spins to prize position (1-based). A spin already running is stopped where it is and replaced.
     */
    public void startRotate(int position) {
        int count = panView.count;
        // This reduces any int to 0..count-1. With 8 prizes, position 9 gives index 0, and
        // position 0 gives index 7.
        int index = ((position - 1) % count + count) % count;
        float sweep = 360f / count;
        // Listeners go first because cancel ends the animator. Its end listener would otherwise
        // report the old prize and set its rotation.
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        float current = panView.getRotation();
        // This gives the start of the current turn, for example 720 for 725.
        float base = current - current % 360;
        // The prize's centre sits index * sweep clockwise from the top; turning the pan by minus that brings it up.
        float rest = (360 - index * sweep) % 360;
        // With 8 prizes and index 2, rest is 270. From rotation 30 the target is 0 + 1440 + 270 =
        // 1710. The wheel always turns forward by more than three full turns.
        float target = base + FULL_TURNS * 360 + rest;
        animator = ValueAnimator.ofFloat(current, target);
        animator.setDuration(DURATION);
        // A factor of 2 slows the end of the spin more than the default.
        animator.setInterpolator(new DecelerateInterpolator(2f));
        animator.addUpdateListener(animation -> {
            panView.setRotation((Float) animation.getAnimatedValue());
            if (rotateListener != null) {
                rotateListener.rotating(animation);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Dropping whole turns leaves the same look but keeps the rotation within 0..359
                // for the next spin.
                panView.setRotation(target % 360);
                if (rotateListener != null) {
                    // The position is passed back as given. The label comes from the reduced
                    // index.
                    rotateListener.rotateEnd(position, index < deses.length ? deses[index] : "");
                }
            }
        });
        animator.start();
    }

    private boolean isRotating() {
        return animator != null && animator.isRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A detached wheel stops without calling rotateEnd. Clearing animator makes isRotating
        // false again.
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no size limit, the wheel falls back to 300dp per side.
        int fallback = Math.round(300 * getResources().getDisplayMetrics().density);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? fallback : MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? fallback : MeasureSpec.getSize(heightMeasureSpec);
        // The wheel is a square of the smaller side. The pan fills it, and the go button takes
        // GO_SIZE of it.
        int side = Math.min(width, height);
        setMeasuredDimension(side, side);
        panView.measure(MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY));
        int go = Math.round(side * GO_SIZE);
        goView.measure(MeasureSpec.makeMeasureSpec(go, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(go, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int side = getMeasuredWidth();
        panView.layout(0, 0, side, side);
        int go = goView.getMeasuredWidth();
        // This centres the go button over the pan.
        int start = (side - go) / 2;
        goView.layout(start, start, start + go, start + go);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // A go image replaces the drawn pointer.
        if (hasGoImage) {
            return;
        }
        // The default pointer: a red hub in the centre with a tip pointing up at the top prize.
        float c = getWidth() / 2f;
        // For a side of 300, hub is 22.5 and the tip sits 49.5 above the centre, pointing at prize
        // 1 when at rest.
        float hub = getWidth() * GO_SIZE / 4;
        pointer.reset();
        pointer.moveTo(c, c - hub * 2.2f);
        pointer.lineTo(c - hub * 0.6f, c - hub * 0.6f);
        pointer.lineTo(c + hub * 0.6f, c - hub * 0.6f);
        pointer.close();
        canvas.drawPath(pointer, pointerPaint);
        canvas.drawCircle(c, c, hub, pointerPaint);
    }

    /** The turning part: the wheel picture, or coloured sectors with their labels. */
    private static final class PanView extends View {

        private final int count;
        private final String[] labels;
        private final Drawable picture;
        private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        private final int[] colors = {Color.parseColor("#FFD25C"), Color.parseColor("#FFF3D1")};

        PanView(Context context, int count, String[] labels, Drawable picture) {
            super(context);
            this.count = count;
            this.labels = labels;
            this.picture = picture;
            textPaint.setColor(Color.parseColor("#8A3B00"));
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The picture is stretched to a square of the smaller side.
            int side = Math.min(getWidth(), getHeight());
            if (side <= 0) {
                return;
            }
            if (picture != null) {
                picture.setBounds(0, 0, side, side);
                picture.draw(canvas);
                return;
            }
            float c = side / 2f;
            float sweep = 360f / count;
            oval.set(0, 0, side, side);
            textPaint.setTextSize(side / 18f);
            for (int i = 0; i < count; i++) {
                // Canvas angles start at 3 o'clock; prize i is centred i sweeps clockwise from 12 o'clock.
                float start = -90 - sweep / 2 + i * sweep;
                sectorPaint.setColor(colors[i % 2]);
                canvas.drawArc(oval, start, sweep, true, sectorPaint);
                // Labels beyond count are not drawn. Sectors without a label stay blank.
                if (i < labels.length) {
                    canvas.save();
                    // The canvas is turned so text drawn at the top lands on the centre line of
                    // sector i, at a fifth of the side from the edge.
                    canvas.rotate(i * sweep, c, c);
                    canvas.drawText(labels[i], c, side * 0.2f, textPaint);
                    canvas.restore();
                }
            }
        }
    }
}
