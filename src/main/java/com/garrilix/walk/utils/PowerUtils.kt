package com.garrilix.walk.utils

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/**
 * Battery readings from the last (sticky) battery broadcast.
 */
object PowerUtils {

    /** The battery level in percent, 0..100; 0 when no battery broadcast is known. */
    @JvmStatic
    fun getBatteryLevel(context: Context): Int {
        val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return 0
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        if (level < 0 || scale <= 0) return 0
        return level * 100 / scale
    }

    /** The level charging aims at, in percent: a full battery. */
    @JvmStatic
    fun getBatteryTarget(context: Context): Int = 100

    /** Whether the battery is charging (or full on the charger), from the last battery broadcast. */
    @JvmStatic
    fun isCharging(context: Context): Boolean {
        val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return false
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
    }
}
