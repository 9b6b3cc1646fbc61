/*
 * When the ad appears, it records today's date and clears a first-show flag. On close it logs
 * count_show_cp and runs the given Runnable, and on completion it runs the Runnable as well.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.DateUtils
import unnamed.AdCloseCallback
import unnamed.EventTracker
import unnamed.SpCache

class NewHomeStepAdCallback(private val runnable: Runnable) : AdCloseCallback {
    override fun onAdShow() {
        SpCache.putString("KEY_STEP_CHAPING", DateUtils.getCurrentDate())
        SpCache.putBoolean("KEY_STEP_CHAPING_FIRST", false)
    }
    override fun onAdClose() {
        EventTracker.get().onEvent(
            AppConfig,
            "count_show_cp"
        )
        runnable.run()
    }

    override fun onAdComplete() {
        runnable.run()
    }

}
