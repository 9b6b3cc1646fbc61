package com.garrilix.lqcd.ui.fragment

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.utils.AppVersionUtils
import com.garrilix.lqcd.R
import com.garrilix.lqcd.ServerRule
import com.garrilix.lqcd.awaitMain
import com.garrilix.lqcd.ui.dialog.Update1DialogFragment
import com.garrilix.server.UserRoutes
import com.garrilix.walk.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Dates, the selected day and login state are shared across tests, so each test sets up the server
 * state it depends on.
 */
@RunWith(RobolectricTestRunner::class)
class ToolUserFragmentTest {
    @get:Rule
    val server = ServerRule()

    /** The server offers [version]; the "我的" tab is opened and its "版本更新" row tapped. */
    private fun checkUpdate(version: Int, force: Int): ToolUserFragment {
        server.server.store().global().put(UserRoutes.LATEST_VERSION, version)
        server.server.store().global().put(UserRoutes.LATEST_VERSION_NAME, "9.9")
        server.server.store().global().put(UserRoutes.UPDATE_FORCE, force)
        val home = server.home()
        home.select(HomeActivity.homeTabs().indexOfFirst { it.title == "我的" })
        val page = home.supportFragmentManager.fragments.filterIsInstance<ToolUserFragment>().single()
        // The row list fills in after the tab is selected, so wait until the "版本更新" label is in
        // the view tree.
        awaitMain { find(page.requireView(), "版本更新") != null }
        var row: View = find(page.requireView(), "版本更新")!!
        // Climb from the matched label to the list item itself, the view whose parent is the
        // RecyclerView, and tap that rather than the text.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        // Wait for either outcome: the prompt for a newer version, or a toast when there is none.
        // Both kinds of test pass through here.
        awaitMain { prompt(page) != null || ShadowToast.getTextOfLatestToast() != null }
        return page
    }

    private fun prompt(page: ToolUserFragment) =
        page.childFragmentManager.findFragmentByTag("update") as Update1DialogFragment?

    @Test
    fun aNewerVersionShowsTheUpdatePromptWithItsClose() {
        // One above the installed version code, so the server's version counts as newer.
        val page = checkUpdate(AppVersionUtils.getVersionCode() + 1, 0)
        val dialog = prompt(page)!!.requireDialog()
        assertTrue(dialog.isShowing)
        assertEquals("乐趣充电新版9.9", dialog.findViewById<TextView>(R.id.exit_app_str).text.toString())
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.closeIv).visibility)
    }

    @Test
    fun aForcedUpdateHidesTheClose() {
        val page = checkUpdate(AppVersionUtils.getVersionCode() + 1, 1)
        val dialog = prompt(page)!!.requireDialog()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.closeIv).visibility)
        // Back leaves a forced prompt up.
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // The condition is already true, so queued main-thread work gets one pass. A dismissal
        // caused by the back key would show before the check.
        awaitMain { true }
        assertTrue(dialog.isShowing)
    }

    @Test
    fun anUpToDateAppShowsNoPrompt() {
        // An equal version code is not newer: no dialog, only the toast.
        assertNull(prompt(checkUpdate(AppVersionUtils.getVersionCode(), 0)))
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given text; null if
     * there is none.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
