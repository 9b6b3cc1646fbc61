package com.garrilix.common.utils

import java.util.Calendar
import java.util.Locale
import unnamed.isSameDay

object TimeFormatUtils {

    /** Seconds as "mm:ss", or "HH:mm:ss" from one hour up; null or negative counts as 0. */
    @JvmStatic
    fun formatTime(seconds: Long?): String {
        val s = (seconds ?: 0L).coerceAtLeast(0L)
        val h = s / 3600
        // Example: 3725 gives "01:02:05" and 59 gives "00:59". The fixed locale keeps ASCII digits
        // whatever the device language.
        return if (h > 0) String.format(Locale.CHINA, "%02d:%02d:%02d", h, s % 3600 / 60, s % 60)
        else formatShort(s)
    }

    @JvmStatic
    fun formatTime(seconds: Int): String = formatTime(seconds.toLong())

    /** Seconds as "mm:ss" only; minutes go past 59 instead of adding an hour part. */
    @JvmStatic
    fun formatShort(seconds: Long): String {
        val s = seconds.coerceAtLeast(0L)
        // Example: 3725 gives "62:05" here.
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60)
    }

    /** Whether a millisecond timestamp falls on today's date in the default time zone. */
    @JvmStatic
    fun isToday(timeMillis: Long): Boolean =
        Calendar.getInstance().isSameDay(Calendar.getInstance().apply { timeInMillis = timeMillis })
}
