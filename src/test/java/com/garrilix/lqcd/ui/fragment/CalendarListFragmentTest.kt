package com.garrilix.lqcd.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.lqcd.R
import com.garrilix.lqcd.ServerRule
import com.garrilix.lqcd.awaitMain
import com.garrilix.lqcd.passTheGuardsTimes
import com.garrilix.common.event.DateSelectEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.CalendarUtils
import java.util.Calendar

/** The date rules of one month page: which days it holds, where they sit, which one is selected. */
@RunWith(RobolectricTestRunner::class)
class CalendarListFragmentTest {
    @get:Rule
    val server = ServerRule()

    /**
     * clear() drops the current time of day so equal numbers give equal instants. Months here
     * count from 1 and Calendar's from 0, so date(2024, 2, 10) is February 10.
     */
    private fun date(year: Int, month: Int, day: Int) = Calendar.getInstance().apply { clear(); set(year, month - 1, day) }

    /** The page for "year-month" with the arguments the calendar pager gives it, loaded from the server. */
    private fun page(month: String): CalendarListFragment {
        val page = CalendarListFragment().apply {
            // The month comes as "year-month" without a leading zero, e.g. "2024-2".
            arguments = Bundle().apply { putString("CALENDAR_DATE", month); putInt("CALENDAR_INDEX", 0) }
        }
        Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, BaseReplaceFragmentActivity.createIntent(page, null)).setup()
        // The grid is filled from the server, so an empty adapter means the page is not ready yet.
        awaitMain { page.mDatabind.recyclerView.adapter!!.itemCount > 0 }
        return page
    }

    private fun cell(page: CalendarListFragment, position: Int): View {
        val grid = page.mDatabind.recyclerView
        @Suppress("UNCHECKED_CAST")
        val adapter = grid.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A holder made and bound by hand lets any position be read without scrolling it into
        // view.
        val holder = adapter.createViewHolder(grid, 0)
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    private fun selected(cell: View) = cell.findViewById<View>(R.id.item_calender_select).visibility == View.VISIBLE

    /**
     * A cell shows its day in one of two text views depending on whether it is selected, so
     * reading the other one would give the hidden text.
     */
    private fun dayText(cell: View) =
        cell.findViewById<TextView>(if (selected(cell)) R.id.select_day_text else R.id.no_select_day_text).text.toString()

    @Test
    fun theGridHoldsEveryDayOfItsMonthUnderItsWeekdayAndMarksOnlyTheSelectedDay() {
        // February 2024 starts on a Thursday (column 4) and has 29 days: five rows.
        WeatherCalendarViewModel.setSelectedDate(date(2024, 2, 10))
        val february = page("2024-2")
        // 4 leading blanks + 29 days = 33 cells, padded to whole weeks: 35. March 2025 below: 6
        // blanks + 31 days = 37, so 42.
        assertEquals(35, february.mDatabind.recyclerView.adapter!!.itemCount)
        val days = (0 until 35).map { dayText(cell(february, it)) }
        assertEquals(List(4) { "" } + (1..29).map { "$it" } + List(2) { "" }, days)
        // Position 13 = 4 blanks + day 10 - 1.
        assertEquals(listOf(13), (0 until 35).filter { selected(cell(february, it)) })

        // March 2025 starts on a Saturday and spills past the fifth row: six rows.
        assertEquals(42, page("2025-3").mDatabind.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun theSameDayAndTheSameMonthAlsoNeedTheSameYear() {
        // An hour apart is still the same day: the time of day is ignored.
        assertTrue(CalendarUtils.isSameDay(date(2024, 3, 5), date(2024, 3, 5).apply { set(Calendar.HOUR_OF_DAY, 23) }))
        assertFalse(CalendarUtils.isSameDay(date(2024, 1, 5), date(2025, 1, 5)))
        assertTrue(CalendarUtils.isSameMonth(date(2024, 3, 1), date(2024, 3, 31)))
        assertFalse(CalendarUtils.isSameMonth(date(2024, 3, 1), date(2025, 3, 1)))
    }

    /**
     * Collects the time of every DateSelectEvent posted while it is registered.
     */
    class Dates {
        val picked = mutableListOf<Long>()
        @Subscribe
        fun on(event: DateSelectEvent) { picked.add(event.timeMillis) }
    }

    @Test
    fun aBlankCellSelectsNothingEvenInAHolderThatShowedADay() {
        val february = page("2024-2") // starts on a Thursday: cells 0..3 are blank
        val grid = february.mDatabind.recyclerView
        @Suppress("UNCHECKED_CAST")
        val adapter = grid.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(grid, 0)
        val dates = Dates()
        EventBus.getDefault().register(dates)
        try {
            adapter.bindViewHolder(holder, 13)
            passTheGuardsTimes()
            holder.itemView.performClick()
            adapter.bindViewHolder(holder, 0) // the holder is reused for a blank cell
            passTheGuardsTimes()
            holder.itemView.performClick()
        } finally {
            // Unregistered in finally, so a failed bind or click leaves no subscriber on the
            // default bus for later tests.
            EventBus.getDefault().unregister(dates)
        }
        // Only the day cell's click posts. After the holder is rebound to a blank cell, its
        // earlier day must not carry over.
        assertEquals(listOf(date(2024, 2, 10).timeInMillis), dates.picked)
    }
}
