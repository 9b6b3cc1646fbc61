package com.garrilix.walk.utils

import android.app.Activity
import android.widget.Toast

/** A short toast telling the user the gold they just got. */
object GoldToastHelper {

    @JvmStatic
    fun show(activity: Activity, msg: String) {
        if (activity.isFinishing || activity.isDestroyed) return
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }
}
