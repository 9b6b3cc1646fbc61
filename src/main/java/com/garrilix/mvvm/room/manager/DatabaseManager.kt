package com.garrilix.mvvm.room.manager

import androidx.room.Room
import com.garrilix.common.app.AppConfig
import com.garrilix.mvvm.room.database.BatteryDatabase

/**
 * The app's battery-record database, opened once on first use. Its DAO blocks, so callers use it
 * off the main thread.
 */
object DatabaseManager {

    private const val DB_NAME = "battery.db"

    /**
     * `lazy` is synchronized by default, so threads racing on first use still share one database
     * instance.
     */
    private val opened: BatteryDatabase by lazy {
        Room.databaseBuilder(AppConfig.appContext, BatteryDatabase::class.java, DB_NAME).build()
    }

    @JvmStatic
    fun getDatabase(): BatteryDatabase = opened
}
