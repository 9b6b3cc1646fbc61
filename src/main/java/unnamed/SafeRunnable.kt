package unnamed

/** A task for MainThreadHandler, written as `object : SafeRunnable { override fun run() }`. */
fun interface SafeRunnable : Runnable
