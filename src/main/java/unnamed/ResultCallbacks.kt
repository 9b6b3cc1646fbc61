@file:JvmName("ResultCallbacks")

package unnamed

/**
 * A ResultCallback that passes each successful result to callback. Failures are dropped.
 */
fun <T> ResultCallback(callback: (T?) -> Unit): ResultCallback<T> = object : ResultCallback<T> {
    // data may be null, so callback must accept null.
    override fun onSuccess(data: T?, type: Int) {
        callback(data)
    }
}
