/*
 * Listens for battery-change and power connect/disconnect broadcasts, turns the battery status
 * into codes posted to appViewModel LiveData and EventBus, and reports a charging flag to the view
 * model and to changeCallback. Each charge start raises a per-day counter in SpCache and then, on
 * a GlobalScope coroutine, copies that counter into the newest BatteryRecord row, or into a new
 * row when the newest is not from today. Broadcasts arrive only after register; a flag makes
 * repeated register or unregister calls do nothing.
 */
package com.garrilix.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.walk.BatteryChangeEvent
import com.garrilix.mvvm.room.manager.DatabaseManager

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import unnamed.BatteryRecord
import unnamed.LogUtil
import unnamed.SpCache
import com.garrilix.common.utils.TimeFormatUtils

/**
 * 电池充电状态变化
 */
class BatteryChangingReceiver : BroadcastReceiver() {
    private var registered = false
    /**
     * ACTION_BATTERY_CHANGED is sticky, so registering delivers the current state at once; this
     * flag makes only that first delivery count as a charge start. It is never reset, so
     * registering the same instance again does not count again.
     */
    private var firstReceive = true
    /**
     * 是否为充电状态
     * true:充电状态 false:未充电状态
     */
    var changeCallback: (Boolean) -> Unit = { }

    // 维护今日充电次数
    private fun checkBatteryData() {
        // Runs off the broadcast thread and only prints failures. Example: an empty table gets one
        // inserted row and stops; a newest row from today gets its voltage set to the count; a
        // newest row from an earlier day leads to a new row.
        GlobalScope.launch {
            try {
                val batteryList = DatabaseManager.getDatabase().batteryDao().getBatteryList().toMutableList()
                // 如果没有数据，插入一条
                if (batteryList.isEmpty()) {
                    saveTodayChargingNum()
                }
                if (batteryList.isNullOrEmpty()) return@launch
                // 如果是同一天，更新
                if (TimeFormatUtils.isToday(batteryList[batteryList.size - 1].timestamp)) {
                    updateBatteryData(batteryList)
                } else {
                    saveTodayChargingNum()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    private fun saveTodayChargingNum() {
        val chargeTime = SpCache.getInt("TODAY_CHARGING_NUM")
        val ringtoneRecord = BatteryRecord(0, 0, chargeTime)
        try {
            DatabaseManager.getDatabase().batteryDao().insertBatteries(ringtoneRecord)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * CHARGING_TIME_MILLIS is rewritten only when the day changes, so it keeps the day's first
     * charge time. Example: stored yesterday, the count becomes 1; stored today with count 2, the
     * count becomes 3.
     */
    private fun recordChargingStart() {
        val chargeTime = SpCache.getLong("CHARGING_TIME_MILLIS")
        // 不是今天再充电，更新充电时间和充电次数
        if (!TimeFormatUtils.isToday(chargeTime)) {
            SpCache.putLong("CHARGING_TIME_MILLIS", System.currentTimeMillis())
            SpCache.putInt("TODAY_CHARGING_NUM", 1)
        } else {
            val currentNum = SpCache.getInt("TODAY_CHARGING_NUM")
            SpCache.putInt("TODAY_CHARGING_NUM", currentNum + 1)
        }
        checkBatteryData()
    }

    private fun updateBatteryData(batteryList: MutableList<BatteryRecord>) {
        GlobalScope.launch {
            try {
                // The count is read again here, inside a second coroutine, and stored in the
                // newest record's voltage field before the update.
                batteryList[batteryList.size - 1].voltage = (
                    SpCache.getInt(
                        "TODAY_CHARGING_NUM"
                    )
                )
                DatabaseManager.getDatabase().batteryDao().update(batteryList[batteryList.size - 1])
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        LogUtil.d("BatteryChangeView", "onBatteryChangeEvent action = " + intent.action)
        /**
         * 电池充电状态
         */
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)
        when (intent.action) {
            Intent.ACTION_BATTERY_CHANGED -> {
                // 首次收到电量变化广播且正在充电时记录一次充电
                if (firstReceive) {
                    if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
                        recordChargingStart()
                    }
                    firstReceive = false
                }
                // Discharging or not charging posts 2 with event code 3; charging or full posts 1
                // with code 2; anything else posts 3 with code 1.
                when (status) {
                    BatteryManager.BATTERY_STATUS_DISCHARGING,
                    BatteryManager.BATTERY_STATUS_NOT_CHARGING -> {
                        appViewModel.batteryStateLiveData.postValue(2)
                        EventBus.getDefault().post(BatteryChangeEvent(true, 3))
                    }

                    BatteryManager.BATTERY_STATUS_CHARGING,
                    BatteryManager.BATTERY_STATUS_FULL -> {
                        appViewModel.batteryStateLiveData.postValue(1)
                        EventBus.getDefault().post(BatteryChangeEvent(true, 2))
                    }

                    else         -> {
                        appViewModel.batteryStateLiveData.postValue(3)
                        EventBus.getDefault().post(BatteryChangeEvent(true, 1))
                    }
                }
            }

            Intent.ACTION_POWER_CONNECTED -> {
                recordChargingStart()
                appViewModel.batteryStateLiveData.postValue(1)
                appViewModel.batteryStateLiveData.postValue(4)
            }

            Intent.ACTION_POWER_DISCONNECTED -> {
                appViewModel.batteryStateLiveData.postValue(2)
                appViewModel.batteryStateLiveData.postValue(5)
            }
        }
        // Read again with default -1; only charging or full count as charging, so an intent
        // without EXTRA_STATUS reports false.
        val isCharging = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1).let {
            it == BatteryManager.BATTERY_STATUS_CHARGING || it == BatteryManager.BATTERY_STATUS_FULL
        }
        appViewModel.chargingState.postValue(isCharging)
        changeCallback(isCharging)
    }


    fun unregister(mContext: Context) {
        if (registered) {
            registered = false
            // Uses the application context, the same one register uses.
            mContext.applicationContext.unregisterReceiver(this)
        }
    }

    fun register(mContext: Context) {
        if (registered) return
        // Set before registering so that a second call returns early.
        registered = true
        //注册广播
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_BATTERY_CHANGED)
        filter.addAction(Intent.ACTION_POWER_CONNECTED)
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        mContext.applicationContext.registerReceiver(this, filter)
    }

}
