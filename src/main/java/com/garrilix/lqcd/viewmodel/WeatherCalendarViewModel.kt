/*
 * Loads month calendars, a vacation overview, holidays and solar terms through CalendarApi and
 * publishes each result through LiveData. Each month is cached in a companion-level HashMap keyed
 * "year-month", so every instance shares the same cache and the same list LiveData. Each request
 * kind has its own per-instance flag: it is set before the call and cleared in both callbacks, and
 * a second call made while it is set is dropped. The selected date is also kept at companion
 * level, and it is stored and read back as Calendar copies.
 */
package com.garrilix.lqcd.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.network.CalendarApi
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import unnamed.CallbackPair
import unnamed.CalendarResult
import unnamed.CalendarUtils
import unnamed.ComparisonUtils
import unnamed.DayFestivalBean
import unnamed.SolarTermBean
import unnamed.VacationResponse

/**
 * 展示日历数据的ViewModel
 */
class WeatherCalendarViewModel : BaseViewModel() {
    /**
     * 日历信息
     */
    @JvmField var calendarData = MutableLiveData<CalendarResult?>()

    /**
     * 是否在加载中
     */
    private var isLoading = MutableLiveData(true)

    /**
     * 日历是否在加载中
     */
    private var calendarLoading = false

    /**
     * 节气是否在加载中
     */
    private var solarTermLoading = false

    /**
     * 放假安排是否在加载中
     */
    private var vacationLoading = false

    /**
     * 假日安排是否在加载中
     */
    private var holidayLoading = false

    fun setHolidayLoading(loading: Boolean) {
        holidayLoading = loading
    }

    fun setVacationLoading(loading: Boolean) {
        vacationLoading = loading
    }

    fun setSolarTermLoading(loading: Boolean) {
        solarTermLoading = loading
    }

    fun setCalendarLoading(loading: Boolean) {
        calendarLoading = loading
    }

    /**
     * 请求日历月份信息
     */
    fun requestCalendarMonth(calendar: Calendar) {
        // Calendar.MONTH is zero-based, so March 2024 becomes "2024-3" with no zero padding.
        // findCalendarDay builds the same key, and the two must match.
        loadCalendarMonth("${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH] + 1}")
    }

    /**
     * 请求单月日历信息
     */
    fun requestCalendarData(date: String) {
        // A call made while a month is in flight is dropped, not queued. Asking for a different
        // month during a load therefore does nothing.
        if (calendarLoading) {
            return
        }
        // The flag is set before the call and cleared at the start of the success callback and in
        // the trailing callback.
        setCalendarLoading(true)
        CalendarApi.getInstance(this).getCalendarMonth(
            date,
            CallbackPair(success = {
                setCalendarLoading(false)
                kotlin.runCatching {
                    // A null result leaves both the cache and calendarData unchanged.
                    if (null != it) {
                        // The same object is cached before its weekdays are filled, so the cached
                        // entry also receives them.
                        calendarCache[date] = it
                        // This writes back the current value, replacing only a null with 1.
                        // Because the field starts at 0, it stays 0 here. setValue has to run on
                        // the main thread.
                        val value = getRequestCount().value ?: 1
                        getRequestCount().value = value
                        // There is no explicit locale, and each day.date must match yyyy-MM-dd,
                        // for example "2024-03-05".
                        val format = SimpleDateFormat("yyyy-MM-dd")
                        val calendar = Calendar.getInstance()
                        it.beanList?.forEach { day ->
                            calendar.timeInMillis = format.parse(day.date ?: "")?.time ?: 0
                            // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so this stores 0 for
                            // Sunday through 6 for Saturday.
                            day.weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1
                        }
                        calendarData.value = it
                    }
                }.onFailure {
                    // Errors are only printed, and the loading flag has already been cleared.
                    it.printStackTrace()
                }
            }) {
                setCalendarLoading(false)
            })
    }

    /**
     * 请求假日安排概览
     */
    fun requestVacationData() {
        if (vacationLoading) {
            return
        }
        setVacationLoading(true)
        CalendarApi.getInstance(this)
            .getVacations(
                CallbackPair(success = {
                    setVacationLoading(false)
                    kotlin.runCatching {
                        // If vacations is null, the shared list is set to null. Otherwise
                        // sortedWith posts a new, stably sorted list.
                        if (null != it) {
                            // 按 diffDay 升序排序,空值按 -1 处理
                            getVacationList().value = it.vacations?.sortedWith { o1, o2 ->
                                ComparisonUtils.compare(o1.diffDay ?: -1, o2.diffDay ?: -1)
                            }
                        }
                    }.onFailure {
                        it.printStackTrace()
                    }
                }) {
                    setVacationLoading(false)
                })
    }

    /**
     * 请求假日安排
     */
    fun requestHolidayData() {
        if (holidayLoading) {
            return
        }
        setHolidayLoading(true)
        CalendarApi.getInstance(this)
            .getHolidays(CallbackPair(success = {
                setHolidayLoading(false)
                kotlin.runCatching {
                    // For sorts 3, null, 1 the order becomes null (-1), 1, 3. A null list clears
                    // the LiveData.
                    if (null != it) {
                        // 按 sort 升序排序,空值按 -1 处理
                        getHolidayList().value = it.list?.sortedWith { o1, o2 ->
                            ComparisonUtils.compare(o1.sort ?: -1, o2.sort ?: -1)
                        }
                    }
                }.onFailure {
                    it.printStackTrace()
                }
            }) {
                setHolidayLoading(false)
            })
    }

