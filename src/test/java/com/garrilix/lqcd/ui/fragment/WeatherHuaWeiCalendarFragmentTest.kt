package com.garrilix.lqcd.ui.fragment

import android.widget.TextView
import com.garrilix.lqcd.R
import com.garrilix.lqcd.ServerRule
import com.garrilix.lqcd.awaitMain
import com.garrilix.lqcd.databinding.FragmentHuaweiCalendarBinding
import com.garrilix.lqcd.ui.adapter.HolidayRecyclerAdapter
import com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class WeatherHuaWeiCalendarFragmentTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun theHuaweiVariantShowsItsOwnLayoutWithTodaysLunarDate() {
        // The selected day is process-wide; reset it so the lunar title is today's.
        WeatherCalendarViewModel.setSelectedDate(Calendar.getInstance())
        val page = WeatherHuaWeiCalendarFragment()
        Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, BaseReplaceFragmentActivity.createIntent(page, null)).setup()
        val lunarTitle = page.requireView().findViewById<TextView>(R.id.lunar_calendar_title_tv)
        awaitMain { lunarTitle.text.isNotEmpty() }

        // The Huawei variant inflates its own binding class and layout, which holds flTranslucent.
        assertTrue(page.mDatabind is FragmentHuaweiCalendarBinding)
        assertNotNull(page.requireView().findViewById(R.id.flTranslucent))
        val now = Calendar.getInstance()
        val date = String.format("%d-%02d-%02d", now[Calendar.YEAR], now[Calendar.MONTH] + 1, now[Calendar.DAY_OF_MONTH])
        // Filled by the page's load of the current month. The key month is 1-based and unpadded.
        val today = WeatherCalendarViewModel.calendarCache["${now[Calendar.YEAR]}-${now[Calendar.MONTH] + 1}"]!!
            .beanList!!.single { it.date == date }
        assertEquals(today.lunar, lunarTitle.text.toString())
    }

    @Test
    fun theHolidayPanelListsTheComingHolidaysWithTheirLunarDates() {
        val page = WeatherHuaWeiCalendarFragment()
        Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, BaseReplaceFragmentActivity.createIntent(page, null)).setup()
        val list = page.mDatabind.holidayCalendarView.holidayRecycler
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        val shown = (list.adapter as HolidayRecyclerAdapter).data
        // A null howManyDays counts as past. The panel takes at most the four coming holidays.
        val coming = page.mViewModel.holidays!!.filter { (it.howManyDays ?: -1) >= 0 }.take(4)
        assertEquals(coming.map { it.name }, shown.map { it.holiday })
        // Each row's lunar text gets the "农历" prefix in front of the server's value.
        assertEquals(coming.map { "农历${it.lunar}" }, shown.map { it.lunar })
    }
}
