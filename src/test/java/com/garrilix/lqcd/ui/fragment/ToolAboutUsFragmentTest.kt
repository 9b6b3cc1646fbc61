package com.garrilix.lqcd.ui.fragment

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.garrilix.lqcd.R
import com.garrilix.lqcd.ServerRule
import com.garrilix.lqcd.awaitMain
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
class ToolAboutUsFragmentTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun deletingTheAccountClearsTheUserAndClosesEveryScreen() {
        // A logged-in user, so the deletion has a user to clear.
        UserManager.getInstance().setToken("t1")
        UserManager.getInstance().setUserId("7")
        val home = server.home()
        val about = open(home) { BaseReplaceFragmentActivity.startFragment(ToolAboutUsFragment(), home) }
        val logOut = open(about) { tap(about, "注销账户") }
        val web = logOut.findViewById<WebView>(R.id.webView)
        // Robolectric's WebView loads no pages, so the finish callback is called by hand.
        shadowOf(web).webViewClient.onPageFinished(web, web.url)     // the notice has loaded
        awaitMain { true }

        tap(logOut, "我已阅读并同意以上注销须知")
        tap(logOut, "确认注销")          // the page's button opens LogOutTipsDialog
        tap(logOut, "确认注销")          // its confirm sends the request
        // The reply arrives later, so the test waits for its text to show.
        awaitMain { find(logOut.window.decorView, "注销成功") != null }
        tap(logOut, "确定")

        assertFalse(UserManager.getInstance().isLogin)
        // Every screen closes, home included, not just the two above it.
        assertTrue(listOf(home, about, logOut).all { it.isFinishing })
    }

    @Test
    fun thePrivacyPromptsConfirmOpensTheAppsSystemSettings() {
        val home = server.home()
        val about = open(home) { BaseReplaceFragmentActivity.startFragment(ToolAboutUsFragment(), home) }
        assertTrue(find(about.window.decorView, "乐趣充电V1.0.0") != null) // the app's name and version
        tap(about, "隐私授权管理")
        tap(about, "去设置")
        // The confirm opens the system's app-details settings screen.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(about).nextStartedActivity?.action)
    }

    @Test
    fun aRecreatedScreenKeepsItsPage() {
        val home = server.home()
        BaseReplaceFragmentActivity.startFragment(ToolAboutUsFragment(), home)
        // The screen is built from the recorded intent so the test keeps the controller and can
        // recreate it.
        val about = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        about.recreate()
        assertTrue(find(about.get().window.decorView, "乐趣充电V1.0.0") != null)
    }

    /** Runs [action] on [from] and brings up the screen it starts. */
    private fun open(from: Activity, action: () -> Unit): Activity {
        action()
        val next = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, next).setup().get()
    }

    private fun tap(activity: Activity, text: String) {
        // A text inside a clickable row often has no listener of its own, so the click goes to its
        // direct parent, one level up only.
        find(activity.window.decorView, text)!!.let { (if (it.hasOnClickListeners()) it else it.parent as View).performClick() }
        awaitMain { true }
    }

    /** The last visible view showing [text] (a popup sits above the page). */
    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        // Children are walked last to first, so the topmost match wins, e.g. a dialog over the
        // page. Hidden subtrees are skipped whole.
        view is ViewGroup -> (view.childCount - 1 downTo 0).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
