package com.garrilix.walk.utils

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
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

    /**
     * JUnit makes a new instance for each test, so this counts only the CalendarSubsidyEvent posts
     * seen by one test while it is registered.
     */
    private var subsidies = 0

    @Subscribe
    fun onSubsidy(event: CalendarSubsidyEvent) {
        subsidies++
    }

    @Test
    fun theSignReminderIsSavedOnlyOnceTheCalendarMayBeUsed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Registered before the first save so no subsidy post is missed, and unregistered in
        // finally so a failed assertion doesn't leave this instance on the shared default bus.
        EventBus.getDefault().register(this)
        try {
            // Without calendar permissions, the save asks for them with the given request code and
            // leaves the reminder off.
            WalkUtils().saveSignRemind(39321, activity, true)
            assertFalse(WalkUtils.isSignRemindOn(activity))
            assertEquals(39321, shadowOf(activity).lastRequestedPermission.requestCode)

            shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
            // With no calendar to hold the event, the reminder stays off and earns nothing.
            WalkUtils().saveSignRemind(39321, activity, true)
            assertFalse(WalkUtils.isSignRemindOn(activity))
            assertEquals(0, subsidies)

            // From here the calendar query finds calendar 1 and the insert returns an id, so the
            // save can succeed.
            Robolectric.setupContentProvider(CalendarProvider::class.java, CalendarContract.AUTHORITY)
            WalkUtils().saveSignRemind(39321, activity, true)
            assertTrue(WalkUtils.isSignRemindOn(activity))
            // Only the first successful save earns a subsidy; the two failed saves before it
            // posted nothing.
            assertEquals(1, subsidies)

            WalkUtils().saveSignRemind(39321, activity, false)
            assertFalse(WalkUtils.isSignRemindOn(activity))
        } finally {
            EventBus.getDefault().unregister(this)
        }
    }

    /** A device calendar with one calendar; each insert gets the next id. */
    class CalendarProvider : ContentProvider() {
        private var nextId = 1L
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(CalendarContract.Calendars._ID)).apply { addRow(arrayOf(1L)) }
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, nextId++)
        /**
         * Reports one deleted row for any selection, so turning the reminder off finds something
         * to remove.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 1
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun getType(uri: Uri): String? = null
    }
}
