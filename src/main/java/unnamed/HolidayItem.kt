package unnamed

/**
 * One row of the calendar screens' "next holidays" panel, taken from a DayFestivalBean.Holiday:
 * its date (parsed with pattern), name, lunar date and the days from today to it.
 */
data class HolidayItem(
    val pattern: String = "yyyy-MM-dd",
    val date: String = "",
    val name: String = "",
    val lunar: String = "",
    val lunarDay: Int = -1,
    val solarTerm: String = "",
    val ganzhiDay: String = "",
    val ganzhiMonth: String = "",
    val howManyDays: Int = -1
)
