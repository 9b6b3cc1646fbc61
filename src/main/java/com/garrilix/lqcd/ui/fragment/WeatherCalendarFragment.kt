/*
 * Shows a month-paged calendar with the selected day's lunar details, a festival line and a short
 * list of upcoming holidays. Swipes, the today button, the date-pick dialog and DateSelectEvent
 * all write into the shared WeatherCalendarViewModel.selectedCalendar and publish it with
 * setSelectedDate. The observers in createObserver react to that date, to month data arriving and
 * to holiday data, and refresh the lunar panel, the holiday list and the pager size. scrollToDate
 * sets pageSwitching so that the page callback keeps the chosen day instead of recomputing it from
 * the old one. EventBus registration in initView is paired with unregistration in onDestroyView.
 */
package com.garrilix.lqcd.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.common.app.appViewModel
import com.garrilix.common.event.DateSelectEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.lqcd.R
import com.garrilix.lqcd.databinding.FragmentCalendarBinding
import com.garrilix.lqcd.ui.adapter.CalendarViewPagerAdapter
import com.garrilix.lqcd.ui.adapter.HolidayRecyclerAdapter
import com.garrilix.lqcd.ui.dialog.SelectCalendarDialog
import com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Calendar
import unnamed.CalendarUtils
import unnamed.HolidayItem
import unnamed.CalendarRange

