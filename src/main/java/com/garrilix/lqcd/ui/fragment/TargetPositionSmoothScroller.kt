package com.garrilix.lqcd.ui.fragment

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class TargetPositionSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference() = SNAP_TO_START

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        val defaultSpeed = super.calculateSpeedPerPixel(displayMetrics)
        // Milliseconds per pixel are 0.5 divided by speedFactor; e.g. a factor of 5 gives 0.1.
        // With the default of 0 the parent's speed per pixel is used.
        return if (speedFactor == 0) defaultSpeed else 0.5f / speedFactor
    }

    var speedFactor = 0
}
