/*
 * An open, concrete BaseHolder with no members of its own, for use where a holder needs no extra
 * state.
 */
package unnamed

open class EmptyHolder constructor() : BaseHolder()
