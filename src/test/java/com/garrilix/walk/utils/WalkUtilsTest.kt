package com.garrilix.walk.utils

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.garrilix.common.event.CalendarSubsidyEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WalkUtilsTest {

    private var subsidies = 0

    @Subscribe
    fun onSubsidy(event: CalendarSubsidyEvent) {
        subsidies++
    }

    @Test
    fun theSignReminderIsSavedOnlyOnceTheCalendarMayBeUsed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        EventBus.getDefault().register(this)
        try {
            WalkUtils().saveSignRemind(39321, activity, true)
            assertFalse(WalkUtils.isSignRemindOn(activity))
            assertEquals(39321, shadowOf(activity).lastRequestedPermission.requestCode)

            shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
            WalkUtils().saveSignRemind(39321, activity, true)
            assertTrue(WalkUtils.isSignRemindOn(activity))
            assertEquals(1, subsidies)

            WalkUtils().saveSignRemind(39321, activity, false)
            assertFalse(WalkUtils.isSignRemindOn(activity))
        } finally {
            EventBus.getDefault().unregister(this)
        }
    }
}
