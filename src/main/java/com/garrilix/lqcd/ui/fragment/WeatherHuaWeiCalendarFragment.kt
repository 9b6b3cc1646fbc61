/*
 * Drives a perpetual-calendar screen: a month pager spanning 2021 to seven years past the current
 * year, a lunar detail panel for the selected day and a short list of upcoming holidays. The
 * selected date lives in the shared WeatherCalendarViewModel.selectedCalendar. Page swipes, the
 * date dialog, the today button and DateSelectEvent posts all write that date. Observers
 * registered in createObserver refresh the lunar panel, the holiday list and the pager height. The
 * ignorePageChange flag keeps a page jump made by selectDate from overwriting the day that
 * selectDate just set. initView builds the pager and the holiday list, onResume requests holiday
 * data when none is loaded, and onDestroyView undoes the EventBus registration and drops the
 * dialog.
 */
package com.garrilix.lqcd.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.common.app.appViewModel
import com.garrilix.common.event.DateSelectEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.lqcd.R
import com.garrilix.lqcd.databinding.FragmentHuaweiCalendarBinding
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
import unnamed.CalendarResult
import unnamed.CalendarUtils
import unnamed.DayFestivalBean
import unnamed.HolidayItem
import unnamed.StatusBarHelper
import unnamed.TopInsetHelper
import unnamed.CalendarRange
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 万年历Fragment
 */
class WeatherHuaWeiCalendarFragment : BaseDbFragment<WeatherCalendarViewModel, FragmentHuaweiCalendarBinding>() {

