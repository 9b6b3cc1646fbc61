package com.garrilix.lqcd

import android.os.Looper
import com.garrilix.server.ApiServer
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** Runs the server stand-in on a free port for one test; the app's base-URL setting points at it. */
class ServerRule : ExternalResource() {
    lateinit var server: ApiServer

    override fun before() {
        server = ApiServer.startLocal()
    }

    override fun after() {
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
