// Stand-in for the ShapeView library's ShapeDrawableBuilder (com.hjq.shape, not served by the registry): keeps a solid colour and
// corner radius for one view and sets a rounded GradientDrawable of them as that view's background.
package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {

    private final View view;
    private int solidColor;
    private final float radius;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
        // No XML attributes are read: every shape view gets the same rounded corners, 8dp.
        this.radius = 8 * view.getResources().getDisplayMetrics().density;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    private GradientDrawable buildBackgroundDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(solidColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** Sets the shape built from the current values as the view's background. */
    public void intoBackground() {
        view.setBackground(buildBackgroundDrawable());
    }

    /** Applies changed values to the view; same as intoBackground. */
    public void commit() {
        intoBackground();
    }
}
