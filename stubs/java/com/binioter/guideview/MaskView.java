// Stand-in part of GuideView (com.binioter.guideview, not served by the registry): the dimmed full-screen layer with a hole around the target and the components laid next to it.
package com.binioter.guideview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

final class MaskView extends ViewGroup {

    private static final int ANCHOR_LEFT = 1;
    private static final int ANCHOR_TOP = 2;
    private static final int ANCHOR_RIGHT = 3;
    private static final int ANCHOR_BOTTOM = 4;
    private static final int FIT_END = 32;
    private static final int FIT_CENTER = 48;

    private final Guide guide;
    private final GuideBuilder config;
    private final List<Component> components = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF hole = new RectF();
    private final int[] targetPos = new int[2];
    private final int[] selfPos = new int[2];
    private boolean downOnTarget;

    private final ViewTreeObserver.OnGlobalLayoutListener followTarget = () -> {
        float l = hole.left, t = hole.top, r = hole.right, b = hole.bottom;
        updateHole();
        if (l != hole.left || t != hole.top || r != hole.right || b != hole.bottom) {
            requestLayout();
            invalidate();
        }
    };

    MaskView(Context context, Guide guide, GuideBuilder config) {
        super(context);
        this.guide = guide;
        this.config = config;
        setWillNotDraw(false);
        paint.setColor(Color.argb(config.alpha, 0, 0, 0));
        paint.setStyle(Paint.Style.FILL);
    }

    void addComponent(Component component, View view) {
        if (view == null) {
            return;
        }
        components.add(component);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Target bounds in this view's coordinates, grown by the builder's paddings. */
    private void updateHole() {
        View target = config.target;
        target.getLocationInWindow(targetPos);
        getLocationInWindow(selfPos);
        float left = targetPos[0] - selfPos[0];
        float top = targetPos[1] - selfPos[1];
        hole.set(left - config.padding - config.paddingLeft,
                top - config.padding - config.paddingTop,
                left + target.getWidth() + config.padding + config.paddingRight,
                top + target.getHeight() + config.padding + config.paddingBottom);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(followTarget);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(followTarget);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        updateHole();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Component component = components.get(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            float x;
            float y;
            int anchor = component.getAnchor();
            if (anchor == ANCHOR_LEFT || anchor == ANCHOR_RIGHT) {
                x = anchor == ANCHOR_LEFT ? hole.left - w : hole.right;
                y = align(component.getFitPosition(), hole.top, hole.bottom, h);
            } else {
                x = align(component.getFitPosition(), hole.left, hole.right, w);
                if (anchor == ANCHOR_TOP) {
                    y = hole.top - h;
                } else if (anchor == ANCHOR_BOTTOM) {
                    y = hole.bottom;
                } else {
                    y = hole.centerY() - h / 2f;
                }
            }
            int left = Math.round(x + component.getXOffset() * density);
            int top = Math.round(y + component.getYOffset() * density);
            child.layout(left, top, left + w, top + h);
        }
    }

    /** Start, end or centre of a span of size, inside [from, to]. */
    private static float align(int fit, float from, float to, int size) {
        if (fit == FIT_END) {
            return to - size;
        }
        if (fit == FIT_CENTER) {
            return (from + to - size) / 2f;
        }
        return from;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        updateHole();
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (!config.overlayTarget) {
            path.addRoundRect(hole, config.corner, config.corner, Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downOnTarget = !config.overlayTarget && hole.contains(event.getX(), event.getY());
                // Outside the hole the touch goes on to the views below when the builder says so.
                return downOnTarget || !config.outsideTouchable;
            case MotionEvent.ACTION_UP:
                guide.onTap(downOnTarget, hole, event);
                return true;
            default:
                return true;
        }
    }
}
