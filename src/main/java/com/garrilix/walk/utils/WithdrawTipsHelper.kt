package com.garrilix.walk.utils

import android.app.Activity
import android.app.AlertDialog

/** Shows a withdrawal notice (risk tips, failure) that the user confirms. */
object WithdrawTipsHelper {

    @JvmStatic
    fun show(activity: Activity, tips: String) {
        // A dialog cannot attach to a finishing or destroyed activity's window, so the notice is
        // dropped instead.
        if (activity.isFinishing || activity.isDestroyed) return
        AlertDialog.Builder(activity)
            .setTitle("温馨提示")
            .setMessage(tips)
            .setPositiveButton("我知道了", null)
            .show()
    }
}
