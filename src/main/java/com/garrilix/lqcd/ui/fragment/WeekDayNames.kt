package com.garrilix.lqcd.ui.fragment

/**
 * The short weekday names of the calendar screens, indexed from 0 for Sunday to 6 for Saturday
 * (Calendar.DAY_OF_WEEK - 1).
 */
object WeekDayNames {
    /**
     * A new array on each call, so a caller may change its copy. Calendar.MONDAY (2) maps to index
     * 1.
     */
    fun names(): Array<String> = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
}
