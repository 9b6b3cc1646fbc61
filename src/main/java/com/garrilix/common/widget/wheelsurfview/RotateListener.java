package com.garrilix.common.widget.wheelsurfview;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * What a WheelSurfView tells while it spins.
 */
public interface RotateListener {

    /**
     * The wheel stopped on this prize.
     *
     * @param position the prize, 1-based as given to startRotate
     * @param des      the prize's label, or "" when the wheel has none
     */
    void rotateEnd(int position, String des);

    /** The animator moved the wheel; called on every frame of the spin. */
    void rotating(ValueAnimator animator);

    /** The centre "go" button was tapped while the wheel stood still; the owner starts the spin. */
    void rotateBefore(ImageView goImg);
}
