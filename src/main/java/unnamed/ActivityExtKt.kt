/*
 * Checks whether an activity is neither finishing nor destroyed; the nullable variant also returns
 * false for null.
 */
package unnamed

import android.app.Activity

fun Activity.isAlive(): Boolean {
    return !isFinishing && !isDestroyed
}

fun Activity?.isAliveOrNull(): Boolean {
    return this != null && !isFinishing && !isDestroyed
}
