package unnamed

/**
 * A callback taking two values, written as a lambda by its callers (the QY sign-in dialog hands
 * back the sign type and the day).
 */
typealias SuspendBlock<A, B, R> = (A, B) -> R
