/*
 * Lazily builds one DownloadManager for the process on top of the shared download cache. It uses
 * the app's user agent for HTTP and allows only one download at a time.
 */
package com.garrilix.lqcd.ui.player

import android.content.Context
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.util.Util
import com.garrilix.lqcd.R

/**
 * 下载manage
 */
object DownloadManagerProvider {
    private var downloadManager: DownloadManager? = null

    fun getDownloadManager(context: Context): DownloadManager {
        // The manager is kept in this object, so it holds the application context rather than the
        // caller's.
        val applicationContext: Context = context.getApplicationContext()
        if (downloadManager == null) {
            val databaseProvider: DatabaseProvider = ExoDatabaseProvider(applicationContext)
            val downloadCache: Cache? = CacheDataSourceFactory.getDownloadCache(applicationContext)
            val userAgent = Util.getUserAgent(applicationContext, context.getString(R.string.app_name))
            val httpDataSourceFactory: HttpDataSource.Factory = DefaultHttpDataSource.Factory().setUserAgent(userAgent)
            // The download cache must exist: if its folder is locked, getDownloadCache returns
            // null and the !! throws. The executor runs each task on the thread that submits it.
            downloadManager = DownloadManager(applicationContext, databaseProvider, downloadCache!!, httpDataSourceFactory, { obj: Runnable -> obj.run() })
            downloadManager?.setMaxParallelDownloads(1);
        }
        return downloadManager!!
    }
}
