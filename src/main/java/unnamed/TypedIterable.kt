/*
 * Lets implementers be used in for loops through the operator iterator() function.
 */
package unnamed

interface TypedIterable<T> {
    operator fun iterator(): Iterator<T>
}
