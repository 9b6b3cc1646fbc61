package com.garrilix.lqcd.service

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import com.garrilix.common.receiver.BatteryChangingReceiver
import com.garrilix.lqcd.ui.activity.ChargeAnimActivity
import android.view.View
import com.garrilix.lqcd.R
import com.garrilix.lqcd.ServerRule
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.SpCache
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChargeServiceTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val server = ServerRule()

    private fun powerConnected() {
        // The service must be running to hear the broadcast; startCommand(0, 1) is flags 0, start
        // id 1.
        Robolectric.buildService(ChargeService::class.java).create().startCommand(0, 1)
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        // 600 ms of looper time for the service to start the animation screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    @Test
    fun powerConnectedOpensTheChosenAnimationAndUnpluggingClosesIt() {
        // a video of the charging grid, as its detail page stores it
        SpCache.putString("KEY_BATTERY_CHARGE_ANIM_FILE", server.server.baseUrl() + "charge_video/314701_4.mp4")
        powerConnected()
        // The service starts the screen from the application context, so it is looked up there.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ChargeAnimActivity::class.java.name, intent.component!!.className)

        val anim = Robolectric.buildActivity(ChargeAnimActivity::class.java, intent).setup().get()
        val video = anim.findViewById<View>(R.id.surfaceView)
        repeat(50) { // the player loads the video on its own thread and shows it once ready
            // Up to 50 rounds of 200 ms looper time and 50 ms sleep: 10 s for the looper, 2.5 s
            // real for the player's thread.
            if (video.visibility != View.VISIBLE) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(50)
            }
        }
        assertEquals(View.VISIBLE, video.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) // the clip plays round
        assertFalse(anim.isFinishing)
        // Unplugging is reported as a discharging status, sent to the receiver directly.
        BatteryChangingReceiver().onReceive(app, Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(anim.isFinishing)
    }

    @Test
    fun anAnimationThatCannotPlayClosesItsScreen() {
        // An asset path that does not exist, so the player fails to load.
        SpCache.putString("KEY_BATTERY_CHARGE_ANIM_FILE", "asset:///charge_video/missing.mp4")
        val anim = Robolectric.buildActivity(ChargeAnimActivity::class.java).setup().get()
        // The player retries a failed load a few times, seconds apart, before it reports the error.
        repeat(40) {
            // Up to 40 seconds of looper time, stopping once the screen finishes.
            if (!anim.isFinishing) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                Thread.sleep(50)
            }
        }
        assertTrue(anim.isFinishing)
    }

    @Test
    fun withoutAChosenAnimationPowerConnectedOpensNothing() {
        SpCache.putString("KEY_BATTERY_CHARGE_ANIM_FILE", "")
        powerConnected()
        // An empty path means no animation was chosen, so nothing starts.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
