package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

object BatteryUtil {

    /** Whether the device is charging or full on power, from the last battery broadcast. */
    fun isCharging(context: Context): Boolean {
        // A null receiver reads the sticky battery broadcast without registering anything. With
        // none, status -1 counts as not charging.
        val status = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            ?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
    }
}
