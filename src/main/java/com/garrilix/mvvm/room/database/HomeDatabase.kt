/*
 * Room database for HomeCache rows at schema version 1. Its generated DAO is cached on first
 * access through a lazy delegate.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.HomeCache
import unnamed.HomeCacheDao

@Database(entities = [HomeCache::class], version = 1, exportSchema = false)
abstract class HomeDatabase : RoomDatabase() {
    private val homeDaoLazy = lazy { homeDao() }

    abstract fun homeDao(): HomeCacheDao

    /**
     * Returns the cached DAO; the first call triggers homeDao() once.
     */
    fun getHomeDao(): HomeCacheDao = homeDaoLazy.value
}
