package com.garrilix.common.utils

import android.content.Context
import android.content.res.Resources

object ScreenUtils {
    /** Width of the screen in pixels; without a context, the system's display. */
    @JvmStatic
    fun getScreenWidth(context: Context?): Int =
        (context?.resources ?: Resources.getSystem()).displayMetrics.widthPixels
}
