// Stand-in for GuideView's GuideBuilder (com.binioter.guideview, not served by the registry): collects the target, mask and component settings for a guide.
package com.binioter.guideview;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {

    /** Callbacks of a guide. */
    public interface OnVisibilityChangedListener {
        /** The guide has been added to the screen. */
        void onShown();

        /** The guide has been removed. */
        default void onDismiss() {
        }

        /** A tap on the dimmed area outside the target. */
        void onOutsideClick();

        /** A tap on the target (reported when the builder's setReportTargetTap(true) is set). */
        void onTargetClick();

        /** The same target tap with the target area and the event; called before onTargetClick(). */
        default void onTargetTouch(RectF targetArea, MotionEvent event) {
        }
    }

    View target;
    int alpha = 150;
    int corner;
    int padding;
    int paddingLeft;
    int paddingRight;
    int paddingTop;
    int paddingBottom;
    int exitAnimation;
    boolean autoDismiss = true;
    boolean outsideTouchable;
    boolean overlayTarget;
    boolean reportTargetTap;
    OnVisibilityChangedListener listener;
    final List<Component> components = new ArrayList<>();

    /** The view to highlight. */
    public GuideBuilder setTargetView(View view) {
        target = view;
        return this;
    }

    /** Mask alpha, 0..255. */
    public GuideBuilder setAlpha(int value) {
        alpha = Math.max(0, Math.min(255, value));
        return this;
    }

    /** Corner radius of the hole, px. */
    public GuideBuilder setHighTargetCorner(int px) {
        corner = px;
        return this;
    }

    /** Padding around the target on every side, px. */
    public GuideBuilder setHighTargetPadding(int px) {
        padding = px;
        return this;
    }

    /** Extra left padding, px. */
    public GuideBuilder setHighTargetPaddingLeft(int px) {
        paddingLeft = px;
        return this;
    }

    /** Extra right padding, px. */
    public GuideBuilder setHighTargetPaddingRight(int px) {
        paddingRight = px;
        return this;
    }

    /** Extra top padding, px. */
    public GuideBuilder setHighTargetPaddingTop(int px) {
        paddingTop = px;
        return this;
    }

    /** Extra bottom padding, px. */
    public GuideBuilder setHighTargetPaddingBottom(int px) {
        paddingBottom = px;
        return this;
    }

    /** Animation resource played when the guide goes away. */
    public GuideBuilder setExitAnimationId(int animRes) {
        exitAnimation = animRes;
        return this;
    }

    /** Whether a tap on the guide dismisses it (default true). */
    public GuideBuilder setAutoDismiss(boolean value) {
        autoDismiss = value;
        return this;
    }

    /** Whether touches on the dimmed area pass through to the views below. */
    public GuideBuilder setOutsideTouchable(boolean value) {
        outsideTouchable = value;
        return this;
    }

    /** Whether the mask also covers the target (no hole). */
    public GuideBuilder setOverlayTarget(boolean value) {
        overlayTarget = value;
        return this;
    }

    /** Whether a tap on the target is reported to the listener's onTargetTouch(..) and onTargetClick(). */
    public GuideBuilder setReportTargetTap(boolean value) {
        reportTargetTap = value;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener l) {
        listener = l;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    /** Builds the guide from the settings so far. */
    public Guide createGuide() {
        return new Guide(this);
    }
}
