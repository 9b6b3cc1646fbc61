package com.garrilix.lqcd.ui.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.utils.ClickUtils
import com.garrilix.lqcd.R
import com.garrilix.lqcd.ServerRule
import com.garrilix.lqcd.awaitMain
import com.garrilix.lqcd.ui.adapter.HolidayRecyclerAdapter
import com.garrilix.lqcd.ui.customview.CustomDatePickerView
import com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CalendarUtils
import java.util.Calendar

/**
 * The selected day and the month cache are static members of WeatherCalendarViewModel, so they
 * carry over between tests unless reset.
 */
@RunWith(RobolectricTestRunner::class)
class WeatherCalendarFragmentTest {
    @get:Rule
    val server = ServerRule()

    private lateinit var host: BaseReplaceFragmentActivity

    @Before
    fun start() {
        // The selected day is process-wide; each test starts from today.
        allowTap()
        WeatherCalendarViewModel.setSelectedDate(Calendar.getInstance())
    }

    /** The tap guard is process-wide and runs on the test clock; clear its last tap. */
    private fun allowTap() =
        ClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)

    /** The calendar page on its own screen, with the current month's grid loaded. */
    private fun openCalendar(): WeatherCalendarFragment {
        val page = WeatherCalendarFragment()
        // host is kept so later steps can read the screens it starts and the date picker views it
        // holds.
        host = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
            BaseReplaceFragmentActivity.createIntent(page, null)).setup().get()
        // No month page is resumed until the pager attaches one, so a null page keeps waiting.
        awaitMain { currentMonth(page)?.let { it.mDatabind.recyclerView.adapter!!.itemCount > 0 } == true }
        return page
    }

    private fun currentMonth(page: WeatherCalendarFragment) =
        page.childFragmentManager.fragments.filterIsInstance<CalendarListFragment>().firstOrNull { it.isResumed }

    /** The grid cell at [position], bound by the month's own adapter. */
    private fun cell(month: CalendarListFragment, position: Int): View {
        val grid = month.mDatabind.recyclerView
        @Suppress("UNCHECKED_CAST")
        val adapter = grid.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A fresh holder is created and bound instead of reading an on-screen child, so the cell
        // reflects the adapter's current state even without a layout pass.
        val holder = adapter.createViewHolder(grid, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    private fun openedScreen(): BaseReplaceFragmentActivity {
        // Takes the intent the last tap started off the queue; a second call returns the next one,
        // or null.
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
    }

    private fun lunarOf(day: Calendar): String {
        // Calendar.MONTH is 0-based and the key month is unpadded: month index 2 gives a key
        // ending in "-3".
        val key = "${day[Calendar.YEAR]}-${day[Calendar.MONTH] + 1}"
        awaitMain { WeatherCalendarViewModel.calendarCache[key] != null }
        // Bean dates are zero-padded: day 5 of month index 2 is written "-03-05".
        val date = String.format("%d-%02d-%02d", day[Calendar.YEAR], day[Calendar.MONTH] + 1, day[Calendar.DAY_OF_MONTH])
        return WeatherCalendarViewModel.calendarCache[key]!!.beanList!!.single { it.date == date }.lunar!!
    }

    @Test
    fun aTappedDayIsSelectedAndShowsItsLunarDate() {
        val page = openCalendar()
        val month = currentMonth(page)!!
        val today = Calendar.getInstance()
        // Never tap today, so the selection visibly moves away from today's cell.
        val day = if (today[Calendar.DAY_OF_MONTH] == 15) 16 else 15
        val first = (today.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        // Leading blanks are DAY_OF_WEEK of the 1st minus 1, with Sunday as 1. If the 1st is a
        // Wednesday (4), day 15 sits at 3 + 14 = 17.
        val position = first[Calendar.DAY_OF_WEEK] - 1 + day - 1

        cell(month, position).performClick()
        awaitMain { WeatherCalendarViewModel.selectedCalendar[Calendar.DAY_OF_MONTH] == day }

        // Bound again after the selection changed, so the holder shows the new state.
        val tapped = cell(month, position)
        assertEquals(View.VISIBLE, tapped.findViewById<View>(R.id.item_calender_select).visibility)
        assertEquals("$day", tapped.findViewById<TextView>(R.id.select_day_text).text.toString())
        val todayCell = cell(month, first[Calendar.DAY_OF_WEEK] - 1 + today[Calendar.DAY_OF_MONTH] - 1)
        assertEquals(View.GONE, todayCell.findViewById<View>(R.id.item_calender_select).visibility)
        val chosen = (first.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, day) }
        assertEquals(lunarOf(chosen), page.requireView().findViewById<TextView>(R.id.lunar_calendar_title_tv).text.toString())
    }

    @Test
    fun aPickedDateOpensItsMonthAndTodayComesBack() {
        val page = openCalendar()
        // Next year, so the picked date is never today and the "今" button appears.
        val year = Calendar.getInstance()[Calendar.YEAR] + 1
        page.mDatabind.titleTextView.performClick()
        // The picker takes a 1-based month: 3 is shown as "3月" and stored as Calendar.MONTH 2, as
        // the assertion below checks.
        host.findViewById<CustomDatePickerView>(R.id.timeTpv).setSelectedDate(year, 3, 3)
        host.findViewById<View>(R.id.tvConfirm).performClick()
        awaitMain { page.mDatabind.titleTextView.text.toString() == "${year}年3月" }
        assertEquals("${year}年3月", page.mDatabind.titleTextView.text.toString())
        val picked = WeatherCalendarViewModel.selectedCalendar
        assertEquals(listOf(year, 2, 3), listOf(picked[Calendar.YEAR], picked[Calendar.MONTH], picked[Calendar.DAY_OF_MONTH]))

        // The "今" button, shown while another day is selected, goes back to today.
        val today = find(page.requireView()) { it is TextView && it.text.toString() == "今" }!!
        assertEquals(View.VISIBLE, today.visibility)
        // The title and confirm taps just set the guard's last tap; without clearing it, this tap
        // would be dropped.
        allowTap()
        today.performClick()
        awaitMain { CalendarUtils.isSameDay(WeatherCalendarViewModel.selectedCalendar, Calendar.getInstance()) }
        val now = Calendar.getInstance()
        assertEquals("${now[Calendar.YEAR]}年${now[Calendar.MONTH] + 1}月", page.mDatabind.titleTextView.text.toString())
    }

    /**
     * Depth-first search, checking a parent before its children; null if nothing matches.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    @Test
    fun theNextHolidaysStartAtTheFirstUpcomingOne() {
        val page = openCalendar()
        val list = page.mDatabind.holidayCalendarView.recyclerView
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        val shown = (list.adapter as HolidayRecyclerAdapter).data
        // A negative howManyDays is a past holiday, and a missing value counts as past.
        val upcoming = WeatherCalendarViewModel.holidayList.value!!.filter { (it.howManyDays ?: -1) >= 0 }
        // The panel shows at most the first four upcoming holidays, in the server's order.
        assertEquals(upcoming.take(4).map { it.name }, shown.map { it.holiday })
    }

    @Test
    fun theAlmanacGoesToTheNextDay() {
        val page = openCalendar()
        page.mDatabind.lunarCalendarView.clickTextView.performClick()
        val screen = openedScreen()
        val almanac = screen.supportFragmentManager.fragments.filterIsInstance<CalendarLunarInterpretFragment>().single()
        val title = almanac.mDatabind.lunarInterpretTitleTv
        val today = Calendar.getInstance()
        awaitMain { title.text.isNotEmpty() }
        assertEquals("${today[Calendar.YEAR]}年${today[Calendar.MONTH] + 1}月${today[Calendar.DAY_OF_MONTH]}日", title.text.toString())

        // The two arrows beside the date: previous day, then next day.
        val arrows = (almanac.mDatabind.root as ViewGroup).let { root ->
            (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<ImageView>()
        }
        arrows[1].performClick()
        // Adding a day rolls over month and year ends the same way the page's title does.
        val next = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }
        val nextTitle = "${next[Calendar.YEAR]}年${next[Calendar.MONTH] + 1}月${next[Calendar.DAY_OF_MONTH]}日"
        awaitMain { title.text.toString() == nextTitle }
        assertEquals(nextTitle, title.text.toString())
        // The next day may fall in the next month; lunarOf waits for that month's cache entry.
        assertEquals(lunarOf(next), almanac.mDatabind.lunarInterpretLunarTv.text.toString())
    }

    @Test
    fun theFestivalListOpensAtTheFirstUpcomingFestival() {
        val page = openCalendar()
        // The holiday panel's "more" text opens the festival, solar term and holiday lists.
        val panel = page.mDatabind.holidayCalendarView.root as ViewGroup
        (0 until panel.childCount).map { panel.getChildAt(it) }.first { it is TextView && it.hasOnClickListeners() }
            .performClick()
        val screen = openedScreen()
        val terms = screen.supportFragmentManager.fragments.filterIsInstance<CalendarSolarTermFragment>().single()
        // The tab pages belong to the screen; the first tab, 节日, is the festival list.
        awaitMain { screen.supportFragmentManager.fragments.any { it is SolarTermListFragment && it.isResumed } }
        val festivals = screen.supportFragmentManager.fragments.filterIsInstance<SolarTermListFragment>().first { it.isResumed }
        // The tab's label lives in its custom view, not in the tab's own text.
        assertEquals("节日", terms.mDatabind.tabLayout.getTabAt(terms.mDatabind.pager.currentItem)!!.customView!!
            .findViewById<TextView>(R.id.item_solar_tab_tv).text.toString())
        // the chosen tab is red, the others grey
        val tabColours = (0 until terms.mDatabind.tabLayout.tabCount).map {
            val tab = terms.mDatabind.tabLayout.getTabAt(it)!!.customView!!.findViewById<View>(R.id.item_solar_tab_tv)
            (tab.background as GradientDrawable).color!!.defaultColor
        }
        // Three tabs: the selected festival tab first, then the two others.
        assertEquals(listOf("#E44F33", "#F1F5F8", "#F1F5F8").map { Color.parseColor(it) }, tabColours)
        val list = festivals.mDatabind.solarRecyclerView
        // Visible positions only mean something once the data is in and rows are laid out.
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        val data = (list.adapter as HolidayRecyclerAdapter).data
        // indexOfFirst gives -1 when no festival is upcoming.
        val firstUpcoming = data.indexOfFirst { it.howManyDays >= 0 }
        val rows = list.layoutManager as LinearLayoutManager
        // No scroll is expected when the first upcoming festival is row 0; otherwise wait for the
        // list to move off the top.
        awaitMain { firstUpcoming == 0 || rows.findFirstVisibleItemPosition() > 0 }

        // Scrolled down to it (at most to the end of the list), so the first upcoming festival is on screen.
        assertTrue(firstUpcoming in rows.findFirstVisibleItemPosition()..rows.findLastVisibleItemPosition())
        // A scroll past row 0 is required whenever the target is not the first row.
        if (firstUpcoming > 0) assertTrue(rows.findFirstVisibleItemPosition() > 0)
    }
}
