package com.garrilix.common.utils

import android.os.SystemClock

/**
 * Guards against repeated taps. canClick returns true when the tap is allowed, i.e. the last
 * allowed tap was long enough ago; a blocked tap does not restart the window.
 */
object ClickUtils {

    private const val CLICK_INTERVAL = 500L

    /** The header ad reloads at most this often, however often its row is rebound. */
    private const val AD_INTERVAL = 30_000L

    /** How long a cached rewarded video is taken to stay playable. */
    private const val CACHE_VALID_TIME = 30 * 60 * 1000L

    private var lastClickTime = 0L
    private var lastAdTime = 0L
    private var cacheTime = 0L
    private val tagClickTimes = HashMap<String, Long>()

    /** One shared window for all untagged taps. */
    @JvmStatic
    fun canClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // A value of 0 means no tap was allowed yet, so the first tap always passes. For example,
        // taps at 1000, 1300 and 1600 ms: the first and third pass, since 1600 - 1000 = 600 ≥ 500.
        if (lastClickTime != 0L && now - lastClickTime < CLICK_INTERVAL) return false
        lastClickTime = now
        return true
    }

    /** A window of its own per tag, interval in ms. */
    @JvmStatic
    fun canClick(tag: String, interval: Int): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = tagClickTimes[tag]
        // Each tag keeps its own time. Entries are never removed from the map.
        if (last != null && now - last < interval) return false
        tagClickTimes[tag] = now
        return true
    }

    /** Lets the next untagged tap through at once. */
    @JvmStatic
    fun reset() {
        lastClickTime = 0L
    }

    /** Whether the header ad may load now; true at most once per AD_INTERVAL. */
    @JvmStatic
    fun isAdEnabled(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // This works like canClick with a 30 s window. The first call always passes.
        if (lastAdTime != 0L && now - lastAdTime < AD_INTERVAL) return false
        lastAdTime = now
        return true
    }

    /** A rewarded video has been cached: remembers when, and lets the next tap (to show it) through. */
    @JvmStatic
    fun cacheSuccess() {
        cacheTime = SystemClock.elapsedRealtime()
        // The next tap is let through at once, so the tap that shows the cached video is not
        // refused by the 500 ms window.
        reset()
    }

    @JvmStatic
    fun hasCache(): Boolean = cacheTime != 0L

    @JvmStatic
    fun isCacheValid(): Boolean =
        hasCache() && SystemClock.elapsedRealtime() - cacheTime < CACHE_VALID_TIME
}
