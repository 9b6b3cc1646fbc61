/*
 * Shows one month as a seven-column grid of day cells fed by WeatherCalendarViewModel. initView
 * reads the date and index arguments and pins curCalendar to that month. While calendarItems is
 * empty, initData and onResume ask the view model for the month. The calendarData observer fills
 * calendarItems once, keeping only that month, and updateCalendarView then turns it into grid
 * cells for the adapter. A change of the shared selected date redraws the grid only while the
 * fragment is resumed and has data.
 */
package com.garrilix.lqcd.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.lqcd.R
import com.garrilix.lqcd.databinding.ComponentCalendarViewBinding
import com.garrilix.lqcd.ui.adapter.CalendarRecyclerAdapter
import com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import unnamed.CalendarDayBean
import unnamed.CalendarResult
import unnamed.CalendarUtils

class CalendarListFragment : BaseDbFragment<WeatherCalendarViewModel, ComponentCalendarViewBinding>() {
    /**
     * Built on first access in initView and reused for each redraw, so every setBeans call
     * replaces the cells of this one adapter.
     */
    private val calenderAdapter by lazy { CalendarRecyclerAdapter() }

    /**
     * The month this page shows; set in initView and compared against each loaded entry in
     * handleCalendarData.
     */
    private val curCalendar = Calendar.getInstance()
    /**
     * Filled only once: a non-empty list marks the month as loaded, which stops further loads and
     * makes handleCalendarData ignore later results.
     */
    private var calendarItems: MutableList<CalendarDayBean> = mutableListOf()

    private var selectedDate = ""
    /**
     * Published to pendingCount after each redraw. It stays -1 only when arguments are null,
     * because getInt gives 0 for a missing key.
     */
    private var selectedIndex = -1

    override fun layoutId(): Int = R.layout.component_calendar_view

