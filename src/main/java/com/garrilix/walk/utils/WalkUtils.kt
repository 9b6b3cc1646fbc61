package com.garrilix.walk.utils

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.garrilix.common.app.AppConfig
import com.garrilix.common.event.CalendarSubsidyEvent
import org.greenrobot.eventbus.EventBus
import unnamed.SpCache
import java.util.Calendar
import java.util.TimeZone

/**
 * The daily sign-in reminder in the system calendar. Turning it on needs the calendar
 * permissions: without them they are asked for and nothing is saved yet (the switch shows the
 * saved state), so the caller sees the change only once it is really made.
 */
class WalkUtils {

    companion object {
        private const val KEY_SIGN_REMIND = "KEY_SIGN_REMIND"
        private const val KEY_SIGN_REMIND_EVENT = "KEY_SIGN_REMIND_EVENT"
        private val PERMISSIONS = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

        @JvmStatic
        fun isSignRemindOn(activity: Activity?): Boolean = SpCache.getBoolean(KEY_SIGN_REMIND, false)

        /** A reminder saved while the calendar permission was later taken away counts as off. */
        @JvmStatic
        fun check() {
            if (SpCache.getBoolean(KEY_SIGN_REMIND, false) && !hasPermission(AppConfig.appContext)) {
                SpCache.putBoolean(KEY_SIGN_REMIND, false)
            }
        }

        private fun hasPermission(context: Context): Boolean = PERMISSIONS.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun saveSignRemind(requestCode: Int, activity: Activity, on: Boolean) {
        if (!on) {
            val id = SpCache.getLong(KEY_SIGN_REMIND_EVENT, 0L)
            if (id > 0 && hasPermission(activity)) {
                runCatching {
                    activity.contentResolver.delete(
                        CalendarContract.Events.CONTENT_URI,
                        CalendarContract.Events._ID + "=?", arrayOf(id.toString())
                    )
                }
            }
            SpCache.putLong(KEY_SIGN_REMIND_EVENT, 0L)
            SpCache.putBoolean(KEY_SIGN_REMIND, false)
            return
        }
        if (!hasPermission(activity)) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, requestCode)
            return
        }
        val eventId = addDailyEvent(activity)
        if (eventId <= 0L) return
        SpCache.putLong(KEY_SIGN_REMIND_EVENT, eventId)
        SpCache.putBoolean(KEY_SIGN_REMIND, true)
        EventBus.getDefault().post(CalendarSubsidyEvent())
    }

    /** A daily 9:00 event with a reminder in the first calendar; 0 when there is no calendar. */
    private fun addDailyEvent(context: Context): Long = runCatching {
        val resolver = context.contentResolver
        val calendarId = resolver.query(
            CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID), null, null, null
        )?.use { if (it.moveToFirst()) it.getLong(0) else null } ?: return 0L
        val start = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0)
        }.timeInMillis
        val event = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, "签到领金币")
            put(CalendarContract.Events.DTSTART, start)
            put(CalendarContract.Events.DURATION, "PT10M")
            put(CalendarContract.Events.RRULE, "FREQ=DAILY")
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            put(CalendarContract.Events.HAS_ALARM, 1)
        }
        val id = resolver.insert(CalendarContract.Events.CONTENT_URI, event)?.lastPathSegment?.toLong() ?: return 0L
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, id)
            put(CalendarContract.Reminders.MINUTES, 0)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        })
        id
    }.getOrDefault(0L)
}
