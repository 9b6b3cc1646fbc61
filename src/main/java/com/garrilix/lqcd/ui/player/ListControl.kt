package com.garrilix.lqcd.ui.player

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.math.abs

/**
 * Shared state of one video list: which page is current, which pages keep a player, and the
 * preload chain. After the current video has started, the next pages are prepared one after the
 * other: [positionLiveData] carries the offset from the current page whose player may prepare,
 * and each player that becomes ready moves the chain one page further, up to [preloadCount].
 */
class ListControl {

    /** The page on screen; -1 before any page has resumed. */
    var currentPosition = -1
        private set

    /** The page that became current; players of pages near it stay, the others are released. */
    val activeLiveData = MutableLiveData<Int>()

    private val preloadOffset = MutableLiveData<Int>()

    /** The offset from the current page whose player may prepare now. */
    val positionLiveData: LiveData<Int> get() = preloadOffset

    /** How long the current video plays before the next pages start to load. */
    val delayMillis = 500L

    /** How many pages after the current one are prepared; also how near the end load-more starts. */
    val preloadCount = 3

    /** The list loads its own first page (rather than continuing a grid's pages). */
    var isFirstPage = false

    /** The playback types the device takes, set by the list for its Android version. */
    var types: Array<Int> = arrayOf(1)

    /** Only a list that loads its own first page can refresh it. */
    val isRefreshable: Boolean get() = isFirstPage

    private var lastActiveTime = 0L
    private var fastScrolling = false

    /** Marks [position] as the page on screen and restarts the preload chain from it. */
    fun setActive(position: Int) {
        val now = SystemClock.uptimeMillis()
        // The first call is never fast because lastActiveTime is 0 until then. Pages 500 ms apart
        // count as fast; 600 ms apart do not.
        fastScrolling = lastActiveTime != 0L && now - lastActiveTime < FAST_SCROLL_MILLIS
        lastActiveTime = now
        currentPosition = position
        // Offset 0 holds the next pages back until notifyStarted. LiveData values must be set on
        // the main thread.
        preloadOffset.value = 0
        // Only a change is posted, so observers do not rerun for the same page.
        if (activeLiveData.value != position) {
            activeLiveData.value = position
        }
    }

    /** Whether the page at [position] is near enough to the current page to keep a player. */
    fun isActive(position: Int): Boolean =
        currentPosition >= 0 && abs(position - currentPosition) <= preloadCount

    /** The last two pages became current within a short time of each other. */
    fun isFastScrolling(): Boolean = fastScrolling

    /** The current video has started: the page after it may prepare. */
    fun notifyStarted() {
        // With preloadCount 0 the chain never starts.
        if (preloadCount > 0) preloadOffset.value = 1
    }

    /** A player became ready: once the chain has started, the next page may prepare. */
    fun onReady() {
        val offset = preloadOffset.value ?: 0
        // With preloadCount 3 the offset runs 1, 2, 3 and stops. At 0, before the start, onReady
        // does nothing.
        if (offset in 1 until preloadCount) {
            preloadOffset.value = offset + 1
        }
    }

    /** A list that loads its own first page starts its videos at once, without covers. */
    fun skipCover(): Boolean = isFirstPage

    private companion object {
        const val FAST_SCROLL_MILLIS = 600L
    }
}
