package unnamed

import android.app.Activity

/** Plain-function form of [isAliveOrNull]: false for null, finishing or destroyed activities. */
fun isActivityAlive(activity: Activity?): Boolean = activity.isAliveOrNull()
