package unnamed

/**
 * compareTo is used, so extreme values cannot overflow as a subtraction would.
 */
object ComparisonUtils {

    /** Ascending order of two ints: negative, zero or positive. */
    fun compare(a: Int, b: Int): Int = a.compareTo(b)
}
