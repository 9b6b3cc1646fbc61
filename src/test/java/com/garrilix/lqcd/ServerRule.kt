package com.garrilix.lqcd

import android.os.Looper
import com.garrilix.server.ApiServer
import com.garrilix.walk.home.activity.HomeActivity
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Runs the server stand-in on a free port for one test; the app's base-URL setting points at it. */
class ServerRule : ExternalResource() {
    lateinit var server: ApiServer
    private val homes = mutableListOf<ActivityController<HomeActivity>>()

    /** HomeActivity as the app shows it; closed after the test, so its pages leave the shared EventBus. */
    fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().also { homes += it }.get()

    override fun before() {
        server = ApiServer.startLocal()
    }

    override fun after() {
        homes.forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
    }
}

/** Runs the main looper until [done] holds (replies arrive from OkHttp's threads), at most ten seconds. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
