package com.garrilix.lqcd

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garrilix.lqcd.ui.activity.LauncherActivity
import com.garrilix.server.ApiServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start, with Robolectric as the host and the server stand-in on this machine: the
 * launcher, then each screen it goes on to. For each screen it prints the texts of the visible
 * views and writes a screenshot to target/start/. Run with `mvn -B -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // Started here, not by ServerRule, and stopped in finally even if a screen fails.
        val server = ApiServer.startLocal()
        try {
            println("server stand-in: ${server.baseUrl()}")
            var activity: Activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
            show(activity, 0)
            var screen = 1
            // At most five screens, 0 to 4, so screens that start each other in a loop cannot run
            // forever.
            while (screen < 5) {
                // The login page goes on when the user skips it.
                activity.findViewById<View>(com.garrilix.walk.R.id.tvBtnJump)?.performClick()
                // Starts from the application context are checked first, then the activity's; with
                // neither the walk ends.
                val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                    ?: shadowOf(activity).nextStartedActivity ?: break
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(type, next).setup().get()
                show(activity, screen++)
            }
        } finally {
            server.stop()
        }
    }

    private fun show(activity: Activity, index: Int) {
        // Runs pending main-looper work so the texts and layout are final before printing.
        shadowOf(Looper.getMainLooper()).idle()
        println("== screen $index: ${activity.javaClass.name}")
        val root = activity.window.decorView
        (activity as? com.garrilix.walk.home.activity.HomeActivity)?.let {
            println("  tabs: " + com.garrilix.walk.home.activity.HomeActivity.homeTabs().joinToString { tab -> tab.title })
        }
        texts(root).forEach { println("  $it") }
        // A view not laid out has no size, and then no screenshot is drawn.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // Makes target/start/ on first use; a file from an earlier run is overwritten.
            val file = File("target/start/screen-$index.png").apply { parentFile?.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  screenshot: ${file.path}")
        }
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view's children are skipped with it, so only visible text is printed.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
