package com.garrilix.lqcd

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.LoginSession
import com.garrilix.common.network.WalkApi
import com.garrilix.server.ApiServer
import com.garrilix.walk.home.activity.HomeActivity
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Runs the server stand-in on a free port for one test; the app's base-URL setting points at it. */
class ServerRule : ExternalResource() {
    lateinit var server: ApiServer
    /**
     * Every HomeActivity opened in the test, so after() can close them all.
     */
    private val homes = mutableListOf<ActivityController<HomeActivity>>()

    /** HomeActivity as the app shows it; closed after the test, so its pages leave the shared EventBus. */
    fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().also { homes += it }.get()

    override fun before() {
        server = ApiServer.startLocal()
    }

    override fun after() {
        // runCatching: one activity failing to close does not keep the server from stopping.
        homes.forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
    }
}

/** Runs the main looper until [done] holds (replies arrive from OkHttp's threads), at most ten seconds. */
fun awaitMain(done: () -> Boolean) {
    // Wall clock, not the looper's: idle() does not move System time, and replies take real time.
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        // Gives OkHttp's threads real time to post their replies.
        Thread.sleep(20)
    }
    // One last idle even on timeout, so whatever arrived is delivered before the caller asserts.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Logs the test user in on the server stand-in, as the login page does. */
fun logIn() {
    val reply = ApiClient.create(WalkApi::class.java)
        .login(ApiClient.header(), mapOf("type" to "phone", "mobile" to "13800000001")).execute()
    // A reply without a body throws here.
    LoginSession.save(reply.body()!!.result)
}

private var guardHours = 0L

/**
 * The app's tap and dialog guards keep their times from earlier tests, while each test's clock starts anew:
 * each call moves the clock an hour further than the call before.
 */
fun passTheGuardsTimes() {
    // guardHours is shared by all tests in the run: the third call moves the clock three hours.
    ShadowSystemClock.advanceBy(Duration.ofHours(++guardHours))
}

/** The popup of this type shown over the activity, if any. */
fun <T : View> popup(activity: Activity, type: Class<T>): T? {
    // Breadth-first from the decor view, so the shallowest match wins.
    val views = ArrayDeque<View>().apply { add(activity.window.decorView) }
    while (views.isNotEmpty()) {
        val v = views.removeFirst()
        if (type.isInstance(v)) return type.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) views.add(v.getChildAt(i))
    }
    return null
}