    /**
     * 请求节气信息
     */
    fun requestSolarTermData() {
        if (solarTermLoading) {
            return
        }
        setSolarTermLoading(true)
        CalendarApi.getInstance(this)
            .getSolarTerms(CallbackPair(success = {
                setSolarTermLoading(false)
                kotlin.runCatching {
                    // The list is ordered by diff_day ascending, with a null diff_day counting as
                    // -1. For example, 5, null, 2 becomes null, 2, 5.
                    if (null != it) {
                        // 按 sort 升序排序,空值按 -1 处理
                        getSolarTermList().value = it.jieqi?.sortedWith { o1, o2 ->
                            ComparisonUtils.compare(o1.diff_day ?: -1, o2.diff_day ?: -1)
                        }
                    }
                }.onFailure {
                    it.printStackTrace()
                }
            }) {
                setSolarTermLoading(false)
            })
    }

    /**
     * 获取某一天对应的日历
     */
    fun findCalendarDay(calendar: Calendar): CalendarResult.CalendarDay? {
        // Only the cache is consulted. If the month has not been loaded, this returns null and
        // starts no request.
        val cacheDay = calendarCache["${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH] + 1}"]
            ?: return null
        val calExp = Calendar.getInstance()
        val format = SimpleDateFormat("yyyy-MM-dd")
        // Each date is parsed into the reused calExp, and the first entry for which
        // CalendarUtils.isSameDay returns true is returned.
        return cacheDay.beanList?.firstOrNull {
            calExp.time = format.parse(it.date)
            CalendarUtils.isSameDay(calExp, calendar)
        }
    }

    /**
     * 加载某个月的日历数据
     */
    fun loadCalendarMonth(date: String) {
        // On a cache hit, the cached object itself is posted without going to the network. On a
        // miss, the call goes through requestCalendarData and its in-flight guard.
        calendarCache[date]?.let {
            calendarData.value = it
            return
        }
        requestCalendarData(date)
    }

    /**
     * 获取日历数据
     */
    fun getCalendarData(): MutableLiveData<CalendarResult?> {
        // This returns the same instance as the calendarData field.
        return calendarData
    }

    /**
     * 获取节气数据
     */
    val solarTerms: List<SolarTermBean.SolarTerm>? get() {
        // This is a snapshot of the shared list, and it is null until requestSolarTermData
        // succeeds.
        return solarTermList.value
    }

    /**
     * 获取加载中的数据
     */
    val loading: MutableLiveData<Boolean> get() {
        // isLoading starts as true, and no method in this class changes it. The four per-request
        // flags are tracked separately.
        return isLoading
    }

    /**
     * 获取放假安排
     */
    val vacations: List<VacationResponse.VacationBean>? get() {
        return vacationList.value
    }

    /**
     * 获取假日安排
     */
    val holidays: List<DayFestivalBean.Holiday>? get() {
        return holidayList.value
    }

    /**
     * These fields live for the whole process and are shared by every instance. Nothing here
     * removes cache entries.
     */
    companion object {
        /**
         * 选择的日期
         */
        private val selectedDate = MutableLiveData(Calendar.getInstance())

        /**
         * 日历数据的缓存
         */
        @JvmField val calendarCache = HashMap<String, CalendarResult>()

        /**
         * 请求计数,请求成功时若为空则置为 1
         */
        @JvmField val requestCount = MutableLiveData<Int>(0)

        /**
         * 等待请求的数目
         */
        @JvmField val pendingCount = MutableLiveData<Int?>()

        /**
         * 节气列表
         */
        @JvmField val solarTermList = MutableLiveData<List<SolarTermBean.SolarTerm>?>()

        /**
         * 放假安排列表
         */
        @JvmField val vacationList = MutableLiveData<List<VacationResponse.VacationBean>?>()

        /**
         * 假日安排列表
         */
        @JvmField val holidayList = MutableLiveData<List<DayFestivalBean.Holiday>?>()

        fun getSelectedDate(): MutableLiveData<Calendar> {
            return selectedDate
        }

        val selectedCalendar: Calendar get() {
            return Calendar.getInstance().apply {
                // The result is a fresh copy, so callers may mutate it. If no date is stored, it
                // uses the current time.
                timeInMillis = getSelectedDate().value?.timeInMillis ?: System.currentTimeMillis()
            }
        }

        /**
         * 获取日历缓存数据
         */
        fun getCalendarCache(): Map<String, CalendarResult> {
            // The live HashMap is returned as a read-only view, not a copy.
            return calendarCache
        }

        /**
         * 获取请求次数
         */
        fun getRequestCount(): MutableLiveData<Int> {
            return requestCount
        }

        /**
         * 获取待请求的次数
         */
        fun getPendingCount(): MutableLiveData<Int?> {
            return pendingCount
        }

        /**
         * 获取放假安排列表
         */
        fun getVacationList(): MutableLiveData<List<VacationResponse.VacationBean>?> {
            return vacationList
        }

        /**
         * 获取假日安排
         */
        fun getHolidayList(): MutableLiveData<List<DayFestivalBean.Holiday>?> {
            return holidayList
        }

        /**
         * 获取节气列表
         */
        fun getSolarTermList(): MutableLiveData<List<SolarTermBean.SolarTerm>?> {
            return solarTermList
        }

        /**
         * 修改选择的时间
         */
        fun setSelectedDate(cal: Calendar) {
            // A copy is stored, so later changes to cal do not alter the selected date.
            getSelectedDate().value = Calendar.getInstance().apply {
                timeInMillis = cal.timeInMillis
            }
        }
        /**
         * 订阅[observer]该改变事件
         *
         * @param owner 持有对象
         * @param observer 观察者
         */
        fun observeSelectedDate(
            owner: LifecycleOwner,
            observer: (Calendar) -> Unit
        ) {
            // LiveData delivers the current value when the owner becomes active and stops
            // delivering once the owner is destroyed. The observer receives the stored instance,
            // not a copy.
            selectedDate.observe(owner) {
                observer(it)
            }
        }
    }
}