    private var datePopupView: BasePopupView? = null  // 日期选择弹窗
    private lateinit var calenderViewPagerAdapter: CalendarViewPagerAdapter  // 日历翻页适配器
    /**
     * Window of upcoming holidays copied from mViewModel.holidays; each updateHolidayList call
     * rebuilds it from scratch.
     */
    private val holidayList = ArrayList<HolidayItem>()  // 节假日列表
    // 延迟初始化节假日适配器
    private val holidayAdapter: HolidayRecyclerAdapter by lazy { HolidayRecyclerAdapter() }
    /**
     * Fragment-local copy of the last selected day handled by the observer in createObserver; it
     * is separate from the shared WeatherCalendarViewModel.selectedCalendar.
     */
    private var selectedCalendar = Calendar.getInstance()  // 当前选中日期
    /**
     * Set by selectDate so that its own page jump does not reapply the old day of the month;
     * onPageSelected clears it.
     */
    private var ignorePageChange = false  // 是否忽略翻页回调
    private val weekNames = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")  // 星期名称（索引4对应周四）
    /**
     * Maximum number of holidays shown, counted from the first one that has not yet passed.
     */
    private val holidayWindowSize = 4
    /* 初始化日历 */
    private fun initCalendarPager() {
        val calendar = Calendar.getInstance()
        
        val list = ArrayList<String>(0)
        
        // One page per month from January 2021 through December of the current year plus seven;
        // with a current year of 2025 that gives 12 years and 144 pages. The date dialog in
        // onSelectDateClick uses the same bounds, so both must change together.
        val minYear = 2021
        val maxYear = calendar.get(Calendar.YEAR) + 7

        for (i in minYear..maxYear) {
            for (j in 1..12) {
                // Keys are "year-month" with no zero padding, e.g. "2025-3"; selectDate and
                // updateLunarDetail build keys in the same form so that they match.
                list.add("$i-$j")
            }
        }
        
        calenderViewPagerAdapter = CalendarViewPagerAdapter(list, this)
        val calendarPager = mDatabind.calendarViewPager.pagerView
        calendarPager.setFragmentAdapter(this, calenderViewPagerAdapter)
        val viewPager = calendarPager.viewPager2
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The shared selected date is edited in place here, so every reader of
                // WeatherCalendarViewModel.selectedCalendar sees the change.
                val calendarData = com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel.selectedCalendar

                // 更新selectedCalendar
                if (!ignorePageChange) {
                    // 从adapter中获取当前page的日期字段
                    val split = calenderViewPagerAdapter.items[position].split("-")
                    val day = calendarData.get(Calendar.DAY_OF_MONTH)
                    // The day is set to 1 before the year and month change, so a day such as 31
                    // cannot roll the date into the following month while the fields are mixed.
                    calendarData.set(Calendar.DAY_OF_MONTH, 1)
                    calendarData.set(Calendar.YEAR, split[0].toInt())
                    calendarData.set(Calendar.MONTH, split[1].toInt() - 1)
                    val actualMaximum = calendarData.getActualMaximum(Calendar.DAY_OF_MONTH)
                    // Keeps the old day number, clamped to the new month's length: 31 January
                    // swiped to page "2024-2" becomes 29 February, since 2024 is a leap year.
                    if (day > actualMaximum) {
                        calendarData.set(Calendar.DAY_OF_MONTH, actualMaximum)
                    } else {
                        calendarData.set(Calendar.DAY_OF_MONTH, day)
                    }
                    
                    com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel.setSelectedDate(calendarData)

                }
                // Cleared on every page selection, so the skip set by selectDate applies to one
                // callback only.
                ignorePageChange = false


                // 更新月份标题
                mDatabind.titleTextView.text =
                    "${calendarData.get(Calendar.YEAR)}年" +
                            "${calendarData.get(Calendar.MONTH) + 1}月"
            }
        })
        // Keeps two pages on each side of the visible one retained.
        viewPager.offscreenPageLimit = 2
        // The initial selection is today, passed as "year-month-day", which also moves the pager
        // to the current month.
        selectDate(
            "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-" +
                "${calendar.get(Calendar.DAY_OF_MONTH)}"
        )
    }

    /**
     * 处理时间变化事件
     */
    private fun onTimeChanged(it: Int?) {
        if (isFragmentInvalid()) return
        // Any change of requestCount re-renders the lunar panel; the value itself is not used.
        updateLunarDetail()
    }

    /**
     * 处理节假日列表变化事件
     */
    private fun onHolidayListChanged(it: List<DayFestivalBean.Holiday>?) {
        // Only the non-null signal matters here; updateHolidayList reads its data from
        // mViewModel.holidays, not from this argument.
        if (it == null) return
        if (isFragmentInvalid()) return
        updateHolidayList()
    }

    /**
     * 当前页面变化时调整高度
     */
    private fun onCurrentItemChanged(it: Int?) {
        val vp = mDatabind.calendarViewPager.pagerView
        if (it == null) return
        if (isFragmentInvalid()) return
        // Resizes only when the posted index is the page on screen; the flag passed is true only
        // while the fragment is both visible and resumed.
        if (vp.currentItem == it) {
            // 调整ViewPager高度以适应内容
            vp.resizeToFragment(
                isVisible && isResumed
            )
        }
    }

    /**
     * 更新节假日列表
     */
    @SuppressLint("SetTextI18n")
    private fun updateHolidayList() {
        // Nothing is cleared when holidays is null, so the previous list stays on screen.
        val holidays = mViewModel.holidays ?: return
        holidayList.clear()
        // The window starts at the first coming holiday (a non-negative day count), where a null
        // count counts as -1. It takes at most holidayWindowSize entries, e.g. with 10 holidays
        // and the first match at 2, indexes 2..5. When nothing matches, startIndex is -1 and the
        // list stays empty.
        val startIndex = holidays.indexOfFirst { (it.howManyDays ?: -1) >= 0 }
        val endIndex = Integer.min(holidays.size - 1, startIndex + holidayWindowSize - 1)
        if (startIndex >= 0) {
            for (index in startIndex..endIndex) {
                val holiday = holidays[index]
                holidayList.add(
                    HolidayItem(
                        pattern = holiday.pattern ?: "",
                        date = holiday.date ?: "",
                        howManyDays = holiday.howManyDays ?: -1,
                        name = holiday.name ?: "",
                        lunar = holiday.lunar ?: "",
                        lunarDay = holiday.lunarDay ?: -1
                    )
                )
            }
        }

        // Converted items go to the adapter, and a copy goes to appViewModel.holidayList, so later
        // changes to one list do not affect the other.
        val items = buildHolidayItems()
        holidayAdapter.setList(items)
        appViewModel.holidayList.value = ArrayList(items)  // 更新全局状态

    }

    /**
     * 更新农历详情
     */
    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    private fun updateLunarDetail() {
        // Reads the shared selected date rather than any observer argument, so callers must update
        // that date before calling.
        val calendarData = com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel.selectedCalendar
        val key = "${calendarData.get(Calendar.YEAR)}-${calendarData.get(
            Calendar.MONTH) + 1}"
        // Month data comes from calendarCache under the same "year-month" key as the pager pages.
        // If the month is not cached, or its day list is empty, the panel keeps its old content.
        val get =
            com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel.calendarCache[key]
                ?: return
        val beanList = get.beanList
        if (beanList.isNullOrEmpty()) {
            return
        }
        
        // 查找与选中日期同一天的数据
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        var bean: CalendarResult.CalendarDay? = null
        
        // Linear scan that parses each day's "yyyy-MM-dd" date and compares by calendar day, so
        // the time of day in the selected date does not matter.
        for (item in beanList) {
            calendar.time = dateFormat.parse(item.date)
            if (CalendarUtils.isSameDay(calendar, calendarData)) {
                bean = item
                break
            }
        }
        if (bean == null) return

        // 更新农历标题
        val tvLunarTitle =
            mDatabind.root.findViewById<TextView>(R.id.lunar_calendar_title_tv)
        tvLunarTitle.text = bean.lunar ?: ""
        
        // 更新干支和星期
        val tvLunarDetail =
            mDatabind.root.findViewById<TextView>(R.id.lunar_calendar_detail_tv)
        // weekNames is indexed by bean.weekday, from 0 for Sunday through 6 for Saturday.
        tvLunarDetail.text = "${bean.ganzhiYear ?: ""} ${bean.ganzhiMonth ?: ""} ${bean.ganzhiDay ?: ""} ${weekNames[bean.weekday]}"
        // 更新宜忌
        val tvLunarEasyDetail =
            mDatabind.root.findViewById<TextView>(R.id.lunar_calendar_easy_detail_tv)
        // Comma-separated lists are shown space-separated; an empty string shows "无", while a null
        // value leaves the view's text null.
        tvLunarEasyDetail.text = bean.fitting?.replace(",", " ")?.ifEmpty { "无" }
        val tvLunarHardDetail =
            mDatabind.root.findViewById<TextView>(R.id.lunar_calendar_hard_detail_tv)
        tvLunarHardDetail.text = bean.taboo?.replace(",", " ")?.ifEmpty { "无" }

        // 更新节日标签

        val festivalList: MutableList<String> = ArrayList()
        val tvFestival =
            mDatabind.root.findViewById<TextView>(R.id.lunar_jieri_tv)
        // The solar term name is listed only when stDays equals "1"; festivals follow it in their
        // given order.
        if ("1" == bean.stDays) {
            festivalList.add(bean.solarTerm.toString() + "")
        }
        if (!bean.festival.isNullOrEmpty()) {
            festivalList.addAll(bean.festival!!)
        }
        if (festivalList.isNotEmpty()) {
            val stringBuilder = StringBuilder()
            for (item in festivalList) {
                if (stringBuilder.isEmpty()) {
                    stringBuilder.append("·$item")
                    continue
                }
                // Only the last line matters for wrapping. An item joins that line after two
                // spaces unless the line plus the item measures at least the view width; if "·A
                // ·B" is too wide, "·B" starts a new line. Before layout the width is 0, so every
                // item after the first starts a new line.
                val newLineLeftWord = stringBuilder.toString().split("\n")
                val newLineLast =
                    if (newLineLeftWord.isEmpty()) "" else newLineLeftWord[newLineLeftWord.size - 1]
                val text = "$newLineLast  ·$item"
                // 自动换行
                if (tvFestival.paint.measureText(text)
                    >= tvFestival.width)
                    stringBuilder.append('\n').append("·$item")
                else stringBuilder.append("  ·$item")
            }
            tvFestival.text = stringBuilder.toString()
            tvFestival.visibility = View.VISIBLE
        } else {
            tvFestival.visibility = View.GONE
        }
    }

    /**
     * 初始化节假日列表
     */
    private fun initHolidayRecycler() {
        val rvHoliday =
            mDatabind.holidayCalendarView.holidayRecycler
        rvHoliday.adapter = holidayAdapter
        // Vertical list backed by the lazily created holidayAdapter, whose contents
        // updateHolidayList replaces.
        rvHoliday.layoutManager = LinearLayoutManager(rvHoliday.context)
    }

    /**
     * 选择指定日期
     */
    private fun selectDate(it: String) {
        // Expects "year-month-day"; month and day may carry leading zeros, e.g. "2025-03-09" maps
        // to page key "2025-3".
        val calendar = it.split("-")
        if (calendar.size < 2) return
        val toString = "${calendar[0]}-${calendar[1].toInt()}"
        var page = -1
        // Page keys are unique, so at most one index matches; a year outside the pager range
        // matches none and leaves both the date and the page unchanged.
        calenderViewPagerAdapter.items.forEachIndexed { index, s ->
            if (s == toString) {
                ignorePageChange = true
                val selectedData = com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel.selectedCalendar
                selectedData.set(Calendar.YEAR, calendar[0].toInt())
                selectedData.set(Calendar.MONTH, calendar[1].toInt() - 1)
                selectedData.set(Calendar.DAY_OF_MONTH, calendar[2].toInt())

                com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel.setSelectedDate(selectedData)

                page = index
            }
        }
        if (page != -1) {
            // Recomputed after the scan. It stays true only when the pager is not already on the
            // target page, and onPageSelected then skips rewriting the day just set; otherwise it
            // is cleared here.
            ignorePageChange = mDatabind.calendarViewPager.pagerView.currentItem != page
            mDatabind.calendarViewPager.pagerView.selectPage(page, false)
        }
    }

    /**
     * 构建节假日列表项数据
     */
    private fun buildHolidayItems(): List<HolidayRecyclerAdapter.HolidayBean> {
        // One formatter is reused and reset to each item's own pattern before that item's date is
        // parsed.
        val dateFormat = SimpleDateFormat()
        val calendar = Calendar.getInstance()
        val size = holidayList.size
        val result = ArrayList<HolidayRecyclerAdapter.HolidayBean>(size)
        for (i in 0 until size) {
            val item = holidayList[i]
            dateFormat.applyPattern(item.pattern)
            calendar.time = dateFormat.parse(item.date)
            result.add(
                HolidayRecyclerAdapter.HolidayBean(
                    holiday = item.name,
                    year = calendar.get(Calendar.YEAR),
                    month = calendar.get(Calendar.MONTH) + 1,
                    day = calendar.get(Calendar.DAY_OF_MONTH),
                    lunar = "农历${item.lunar}",
                    howManyDays = item.howManyDays
                )
            )
        }
        
        return result
    }

    /**
     * Click handlers bound to the layout through mDatabind.proxyClick in initView.
     */
    inner class ProxyClick {
        /**
         * 今天节点点击事件
         */
        fun onTodayClick() {
            val selectedData = com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel.selectedCalendar
            val todayCalendar = Calendar.getInstance()
            // Does nothing when the selection is already today; otherwise today goes through
            // selectDate, so both the page and the date move.
            if (CalendarUtils.isSameDay(todayCalendar, selectedData)) {
                return
            }
            val today =
                "${todayCalendar.get(Calendar.YEAR)}-${todayCalendar.get(Calendar.MONTH) + 1}-" +
                    "${todayCalendar.get(Calendar.DAY_OF_MONTH)}"
            this@WeatherHuaWeiCalendarFragment.selectDate(today)
        }

        /**
         * 二十四节气节点点击事件
         */
        fun onSolarTermClick() {
            // Returns early whenever ClickUtils.canClick reports false, here and in the other
            // navigation handlers.
            if (!ClickUtils.canClick()) return
            BaseReplaceFragmentActivity.startFragment(
                CalendarSolarTermFragment(),
                this@WeatherHuaWeiCalendarFragment.activity
            )
        }

        /**
         * 黄历解读节点点击事件
         */
        fun onLunarInterpretClick() {
            if (!ClickUtils.canClick()) return
            BaseReplaceFragmentActivity.startFragment(
                CalendarLunarInterpretFragment(),
                this@WeatherHuaWeiCalendarFragment.activity
            )
        }

        /**
         * 选择日期按钮点击事件
         */
        fun onSelectDateClick() {
            if (!ClickUtils.canClick()) return
            val selectedData = com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel.selectedCalendar
            // The dialog is built once and reused. Its confirm callback hands the chosen date
            // string to selectDate, so that string must be in "year-month-day" form.
            if (datePopupView == null) {
                val builder = XPopup.Builder(this@WeatherHuaWeiCalendarFragment.activity)

                val popupView = SelectCalendarDialog(
                        context = this@WeatherHuaWeiCalendarFragment.mActivity,
                        range = CalendarRange(
                            start = 2021,
                            end = Calendar.getInstance().get(Calendar.YEAR) + 7
                        ),
                        selectedYear = selectedData.get(Calendar.YEAR),
                        selectedMonth = selectedData.get(Calendar.MONTH) + 1,
                        selectedDay = selectedData.get(Calendar.DAY_OF_MONTH),
                        confirmCallback = { date ->
                            selectDate(date)
                        }
                    )
                builder.asCustom(popupView)
                datePopupView = popupView
            }

            // On every click, a showing dialog is dismissed, reseeded with the current selection
            // and shown again, so it always opens on the selected date.
            datePopupView?.apply {
                if (this.isShow) {
                    this.dismiss()
                }
                // 明确 as 转类型，方便调用 Dialog 特有方法
                if (this is SelectCalendarDialog) {
                    this.setSelectedDate(
                        selectedData.get(Calendar.YEAR),
                        selectedData.get(Calendar.MONTH) + 1,
                        selectedData.get(Calendar.DAY_OF_MONTH)
                    )
                }
                show()
            }


        }
    }

    @SuppressLint("SimpleDateFormat")
    override fun createObserver() {
        // Observers are tied to this fragment's lifecycle; the values of requestCount and
        // pendingCount are used only by onCurrentItemChanged.
        com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel.requestCount.observe(this) {
            onTimeChanged(it)
        }

        com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel.observeSelectedDate(this) { calendar ->
            if (calendar == null) return@observeSelectedDate
            if (isFragmentInvalid()) return@observeSelectedDate
            // loading becomes true exactly when the newly selected date is today, and false
            // otherwise.
            mViewModel.loading.value = CalendarUtils.isSameDay(calendar, Calendar.getInstance())
            // selectedCalendar here is the fragment field holding the last handled day, so
            // repeated posts of the same day skip the refresh; the field is updated after the
            // panel is redrawn.
            if (!CalendarUtils.isSameDay(selectedCalendar, calendar)) {
                updateLunarDetail()
                selectedCalendar.timeInMillis = calendar.timeInMillis
            }
        }

        com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel.holidayList.observe(this) {
            onHolidayListChanged(it)
        }
        com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel.pendingCount.observe(this) {
            onCurrentItemChanged(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Pairs with the unregister in onDestroyView, so registration happens once per view
        // lifecycle.
        EventBus.getDefault().register(this)
        mDatabind.proxyClick = ProxyClick()
        mDatabind.viewModel = mViewModel
        mDatabind.lifecycleOwner = this
        val flTranslucent: FrameLayout = mDatabind.flTranslucent
        TopInsetHelper.applyTopInset(
            flTranslucent,
            StatusBarHelper.getStatusBarHeight(mActivity)
        )
        // initCalendarPager both builds the pager and selects today, so it runs after the binding
        // fields are set.
        initCalendarPager()
        initHolidayRecycler()
        // The initial loading value follows the same rule as the selected-date observer: true only
        // when the shared date is today.
        mViewModel.loading.value = (CalendarUtils.isSameDay(
            com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel.selectedCalendar,
            Calendar.getInstance()
        ))
    }

    override fun layoutId(): Int = R.layout.fragment_huawei_calendar

    /**
     * 接收日历点击事件，同步日期选择
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCalendarItemClickEvent(event: DateSelectEvent) {
        // A time of 0 is treated as no date. Any other value replaces the shared date only when
        // the exact millisecond value differs, not merely the day.
        if (event.timeMillis != 0L) {
            val selectedCalendar = com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel.selectedCalendar

            if ((selectedCalendar.timeInMillis != event.timeMillis)) {
                selectedCalendar.timeInMillis = event.timeMillis
                com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel.setSelectedDate(selectedCalendar)
                updateLunarDetail()
            }
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // Dismisses a showing dialog, then drops it so the next view builds a fresh one against
        // the current activity.
        if (datePopupView != null && datePopupView!!.isShow) {
            datePopupView?.dismiss()
        }
        datePopupView = null


        super.onDestroyView()

    }

    override fun onResume() {
        super.onResume()
        // Holiday data is requested only while none is loaded, so returning to the screen does not
        // fetch it again.
        if (mViewModel.holidays == null) {
            mViewModel.requestHolidayData()
        }
    }
}
