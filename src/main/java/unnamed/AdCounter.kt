package unnamed

import android.util.Log

/**
 * Counts what happens around ads while a quiz page is open: taps on the grid and keys, "next"
 * taps, lucky-packet rewards and rewarded-video shows. resume() starts counting for the page on
 * screen, release() logs the page's counts and clears them.
 */
object AdCounter {

    private const val TAG = "AdCounter"

    private var clicks = 0
    private var nextClicks = 0
    private var rewards = 0
    private var adShows = 0
    /**
     * The page counts only grow while this is true; adShows is counted regardless.
     */
    private var active = false

    /** A rewarded video is being shown; counted whether or not a page is open. */
    @JvmStatic
    fun count() {
        adShows++
    }

    @JvmStatic
    fun onClick() {
        if (active) clicks++
    }

    @JvmStatic
    fun countNextClick() {
        if (active) nextClicks++
    }

    @JvmStatic
    fun onReward() {
        if (active) rewards++
    }

    @JvmStatic
    fun resume() {
        // A previous page's counts are not cleared here, so release() has to run between pages.
        active = true
    }

    @JvmStatic
    fun release() {
        // adShows is logged but not cleared, so each log line shows its total since start.
        Log.d(TAG, "clicks=$clicks next=$nextClicks rewards=$rewards adShows=$adShows")
        active = false
        clicks = 0
        nextClicks = 0
        rewards = 0
    }
}
