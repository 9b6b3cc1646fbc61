package unnamed

/**
 * The years the date picker offers, from start to end inclusive.
 */
class CalendarRange(start: Int, end: Int) {
    /**
     * Taken as given: nothing checks or orders the two years.
     */
    val startYear: Int = start
    val endYear: Int = end
}
