/*
 * Bottom sheet for picking a date. onCreate wires the cancel and confirm buttons, limits the
 * CustomDatePickerView to the given year range and preselects the constructor's date. Confirm
 * formats the picked date as a string, hands it to confirmCallback and then closes the sheet,
 * while cancel only closes it.
 */
package com.garrilix.lqcd.ui.dialog

import android.content.Context
import android.view.View
import androidx.annotation.NonNull
import com.hjq.shape.view.ShapeTextView
import com.garrilix.lqcd.R
import com.garrilix.lqcd.ui.customview.CustomDatePickerView
import com.lxj.xpopup.core.BottomPopupView
import unnamed.CalendarChangeCallback
import unnamed.CalendarRange
import unnamed.ThemeUtils

class SelectCalendarDialog(
    @NonNull context: Context,
    private val range: CalendarRange,
    private var selectedYear: Int,
    private var selectedMonth: Int,
    private var selectedDay: Int,
    private val confirmCallback: CalendarChangeCallback<in String, Unit>
) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_select_calendar

    fun setSelectedDate(selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
        // The safe call makes this do nothing when the picker is not found, for example before the
        // layout has been inflated.
        findViewById<CustomDatePickerView>(R.id.timeTpv)?.setSelectedDate(selectedYear, selectedMonth, selectedDay)
    }

    override fun onCreate() {
        super.onCreate()
        popupInfo.isDarkTheme = ThemeUtils.isDarkTheme(context)
        val timeTpv = findViewById<CustomDatePickerView>(R.id.timeTpv)

        findViewById<ShapeTextView>(R.id.tvCancel).setOnClickListener { onCancelClick(this, it) }
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener { onConfirmClick(timeTpv, this, it) }

        // The range runs from January 1 of startYear to December 31 of endYear, so whole years are
        // selectable.
        timeTpv.setRange(range.startYear, 1, 1, range.endYear, 12, 31)
        setSelectedDate(selectedYear, selectedMonth, selectedDay)
    }

    private fun onCancelClick(dialog: SelectCalendarDialog, view: View) {
        dialog.dismiss()
    }

    private fun onConfirmClick(timeTpv: CustomDatePickerView, dialog: SelectCalendarDialog, view: View) {
        val yearMonthDay = timeTpv.yearMonthDay
        // The parts are joined with hyphens and no padding is added here, so 2024, 3, 5 becomes
        // "2024-3-5".
        dialog.confirmCallback.invoke("${yearMonthDay[0]}-${yearMonthDay[1]}-${yearMonthDay[2]}")
        dialog.dismiss()
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }
}
