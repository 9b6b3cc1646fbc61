package com.garrilix.common.network

import androidx.lifecycle.ViewModel
import unnamed.CalendarResult
import unnamed.CallbackPair
import unnamed.DayFestivalBean
import unnamed.SolarTermBean
import unnamed.VacationResponse

/**
 * The perpetual calendar's requests (TianQi/...), made for one view model: replies reach the
 * callback on the main thread, and none after the view model is cleared.
 */
class CalendarApi private constructor(private val viewModel: ViewModel) {

    companion object {
        /**
         * Each call returns a new instance holding only the view model; nothing is cached between
         * calls.
         */
        @JvmStatic
        fun getInstance(viewModel: ViewModel): CalendarApi = CalendarApi(viewModel)
    }

    /**
     * The days of one month, with their lunar data; month is "year-month" without zero padding,
     * e.g. "2024-3".
     */
    fun getCalendarMonth(month: String, callback: CallbackPair<CalendarResult?>) {
        // The month string goes out as the date field unchanged; nothing pads or checks it.
        val params = mapOf("date" to month)
        // service() and header() are read per request, so a login or base URL change applies to
        // the next one.
        ViewModelCalls.enqueue(viewModel, ApiClient.service().getCalendar(ApiClient.header(), params), callback)
    }

    /** This year's public holiday arrangements (放假安排). */
    fun getVacations(callback: CallbackPair<VacationResponse?>) {
        ViewModelCalls.enqueue(viewModel, ApiClient.service().getWeatherJieJia(ApiClient.header(), emptyMap()), callback)
    }

    /** This year's festivals (节日). */
    fun getHolidays(callback: CallbackPair<DayFestivalBean?>) {
        ViewModelCalls.enqueue(viewModel, ApiClient.service().getWeatherJieRi(ApiClient.header(), emptyMap()), callback)
    }

    /** This year's 24 solar terms (节气). */
    fun getSolarTerms(callback: CallbackPair<SolarTermBean?>) {
        ViewModelCalls.enqueue(viewModel, ApiClient.service().getWeatherJieQi(ApiClient.header(), emptyMap()), callback)
    }
}
