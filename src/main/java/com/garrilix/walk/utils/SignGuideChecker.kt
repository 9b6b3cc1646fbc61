package com.garrilix.walk.utils

import android.app.Activity
import unnamed.SpCache

/**
 * Whether the sign-in gold guide may show: once a day, and only while the activity lives.
 */
object SignGuideChecker {

    private const val KEY = "KEY_SIGN_GUIDE_TIME"

    @JvmStatic
    fun canShow(activity: Activity): Boolean {
        if (activity.isFinishing || activity.isDestroyed) return false
        val last = SpCache.getLong(KEY, 0L)
        if (last > 0 && TimeFormatUtils.isToday(last)) return false
        SpCache.putLong(KEY, System.currentTimeMillis())
        return true
    }
}
