package com.garrilix.lqcd.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.util.Calendar

/**
 * Year / month / day wheels. Months and days are 1-based; the day wheel follows the length of the
 * chosen month, and every wheel stays inside the range given by setRange.
 */
class CustomDatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val yearPicker = NumberPicker(context)
    private val monthPicker = NumberPicker(context)
    private val dayPicker = NumberPicker(context)

    /**
     * Inclusive bounds as [year, month, day], with month and day 1-based like the wheels.
     */
    private var start = intArrayOf(1900, 1, 1)
    private var end = intArrayOf(2100, 12, 31)

    /** The chosen date as [year, month, day]. */
    val yearMonthDay: IntArray
        get() = intArrayOf(yearPicker.value, monthPicker.value, dayPicker.value)

    init {
        orientation = HORIZONTAL
        listOf(yearPicker, monthPicker, dayPicker).forEach {
            it.wrapSelectorWheel = false
            it.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            addView(it, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        yearPicker.setOnValueChangedListener { _, _, _ -> updateWheels() }
        // Day changes need no listener; only year and month move the other wheels' bounds.
        monthPicker.setOnValueChangedListener { _, _, _ -> updateWheels() }
        val today = Calendar.getInstance()
        setSelectedDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH))
    }

    fun setRange(startYear: Int, startMonth: Int, startDay: Int, endYear: Int, endMonth: Int, endDay: Int) {
        start = intArrayOf(startYear, startMonth, startDay)
        end = intArrayOf(endYear, endMonth, endDay)
        // Reapplies the shown date so it is pulled inside the new range.
        val (y, m, d) = yearMonthDay.toList()
        setSelectedDate(y, m, d)
    }

    /** A date outside the range is moved to its nearest end. */
    fun setSelectedDate(year: Int, month: Int, day: Int) {
        yearPicker.minValue = start[0]
        yearPicker.maxValue = end[0]
        // The year is set first because the month and day bounds depend on it.
        yearPicker.value = year.coerceIn(start[0], end[0])
        updateWheels(month, day)
    }

    private fun updateWheels(month: Int = monthPicker.value, day: Int = dayPicker.value) {
        val year = yearPicker.value
        val minMonth = if (year == start[0]) start[1] else 1
        val maxMonth = if (year == end[0]) end[1] else 12
        monthPicker.minValue = minMonth
        monthPicker.maxValue = maxMonth
        // The month is clamped before the day bounds, which read the clamped month.
        monthPicker.value = month.coerceIn(minMonth, maxMonth)

        val calendar = Calendar.getInstance()
        // Clearing drops the time and other fields, so only year and month decide the day count.
        calendar.clear()
        // Calendar months are 0-based, hence the minus one.
        calendar.set(year, monthPicker.value - 1, 1)
        val monthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val minDay = if (year == start[0] && monthPicker.value == start[1]) start[2] else 1
        // minOf cuts an end day past the month. For example, end day 31 in a 30-day month gives
        // 30.
        val maxDay = if (year == end[0] && monthPicker.value == end[1]) minOf(end[2], monthDays) else monthDays
        dayPicker.minValue = minDay
        dayPicker.maxValue = maxDay
        dayPicker.value = day.coerceIn(minDay, maxDay)
    }
}
