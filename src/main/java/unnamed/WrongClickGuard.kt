package unnamed

/**
 * Counts taps on close buttons that the wrong-click rule guards. Each getCount call is one such
 * tap and returns its number, so a caller can act on a given tap (the zero-threshold red-packet
 * popup delays its close on tap 111).
 */
object WrongClickGuard {

    /**
     * Never reset, so the count runs for the life of the process.
     */
    private var count = 0

    fun getCount(): Int = ++count
}
