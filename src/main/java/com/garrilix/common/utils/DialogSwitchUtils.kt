package com.garrilix.common.utils

import android.os.SystemClock

/**
 * Keeps each kind of home-page popup (and the refresh on becoming visible) from firing twice in
 * quick succession: a kind is allowed again only a second after it was last allowed. Each kind
 * has its own window.
 */
object DialogSwitchUtils {

    private const val INTERVAL = 1000L
    /**
     * Times are kept per kind for the life of the process.
     */
    private val lastTimes = HashMap<String, Long>()

    private fun allow(kind: String): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastTimes[kind]
        // For example, signDialog is allowed at 0 ms, refused at 800 ms and allowed at 1200 ms. A
        // refused call does not move the window.
        if (last != null && now - last < INTERVAL) return false
        lastTimes[kind] = now
        return true
    }

    fun canShowRedPackAnswer() = allow("redPackAnswer")

    fun canShowSignDialog() = allow("signDialog")

    fun canShowGuideDialog() = allow("guideDialog")

    fun canShowCountDown() = allow("countDown")

    fun canShowGoldDialog() = allow("goldDialog")

    fun canRefreshOnVisible() = allow("refreshOnVisible")

    fun canShowVideoAd() = allow("videoAd")

    fun canShowGoldResult() = allow("goldResult")
}
