package unnamed

/**
 * A callback that takes nothing and gives back an R; dialogs take it for their buttons (a lambda, called as
 * `callback()` or `callback.invoke()`).
 */
typealias AdapterFactory<R> = () -> R