class WeatherCalendarFragment :
    BaseDbFragment<WeatherCalendarViewModel, FragmentCalendarBinding>() {

    /**
     * Created in initCalendarPager, which must run before scrollToDate or any click handler reads
     * its items.
     */
    private lateinit var calenderViewPagerAdapter: CalendarViewPagerAdapter

    private fun initCalendarPager() {
        val initialDate = Calendar.getInstance()
        val pages = mutableListOf<String>()
        // Page keys are "year-month" with no zero padding, e.g. "2021-1"; with a current year of
        // 2025 this yields 2021..2032, 12 years times 12 months = 144 pages.
        for (year in 2021..initialDate.get(Calendar.YEAR)+7) {
            for (month in 1..12) {
                pages.add("$year-$month")
            }
        }
        calenderViewPagerAdapter = CalendarViewPagerAdapter(pages, this)
        mDatabind.calendarViewPager.pagerView.apply {
            setFragmentAdapter(this@WeatherCalendarFragment, calenderViewPagerAdapter)
            viewPager2.apply {
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        val calendar = WeatherCalendarViewModel.selectedCalendar
                        // A user swipe keeps the selected day of month but moves it to the page's
                        // year and month; a move made by scrollToDate skips this because the date
                        // is already set.
                        if (!pageSwitching) {
                            val (year, month) = calenderViewPagerAdapter.items[position]
                                .split("-")
                            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                            // Day 1 is set first so the later year and month changes cannot
                            // overflow; e.g. day 31 swiped to "2023-2" gives maxDay 28, so the day
                            // is clamped to 28.
                            calendar.set(Calendar.DAY_OF_MONTH, 1)
                            calendar.set(Calendar.YEAR, year.toInt())
                            calendar.set(Calendar.MONTH, month.toInt() - 1)
                            val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                            if (dayOfMonth > maxDay) {
                                calendar.set(Calendar.DAY_OF_MONTH, maxDay)
                            } else {
                                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                            }
                            WeatherCalendarViewModel.setSelectedDate(calendar)
                        }
                        // Cleared after every callback, so only the single programmatic move that
                        // set it is skipped.
                        pageSwitching = false
                        // After a programmatic move the shared calendar already holds the target
                        // date, so the title matches it in both branches.
                        mDatabind.titleTextView.text =
                            "${calendar.get(Calendar.YEAR)}年${calendar.get(Calendar.MONTH) + 1}月"
                    }
                })
                offscreenPageLimit = 2
            }
        }
        // Builds "year-month-day" without padding, the form scrollToDate splits on "-".
        val today = "${initialDate.get(Calendar.YEAR)}-${initialDate.get(Calendar.MONTH) + 1}-${initialDate.get(Calendar.DATE)}"
        scrollToDate(today)
    }

    private var holidays: MutableList<HolidayItem> = mutableListOf()
    private var popupView: BasePopupView? = null
    private fun initRecyclerView() {
        val recyclerView = mDatabind.holidayCalendarView.recyclerView
        // First access creates the lazy holidayAdapter.
        recyclerView.adapter = holidayAdapter

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    // Set while the pager is moved from code, so the page callback keeps the chosen day
    private var pageSwitching = false
    /**
     * Expects "year-month-day"; the month part goes through toInt, so "2024-03-05" and "2024-3-5"
     * both match page "2024-3", while the year part is compared as written.
     */
    private fun scrollToDate(date: String) {
        val dateList = date
            .split("-")
        if (dateList.size < 2) {
            return
        }
        val pattern = "${dateList[0]}-${dateList[1].toInt()}"

        calenderViewPagerAdapter.items.forEachIndexed { index, p ->
            if (p == pattern) {
                // Stays false when the target is already the current page, so the flag is not left
                // set for a later user swipe.
                pageSwitching = index != mDatabind.calendarViewPager.pagerView.currentItem
                WeatherCalendarViewModel.selectedCalendar.apply {
                    set(Calendar.YEAR, dateList[0].toInt())
                    set(Calendar.MONTH, dateList[1].toInt() - 1)
                    set(Calendar.DAY_OF_MONTH, dateList[2].toInt())
                    WeatherCalendarViewModel.setSelectedDate(this)
                }
                // Called after the date is stored, so the following onPageSelected sees
                // pageSwitching and only updates the title.
                mDatabind.calendarViewPager.pagerView.selectPage(index, false)
            }

        }
    }

    private val holidayAdapter: HolidayRecyclerAdapter by lazy {
        HolidayRecyclerAdapter()
    }


    /**
     * Bound into the layout through mDatabind.proxyClick in initView; its handlers run from the
     * layout's click bindings.
     */
    inner class ProxyClick {
        fun onTodayClick() {
            val selected = WeatherCalendarViewModel.selectedCalendar
            val today = Calendar.getInstance()
            // Nothing to do when the selection is already today.
            if (CalendarUtils.isSameDay(today, selected)) {
                return
            }
            val pattern =
                "${today.get(Calendar.YEAR)}-${today.get(Calendar.MONTH) + 1}-${today.get(Calendar.DAY_OF_MONTH)}"
            scrollToDate(pattern)

        }

        fun onSolarTermClick() {
            if(!ClickUtils.canClick()){return}
            BaseReplaceFragmentActivity.startFragment(
                CalendarSolarTermFragment(),
                this@WeatherCalendarFragment.activity
            )
        }

        fun onLunarInterpretClick() {
            if(!ClickUtils.canClick()){return}
            BaseReplaceFragmentActivity.startFragment(
                CalendarLunarInterpretFragment(),
                this@WeatherCalendarFragment.activity
            )
        }

        fun onCalendarPickClick() {
            if(!ClickUtils.canClick()){return}
            val startYear = Calendar.getInstance().get(Calendar.YEAR)
            val selected = WeatherCalendarViewModel.selectedCalendar
            // The dialog is built once with the same 2021 to current-year+7 range as the pager
            // pages, and its callback sends the picked string to scrollToDate.
            if (popupView == null) {
                popupView =  XPopup.Builder(this@WeatherCalendarFragment.activity)
                    .asCustom(SelectCalendarDialog(
                        mActivity,
                        CalendarRange(2021, startYear + 7),
                        selected.get(Calendar.YEAR),
                        selected.get(Calendar.MONTH) + 1,
                        selected.get(Calendar.DATE),
                    ) { scrollToDate(it) })
            }
            // A showing dialog is dismissed and shown again rather than stacked.
            popupView?.let { view ->
                if (view.isShow) {
                    view.dismiss()
                }
                // The instance is reused across openings, so it is reset to the current selection
                // each time instead of keeping the date it was built with.
                if (view is SelectCalendarDialog) {
                    view.setSelectedDate(
                        selected.get(Calendar.YEAR),
                        selected.get(Calendar.MONTH) + 1,
                        selected.get(Calendar.DATE)
                    )
                }
                view.show()
            }
        }
    }

    /**
     * Last date the lunar panel was refreshed for by the date observer; compared by day to skip
     * repeated refreshes.
     */
    private var selectedCalendar: Calendar = Calendar.getInstance()
    override fun createObserver() {
        // A change here means month data may now be cached, so the lunar panel is rebuilt for the
        // current selection.
        WeatherCalendarViewModel.requestCount.observe(this) {
            if (isFragmentInvalid()) return@observe
            updateLunarInfo()
        }
        WeatherCalendarViewModel.observeSelectedDate(this){
            if (it == null || isFragmentInvalid()) return@observeSelectedDate
            // loading is set to whether the observed date is today, the same rule initView applies
            // at start.
            mViewModel.loading.value = CalendarUtils.isSameDay(it, Calendar.getInstance())
            // Refresh only on a different day, then copy the millis so the next comparison uses
            // this date.
            if (!CalendarUtils.isSameDay(selectedCalendar, it)) {
                updateLunarInfo()
                selectedCalendar.timeInMillis = it.timeInMillis
            }
        }
        WeatherCalendarViewModel.holidayList.observe(this){
            if (it == null ||isFragmentInvalid()) return@observe
            loadHolidays()
        }
        // Resizes the pager only when the emitted value equals the current page index, passing
        // whether the fragment is visible and resumed.
        WeatherCalendarViewModel.pendingCount.observe(this){
            val calendarPagerView = mDatabind.calendarViewPager.pagerView
            if (it == null || isFragmentInvalid()) return@observe
            if(calendarPagerView.currentItem  == it){
                mDatabind.calendarViewPager.pagerView.resizeToFragment(isVisible&&isResumed)
            }
        }
    }

    /**
     * At most this many holidays are shown.
     */
    private val holidayWindowSize = 4
    private fun loadHolidays() {
        val list = mViewModel.holidays
        if (list == null) return
        holidays.clear()
        // Null howManyDays counts as -1 and is skipped; e.g. 10 entries whose first non-negative
        // is index 6 give endPosition min(9, 9) = 9, so items 6..9; with none found the list stays
        // empty.
        val startPosition = list.indexOfFirst { (it.howManyDays ?: -1) >= 0 }
        val endPosition = minOf(list.size - 1, startPosition + holidayWindowSize - 1)

        if (startPosition >= 0) {
            (startPosition..endPosition).forEach {
                list[it].let { day ->
                    holidays.add(HolidayItem(
                        pattern = day.pattern ?: "",
                        lunar = day.lunar ?: "",
                        date = day.date ?: "",
                        solarTerm = "",
                        ganzhiDay = "",
                        ganzhiMonth =  "",
                        name = day.name ?: "",
                        howManyDays =day.howManyDays ?: -1,
                    ))
                }
            }
        }
        val holidayItems = buildHolidayItems()
        holidayAdapter.setList(holidayItems)
        // A new ArrayList is published so the shared value does not hold the list object the
        // adapter just received.
        appViewModel.holidayList.value = ArrayList(holidayItems)
    }

    private fun buildHolidayItems(): List<HolidayRecyclerAdapter.HolidayBean> {
        // One formatter and calendar are reused; each item's own pattern is applied before parsing
        // its date, and the month gets +1 because Calendar months start at 0.
        val fmt = SimpleDateFormat()
        val dateCal = Calendar.getInstance()
        return holidays.map {
            fmt.applyPattern(it.pattern)
            dateCal.time = fmt.parse(it.date)
            HolidayRecyclerAdapter.HolidayBean(
                it.name,
                dateCal[Calendar.YEAR],
                dateCal[Calendar.MONTH] + 1,
                dateCal[Calendar.DATE],
                "农历${it.lunar}",
                it.howManyDays
            )
        }
    }

    /**
     * Pager setup runs before the recycler, and loading is seeded from whether the shared
     * selection is today.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        mDatabind.proxyClick = ProxyClick()
        mDatabind.viewModel = mViewModel
        mDatabind.lifecycleOwner = this

        initCalendarPager()
        initRecyclerView()
        mViewModel.loading.value = CalendarUtils.isSameDay(
            WeatherCalendarViewModel.selectedCalendar,
            Calendar.getInstance()
        )
    }

    override fun layoutId(): Int = R.layout.fragment_calendar

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCalendarItemClickEvent(event: DateSelectEvent) {
        // An event with zero millis is ignored.
        if (event.timeMillis == 0L) {
            return
        }
        WeatherCalendarViewModel.selectedCalendar.apply {
            // Only a changed time is stored, published and shown in the lunar panel; the pager
            // page is not moved here.
            if (this.timeInMillis != event.timeMillis) {
                this.timeInMillis = event.timeMillis
                WeatherCalendarViewModel.setSelectedDate(this)
                updateLunarInfo()
            }
        }
    }

    private val weekDayNames = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun updateLunarInfo() {
        val selected = WeatherCalendarViewModel.selectedCalendar
        // Looks up the month under the same "year-month" key format as the page keys; when it is
        // not cached yet this returns quietly, and the requestCount observer calls it again later.
        val beanList = WeatherCalendarViewModel
            .calendarCache["${selected.get(Calendar.YEAR)}-${selected.get(Calendar.MONTH) + 1}"]
            ?.beanList
        if (beanList.isNullOrEmpty()) {
            return
        }
        val tmpCalendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        // Each item's date is parsed as yyyy-MM-dd and the first one on the selected day is taken.
        val calendarItem = beanList.firstOrNull {
            tmpCalendar.time = dateFormat.parse(it.date)
            CalendarUtils.isSameDay(tmpCalendar, selected)
        }
        if (calendarItem == null) {
            return
        }
        mDatabind.root.findViewById<TextView>(R.id.lunar_calendar_title_tv).text = calendarItem.lunar ?: ""
        // weekday indexes weekDayNames, which starts at Sunday, so it is read as a 0..6 value.
        mDatabind.root.findViewById<TextView>(R.id.lunar_calendar_detail_tv).text =
            "${calendarItem.ganzhiYear ?: ""} ${calendarItem.ganzhiMonth ?: ""} ${calendarItem.ganzhiDay ?: ""} ${
                weekDayNames[calendarItem.weekday]
            }"
        // Comma-separated entries are shown space-separated; an empty string shows "无", and a null
        // leaves the text null.
        mDatabind.root.findViewById<TextView>(R.id.lunar_calendar_easy_detail_tv).text =
            calendarItem.fitting
                ?.replace(",", " ")
                ?.ifEmpty { "无" }
        mDatabind.root.findViewById<TextView>(R.id.lunar_calendar_hard_detail_tv).text =
            calendarItem.taboo
                ?.replace(",", " ")
                ?.ifEmpty { "无" }

        val textView = mDatabind.root.findViewById<TextView>(R.id.lunar_jieri_tv)
        val festivalList = mutableListOf<String>()
        // The solar term name is listed only when stDays is "1".
        if (calendarItem.stDays == "1") {
            festivalList.add("${calendarItem.solarTerm}")
        }
        calendarItem.festival?.apply {
            if (isNotEmpty()) {
                festivalList.addAll(this)
            }
        }
        if (festivalList.isNotEmpty()) {
            // Start a new line when the next entry no longer fits the text view width
            val stringBuilder = StringBuilder()
            festivalList.forEach {
                if (stringBuilder.isEmpty()) {
                    stringBuilder.append("·$it")
                    return@forEach
                }
                val lastLine = stringBuilder.toString().split("\n").last()
                // Measures the current last line plus the separator and the new entry; reaching
                // the view width starts a new line, and with a width of 0 before layout every
                // entry after the first gets its own line.
                if (textView.paint.measureText("$lastLine  ·$it") >= textView.width) {
                    stringBuilder.append('\n')
                        .append("·$it")
                } else {
                    stringBuilder.append("  ·$it")
                }
            }
            textView.text = stringBuilder.toString()
            textView.visibility = View.VISIBLE
            // Returns so the view is not hidden below.
            return
        }
        textView.visibility = View.GONE
    }


    /**
     * The popup is dismissed and dropped so the next view builds a new one instead of reusing this
     * one.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        popupView?.let {
            if (it.isShow) {
                it.dismiss()
            }
            popupView = null
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Holiday data is requested on every resume until mViewModel.holidays is no longer null.
        if (mViewModel.holidays == null) {
            mViewModel.requestHolidayData()
        }
    }

}
