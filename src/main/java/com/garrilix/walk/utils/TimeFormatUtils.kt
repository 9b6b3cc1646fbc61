package com.garrilix.walk.utils

/**
 * The walk pages' time texts, which count in milliseconds; the common
 * [com.garrilix.common.utils.TimeFormatUtils] counts in seconds.
 */
object TimeFormatUtils {

    /** Milliseconds as "mm:ss" (or "HH:mm:ss" from one hour up). */
    @JvmStatic
    fun formatTime(millis: Int): String = com.garrilix.common.utils.TimeFormatUtils.formatTime(millis / 1000L)

    @JvmStatic
    fun isToday(timeMillis: Long): Boolean = com.garrilix.common.utils.TimeFormatUtils.isToday(timeMillis)
}
