package com.garrilix.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.SpCache

/**
 * Today's date as "yyyy-MM-dd", and once-a-day records: a feature stores today's date under its
 * SpCache key when it runs, and hasRecordToday(code) tells whether that key holds today.
 */
object DateUtils {

    /** Record codes the callers pass, and the SpCache key each one is written under. */
    private val recordKeys = mapOf(
        6 to "KEY_AD_USERWALLETVIEW",
        7 to "KEY_CP_AD_LIFE",
        47 to "KEY_STEP_TX_DIALOG",
        51 to "KEY_SHOW_RANDOM_TX",
        52 to "KEY_SHOW_ANSWER_LEVEL"
    )

    @JvmStatic
    fun getCurrentDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())

    /** True when the record for this code was written today; an unknown code has no record. */
    @JvmStatic
    fun hasRecordToday(code: Int): Boolean {
        val key = recordKeys[code] ?: return false
        // A missing key reads "", which never equals a date, so no record means false.
        return SpCache.getString(key, "") == getCurrentDate()
    }
}
