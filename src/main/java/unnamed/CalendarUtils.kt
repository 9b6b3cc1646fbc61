/*
 * Calendar comparisons that decide whether two instants fall on the same calendar day or in the
 * same month, by comparing the year together with the day-of-year or month field.
 */
package unnamed

import java.util.Calendar

private val currentCalendar: Calendar = Calendar.getInstance()

fun Calendar.isSameDay(other: Calendar?): Boolean {
    // A null argument gives false rather than throwing.
    if (other == null) return false
    // The year must match as well, so day 32 of 2023 and day 32 of 2024 differ; each calendar
    // reads its fields in its own time zone.
    return get(Calendar.YEAR) == other.get(Calendar.YEAR) && get(
        Calendar.DAY_OF_YEAR
    ) == other.get(Calendar.DAY_OF_YEAR)
}

fun Calendar.isSameMonth(target: Calendar): Boolean {
    // Calendar.MONTH is zero-based; pairing it with the year keeps January of two different years
    // apart.
    return (get(Calendar.YEAR) == (target.get(Calendar.YEAR))
            && get(Calendar.MONTH) == (target.get(Calendar.MONTH)))
}

/** The callers' form of the extensions above: `CalendarUtils.isSameDay(a, b)`; a null side gives false. */
object CalendarUtils {
    fun isSameDay(a: Calendar?, b: Calendar?): Boolean = a?.isSameDay(b) ?: false
    fun isSameMonth(a: Calendar?, b: Calendar?): Boolean = a != null && b != null && a.isSameMonth(b)
}
