package unnamed

/** A task for MainThreadHandler in class form: `object : ImageLoadTask() { override fun run() }`. */
abstract class ImageLoadTask : SafeRunnable
