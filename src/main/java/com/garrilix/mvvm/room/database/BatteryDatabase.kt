/*
 * Room database for BatteryRecord rows at schema version 1. The DAO that Room generates is fetched
 * once and cached behind a lazy delegate.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.BatteryDao
import unnamed.BatteryRecord

@Database(entities = [BatteryRecord::class], version = 1, exportSchema = false)
abstract class BatteryDatabase : RoomDatabase() {
    private val batteryDaoLazy = lazy { batteryDao() }

    abstract fun batteryDao(): BatteryDao

    /**
     * Use this rather than batteryDao() to reuse the cached DAO; Kotlin's default lazy is
     * synchronized.
     */
    fun getBatteryDao(): BatteryDao = batteryDaoLazy.value
}
