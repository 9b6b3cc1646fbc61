/*
 * Holds one calendar day's details as plain strings: date, weekday, lunar and ganzhi names, solar
 * terms, festivals, fitting and taboo items, and workday.
 */
package unnamed

/**
 * Every field has a default, so the class can be built with no arguments, and dateFormat defaults
 * to the pattern yyyy-MM-dd.
 */
data class CalendarDayBean(
    val date: String = "",
    val dateFormat: String = "yyyy-MM-dd",
    val weekday: String = "",
    val lunar: String = "",
    val lunarYear: String = "",
    val ganzhiYear: String = "",
    val ganzhiMonth: String = "",
    val ganzhiDay: String = "",
    val solarTerm: String = "",
    val stDays: String = "",
    val nextSt: String = "",
    val nextsDays: String = "",
    val festival: List<String> = listOf(),
    val fitting: String = "",
    val taboo: String = "",
    val workDay: String = ""
)
