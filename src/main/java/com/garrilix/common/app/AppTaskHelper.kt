package com.garrilix.common.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import unnamed.LogUtil
import unnamed.UserManager

/**
 * Keeps the activities that are alive, so every screen can be closed at once.
 * Registered by [AppConfig.init].
 */
class AppTaskHelper private constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * Kept in creation order. An activity leaves the list only in onActivityDestroyed, so one that
     * is finishing stays listed until then.
     */
    private val activities = ArrayList<Activity>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /** Finishes every open activity, which closes the app. Runs on the main thread. */
    fun finishAll() {
        // Activities are finished on the main thread. From any other thread the call is posted
        // there and returns at once, before anything has finished.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { finishAll() }
            return
        }
        // Walks a copy, so a change to the list during the loop cannot throw
        // ConcurrentModificationException.
        for (activity in ArrayList(activities)) {
            // Activities already finishing are skipped, so finish() is not called on them twice.
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }

    /**
     * Handles the server status that says the account may no longer be used (11007): the user is
     * logged out and all screens are closed.
     */
    fun handleStatusError() {
        LogUtil.e(TAG, "account status error, logging out")
        // The user is cleared before the screens close.
        UserManager.getInstance().clearUser()
        finishAll()
    }

    companion object {
        private const val TAG = "AppTaskHelper"

        @JvmStatic
        val instance = AppTaskHelper()
    }
}
