/*
 * A single-method functional interface that maps one value to a result, so a Kotlin lambda can be
 * passed wherever it is expected.
 */
package unnamed

fun interface CalendarChangeCallback<in P1,R> {
    public operator fun invoke(value:P1): R
}
