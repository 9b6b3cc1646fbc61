/*
 * Iterates longs from first toward last by step, and ends at the last value reachable in whole
 * steps rather than at last itself.
 */
package unnamed

import java.util.NoSuchElementException

class LongRangeIterator(first: Long, last: Long, private val step: Long) : LongIterator() {
    private val finalElement = reachableLast(first, last, step)
    /**
     * The range is empty when step points away from last, for example 5 down to 1 with step 2.
     */
    private var hasNext = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextLong(): Long {
        val value = next
        // Stops on equality with the final element, the last value reachable from first in whole steps.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }

    /**
     * Unsigned arithmetic keeps the span from overflowing. For first 1, last 10, step 4 it gives
     * 10 − (9 mod 4) = 9, so the values are 1, 5, 9. For first 10, last 1, step −4 it gives 1 + (9
     * mod 4) = 2, so the values are 10, 6, 2.
     */
    private fun reachableLast(first: Long, last: Long, step: Long): Long {
        if (step > 0 && first < last) return last - ((last - first).toULong() % step.toULong()).toLong()
        if (step < 0 && first > last) return last + ((first - last).toULong() % (0uL - step.toULong())).toLong()
        return last
    }
}
