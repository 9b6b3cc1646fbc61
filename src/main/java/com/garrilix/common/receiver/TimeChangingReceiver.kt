/*
 * Handles the system's once-a-minute time tick by keeping one battery record per day in the
 * database and signalling the shared view model. onReceive hands off to checkBatteryData, which
 * reads every record on a GlobalScope coroutine. It inserts a new record when there are none or
 * the newest is not from today, and otherwise adjusts the newest one through updateBatteryData.
 * Values come from the random ranges in the companion object; the charging delta is applied only
 * while BatteryUtil reports charging.
 */
package com.garrilix.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.garrilix.common.app.AppConfig
import com.garrilix.common.app.appViewModel
import com.garrilix.mvvm.room.manager.DatabaseManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.BatteryRecord
import unnamed.BatteryUtil
import com.garrilix.common.utils.TimeFormatUtils
import unnamed.SpCache

/**
 * 描述　: 系统每分钟广播，更新电量相关
 */
class TimeChangingReceiver : BroadcastReceiver() {

    /**
     * Works on the list read once at the start: after the insert for an empty list, the isNotEmpty
     * branch is skipped because the list is not reread, so each tick performs at most one write.
     * Any exception is printed and that tick is dropped.
     */
    private fun checkBatteryData() {
        //开启一个协程
        GlobalScope.launch {
            try {
                val batteryList = DatabaseManager.getDatabase().batteryDao().getBatteryList()
                if (batteryList.isEmpty()) { //队列为空插入当前电量数据
                    insertBatteryRecord()
                }

                if (batteryList.isNotEmpty()) {
                    // The last element is taken as the newest, which relies on the order
                    // getBatteryList returns.
                    val batteryRecord = batteryList[batteryList.size - 1] //获取最新一条数据
                    //根据最新一条数据的时间决定更新或插入
                    if (TimeFormatUtils.isToday(
                            batteryRecord.timestamp
                        )
                    ) {
                        updateBatteryData(batteryList)
                    } else {
                        insertBatteryRecord()
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 更新电池数据
     */
    private fun updateBatteryData(batteryList: List<BatteryRecord>) {
        GlobalScope.launch {
            try {
                // The newest record is changed in place and that same element is passed to update.
                // Example: level 40 while not charging becomes 40 plus 10..20, such as 55, and
                // temperature stays unchanged.
                val batteryRecord = batteryList[batteryList.size - 1] //获取最新一条数据
                var generateChargingPower = 0
                //生成随机充电数据
                if (BatteryUtil.isCharging(AppConfig.appContext)) {
                    generateChargingPower = randomChargeDelta()
                }
                val generatePower = randomPowerDelta()
                batteryRecord.level = batteryRecord.level + generatePower
                batteryRecord.temperature = batteryRecord.temperature + generateChargingPower
                DatabaseManager.getDatabase().batteryDao().update(batteryList[batteryList.size - 1])
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 插入一条新的电量数据
     */
    private fun insertBatteryRecord() {
        var generateChargingPower = 0
        if (BatteryUtil.isCharging(AppConfig.appContext)) {
            generateChargingPower = randomChargeDelta()
        }

        // Today's charging count is read from SpCache and stored unchanged as the new record's
        // third constructor argument.
        val sp_charging_num = SpCache.getInt("TODAY_CHARGING_NUM")

        val batteryRecord = BatteryRecord(randomPowerDelta(),generateChargingPower,sp_charging_num)
        try {
            DatabaseManager.getDatabase().batteryDao().insertBatteries(batteryRecord)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Only ACTION_TIME_TICK is handled. checkBatteryData returns as soon as its coroutine is
        // launched, so the timeTickEvent may reach observers before the database write finishes.
        if (Intent.ACTION_TIME_TICK == intent.action) {
            //每分钟验证一次
            checkBatteryData()
            appViewModel.timeTickEvent.postValue(true)
        }
    }

    companion object {
        //生成随机充电数据
        private fun randomChargeDelta(): Int {
            // Inclusive range: each call yields 20 through 50.
            return (20..50).random()
        }

        //定义一个随机剩余电量数据
        private fun randomPowerDelta(): Int {
            // Inclusive range: each call yields 10 through 20.
            return (10..20).random()
        }
    }
}
