package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import me.hgj.jetpackmvvm.base.appContext
import java.util.concurrent.atomic.AtomicInteger

/**
 * A screen that hosts one fragment. The caller hands over the fragment instance itself, with
 * whatever it already holds in fields, through [startFragment] (or [createIntent] when it wants a
 * result back from the screen).
 */
class BaseReplaceFragmentActivity : AppCompatActivity() {

    private var containerId = View.NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container id is kept across recreation so the fragment the manager restores finds
        // its container again. A freshly generated id would not match it.
        containerId = savedInstanceState?.getInt(STATE_CONTAINER_ID, View.NO_ID)
            ?.takeIf { it != View.NO_ID } ?: View.generateViewId()
        val container = FrameLayout(this).apply { id = containerId }
        setContentView(container)
        if (savedInstanceState != null) {
            // The fragment manager restores the fragment itself.
            return
        }
        // Removing the entry hands the fragment to exactly one screen. A missing key, or one
        // already taken, finishes the screen at once.
        val fragment = pendingFragments.remove(intent.getIntExtra(EXTRA_FRAGMENT_KEY, 0))
        if (fragment == null) {
            finish()
            return
        }
        supportFragmentManager.beginTransaction()
            .replace(container.id, fragment)
            .commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_CONTAINER_ID, containerId)
    }

    companion object {
        private const val EXTRA_FRAGMENT_KEY = "fragment_key"
        private const val STATE_CONTAINER_ID = "container_id"

        /** Fragments waiting for the screen that will host them, by the key put in its Intent. */
        private val pendingFragments = HashMap<Int, Fragment>()
        private val nextKey = AtomicInteger(1)

        /** Opens [fragment] in a new host screen started from [activity] (or from the app when null). */
        @JvmStatic
        fun startFragment(fragment: Fragment, activity: Activity?) {
            val intent = createIntent(fragment, activity)
            if (activity == null) {
                // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
                appContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } else {
                activity.startActivity(intent)
            }
        }

        /** The Intent that opens [fragment] in a host screen, for launching it for a result. */
        @JvmStatic
        fun createIntent(fragment: Fragment, activity: Activity?): Intent {
            // Keys start at 1, so 0, the value for a missing extra, never matches an entry.
            val key = nextKey.getAndIncrement()
            // The entry is removed only by the screen that reads this key in onCreate.
            pendingFragments[key] = fragment
            return Intent(activity ?: appContext, BaseReplaceFragmentActivity::class.java)
                .putExtra(EXTRA_FRAGMENT_KEY, key)
        }
    }
}
