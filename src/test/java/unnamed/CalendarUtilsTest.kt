package unnamed

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.TimeZone

class CalendarUtilsTest {
    private fun day(year: Int, month: Int, date: Int, hour: Int = 0, zone: String = "Asia/Shanghai"): Calendar =
        Calendar.getInstance(TimeZone.getTimeZone(zone)).apply {
            // Drops the current minutes, seconds and milliseconds, so only the fields set below
            // count.
            clear()
            set(year, month, date, hour, 0)
        }

    @Test
    fun sameDayComparesYearAndDayOfYear() {
        assertTrue(day(2024, Calendar.MARCH, 5, 1).isSameDay(day(2024, Calendar.MARCH, 5, 23)))
        assertFalse(day(2024, Calendar.MARCH, 5).isSameDay(day(2024, Calendar.MARCH, 6)))
        assertFalse(day(2024, Calendar.MARCH, 5).isSameDay(day(2023, Calendar.MARCH, 5)))
        assertFalse(day(2024, Calendar.MARCH, 5).isSameDay(null))
    }

    @Test
    fun sameDayReadsEachCalendarInItsOwnZone() {
        val shanghai = day(2024, Calendar.MARCH, 5, 2)
        // This is the same instant. 02:00 on 5 March in Shanghai (UTC+8) is 18:00 on 4 March in
        // London, so each zone sees a different day.
        val london = Calendar.getInstance(TimeZone.getTimeZone("Europe/London")).apply { timeInMillis = shanghai.timeInMillis }
        assertFalse(shanghai.isSameDay(london))
    }

    @Test
    fun sameMonthNeedsSameYear() {
        assertTrue(day(2024, Calendar.MARCH, 1).isSameMonth(day(2024, Calendar.MARCH, 31)))
        assertFalse(day(2024, Calendar.MARCH, 1).isSameMonth(day(2024, Calendar.APRIL, 1)))
        assertFalse(day(2024, Calendar.MARCH, 1).isSameMonth(day(2023, Calendar.MARCH, 1)))
    }
}
