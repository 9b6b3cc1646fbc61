/*
 * An abstract scope with one suspending yield that accepts a value of type T; the scope is
 * contravariant in T.
 */
package unnamed

abstract class YieldScope<in T> {

    abstract suspend fun yield(value: T)

}