    override fun initData() {
        super.initData()
        if (calendarItems.isEmpty()) {
            // onResume may request the same month again while the list is still empty; the
            // emptiness check in handleCalendarData keeps a second result from adding duplicate
            // entries.
            mViewModel.loadCalendarMonth(selectedDate)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        selectedDate = arguments?.getString("CALENDAR_DATE").orEmpty()
        selectedIndex = arguments?.getInt("CALENDAR_INDEX") ?: -1

        // Expects at least "year-month" separated by '-'. A shorter or non-numeric string throws
        // here. The day is set to the first of the month before YEAR and MONTH are set.
        val dateStr = selectedDate.split("-")
        curCalendar.set(Calendar.DAY_OF_MONTH, 1)
        curCalendar.set(Calendar.YEAR, dateStr[0].toInt())
        curCalendar.set(Calendar.MONTH, dateStr[1].toInt() - 1)

        mDatabind.recyclerView.apply {
            val gridLayoutManager: GridLayoutManager =
                object : GridLayoutManager(context, 7, RecyclerView.VERTICAL, false) {
                    // With vertical scrolling turned off, all five or six rows are laid out in
                    // place and nothing scrolls inside the grid.
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }

            adapter = calenderAdapter
            layoutManager = gridLayoutManager
        }
    }

    companion object {
        /**
         * Null fields become empty strings or an empty list. A null result or beanList adds
         * nothing, and updateCalendarView then returns early because the list is still empty.
         */
        private fun handleCalendarData(self: CalendarListFragment, result: CalendarResult?) {
            if (self.calendarItems.isNotEmpty()) {
                return
            }

            val calendar = Calendar.getInstance()
            val dataFormat = SimpleDateFormat("yyyy-MM-dd")
            result?.beanList?.forEach {
                calendar.time = dataFormat.parse(it.date)
                // Keep only the entries that belong to this page's calendar
                if (CalendarUtils.isSameMonth(self.curCalendar, calendar)) {
                    self.calendarItems.add(
                        CalendarDayBean(
                            it.date ?: "",
                            "yyyy-MM-dd",
                            WeekDayNames.names()[it.weekday],
                            it.lunar ?: "",
                            it.lunarYear ?: "",
                            it.ganzhiYear ?: "",
                            it.ganzhiMonth ?: "",
                            it.ganzhiDay ?: "",
                            it.solarTerm ?: "",
                            it.stDays ?: "",
                            it.nextSt ?: "",
                            it.nextstDays ?: "",
                            it.festival ?: emptyList(),
                            it.fitting ?: "",
                            it.taboo ?: "",
                            it.workDay ?: "",
                        )
                    )
                }
            }
            self.updateCalendarView()
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.calendarData.observe(this) { handleCalendarData(this, it) }
        WeatherCalendarViewModel.observeSelectedDate(this) {
            // Skipping the redraw while paused loses nothing, since onResume redraws with the
            // latest selection.
            if (isResumed && calendarItems.isNotEmpty()) {
                updateCalendarView()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateCalendarView() {
        val beans = buildMonthCells()
        if (beans.isEmpty()) return
        calenderAdapter.setBeans(beans)
        // Runs only after a non-empty grid has been handed to the adapter.
        WeatherCalendarViewModel.pendingCount.value = selectedIndex
    }

    @SuppressLint("SimpleDateFormat")
    private fun buildMonthCells(): List<CalendarRecyclerAdapter.AdapterCalendarBean> {
        if (calendarItems.isEmpty()) return emptyList()
        // Each item carries its own pattern, so its date is parsed with the same format it was
        // stored with.
        val targetSdf = SimpleDateFormat(calendarItems[0].dateFormat)

        val monthCalendar = Calendar.getInstance()
        monthCalendar.time = targetSdf.parse(calendarItems[0].date)
        monthCalendar.set(Calendar.DAY_OF_MONTH, 1)

        // Five rows of a week are enough unless the month spills past the 35th cell
        val firstDayIndex = monthCalendar[Calendar.DAY_OF_WEEK] - 1
        val lastDayIndex = firstDayIndex + monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // For example, a 31-day month starting on Friday gives 5 + 31 = 36 > 35, so it needs 42
        // cells; a 30-day month starting on Friday gives exactly 35.
        val gridCount = if (lastDayIndex > 35) 42 else 35
        val items = ArrayList<CalendarRecyclerAdapter.AdapterCalendarBean>(gridCount)
        for (index in 0 until gridCount) {
            // Day 0 marks a blank padding cell; weekday is the column, 0 to 6.
            items.add(CalendarRecyclerAdapter.AdapterCalendarBean(day = 0, weekday = index % 7))
        }

        val selected = WeatherCalendarViewModel.selectedCalendar
        val itemCalendar = Calendar.getInstance()
        calendarItems.forEach { source ->
            itemCalendar.time = targetSdf.parse(source.date)
            val day = itemCalendar[Calendar.DAY_OF_MONTH]

            // With firstDayIndex 5, day 1 lands in cell 5 and day 31 in cell 35.
            val bean = items[firstDayIndex + day - 1].apply {
                this.day = day
                date = itemCalendar.timeInMillis
            }
            // Detail text priority: festival, solar term, short festival name, lunar day
            val detailText = when {
                // The first branch that matches decides both the text and its colour.
                source.festival.any { it.contains("节") } -> {
                    bean.detailTextColor = "#E64D3D"
                    source.festival.firstOrNull { it.contains("节") }
                }
                source.stDays == "1" -> {
                    val term = source.solarTerm
                    bean.detailTextColor = "#1B8242"
                    term
                }
                source.festival.any { it.length <= 4 } -> {
                    val shortFestival = source.festival.firstOrNull { it.length <= 4 }
                    bean.detailTextColor = "#E64D3D"
                    shortFestival
                }
                else -> {
                    val lunar = source.lunar.split("月")
                    bean.detailTextColor = "#666666"
                    // Uses the text after the first 月 when it is present, otherwise the whole
                    // lunar string.
                    if (lunar.size > 1) lunar[1] else lunar[0]
                }
            }!!
            bean.detail = detailText
            bean.workType = source.workDay
            // Set on every filled cell, so after a redraw only the day that matches the shared
            // selection stays marked.
            bean.select = CalendarUtils.isSameDay(selected, itemCalendar)
        }

        return items
    }

    override fun onResume() {
        super.onResume()
        // Mirrors initData. When data is already loaded, the redraw picks up any selection made
        // while the fragment was paused.
        if (calendarItems.isEmpty()) {
            mViewModel.loadCalendarMonth(selectedDate)
        } else {
            updateCalendarView()
        }
    }
}
