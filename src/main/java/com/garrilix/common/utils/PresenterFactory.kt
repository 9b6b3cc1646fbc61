package com.garrilix.common.utils

/**
 * Holds one shared instance, built on first request from the argument given then. Later requests
 * get the same instance whatever they pass; the instance decides what to do with a new argument.
 * Used as the base of a class's companion: `companion object : PresenterFactory<X, A>(::X)`.
 */
open class PresenterFactory<T, A>(private val creator: (A) -> T) {

    @Volatile
    private var instance: T? = null

    /** The factory itself, for callers that reach it as `X.factory.getInstance(a)`. */
    val factory: PresenterFactory<T, A>
        get() = this

    /** The first call must pass a non-null argument to build the instance. */
    fun getInstance(arg: A?): T {
        // This read takes no lock; @Volatile makes a built instance visible to other threads.
        instance?.let { return it }
        return synchronized(this) {
            // Checked again under the lock, so two first callers build only one instance. A null
            // argument throws only when an instance has to be built.
            instance ?: creator(checkNotNull(arg) { "the first getInstance call needs an argument" })
                .also { instance = it }
        }
    }

    /** Drops the shared instance, so the next request builds a new one from its argument. */
    fun release() {
        // A caller still holding the old instance keeps using it.
        instance = null
    }
}
