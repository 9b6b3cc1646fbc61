package unnamed

import java.util.NoSuchElementException

class LongRangeIterator(first: Long, last: Long, private val step: Long) : LongIterator() {
    private val finalElement = last
    private var hasNext = if (step > 0) first <= last else first >= last
    /**
     * An empty range parks next at last, so the first nextLong throws.
     */
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextLong(): Long {
        val value = next
        // Stops on equality with last, so last must be reachable from first in whole steps.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
