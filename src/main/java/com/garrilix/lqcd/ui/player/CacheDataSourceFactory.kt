/*
 * Builds ExoPlayer data sources that read media through a disk cache and fill it from the network.
 * The companion lazily creates process-wide SimpleCache instances, one per folder: cacheDir/exo
 * for playback, download_exo in the data dir for downloads, and cacheDir/media as a fallback. Each
 * getter is synchronized, so concurrent callers share one instance. Init builds a single upstream
 * factory, and each createDataSource call wraps a fresh upstream source, a FileDataSource for
 * cache reads and a CacheDataSink around the chosen cache.
 */
package com.garrilix.lqcd.ui.player

import android.content.Context
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.garrilix.lqcd.R
import java.io.File

/**
 * 缓存数据源
 */
class CacheDataSourceFactory(private val context: Context, maxFilesSize: Long = (1024 * 1024 * 1024).toLong(), maxCacheFileSize: Long = (120f * 1024f * 1024f).toLong(), cache: Cache? = getPlayerCache(context)) : DataSource.Factory {
    /**
     * Total limit in bytes, 1 GiB (1073741824) by default; it only sizes the evictor of the media
     * cache.
     */
    private val maxCacheSize = maxFilesSize
    /**
     * Passed to CacheDataSink as the largest single cache file, by default 120 * 1024 * 1024 =
     * 125829120 bytes, so longer streams are split across several files.
     */
    private val maxFileSize = maxCacheFileSize
    /**
     * Null when the default player cache could not be opened because its folder was locked;
     * createDataSource then uses the media cache.
     */
    private val cache: Cache?

    private var upstreamFactory: DefaultDataSourceFactory

    companion object {
        private var playerCache: Cache? = null
        private var downloadCache: Cache? = null
        private var mediaCache: Cache? = null

        @Synchronized
        private fun getMediaCache(context: Context, evictor: LeastRecentlyUsedCacheEvictor): Cache {
            return mediaCache ?: SimpleCache(File(context.cacheDir, "media"), evictor).also { mediaCache = it }
        }

        @Synchronized
        fun getDownloadCache(context: Context): Cache? {
            val folder = File(context.getDataDir().absolutePath)
            if (downloadCache == null) {
                val downloadFolder = folder.absolutePath + File.separator + "download_exo"
                val downloadContentDirectory = File(downloadFolder)
                // If another SimpleCache in this process holds the folder, nothing is built and
                // null is returned; the next call tries again.
                if (!SimpleCache.isCacheFolderLocked(downloadContentDirectory)) {
                    val databaseProvider = ExoDatabaseProvider(context)
                    downloadCache = SimpleCache(downloadContentDirectory, LeastRecentlyUsedCacheEvictor((1024 * 1024 * 1024).toLong()), databaseProvider)
                }
            }
            return downloadCache
        }

        /**
         * 获取播放缓存。
         */
        @Synchronized
        fun getPlayerCache(context: Context, cacheRoot: File? = null): Cache? {
            // cacheRoot only matters for the first successful build; later calls return the
            // existing cache whatever root they pass.
            var root = context.cacheDir
            if (cacheRoot != null) {
                root = cacheRoot
            }
            if (playerCache == null) {
                val downloadFolder = root.getAbsolutePath() + File.separator + "exo"
                val cacheDirectory = File(downloadFolder)
                if (!SimpleCache.isCacheFolderLocked(cacheDirectory)) {
                    val databaseProvider = ExoDatabaseProvider(context)
                    playerCache = SimpleCache(cacheDirectory, LeastRecentlyUsedCacheEvictor((1024 * 1024 * 1024).toLong()), databaseProvider)
                }
            }
            return playerCache
        }
    }

    init {
        this.cache = cache
        val userAgent = Util.getUserAgent(context, context.getString(R.string.app_name))
        val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        // DefaultDataSourceFactory sends http(s) URIs to this factory and opens file, asset and
        // content URIs itself; the bandwidth meter receives transfer events.
        val httpDataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(userAgent)
        // 所有http请求都应该通过这个工厂类
        upstreamFactory = DefaultDataSourceFactory(context, bandwidthMeter, httpDataSourceFactory)
    }

    override fun createDataSource(): DataSource {
        val evictor = LeastRecentlyUsedCacheEvictor(maxCacheSize)
        // Without a shared cache, all data sources use one SimpleCache on the media folder,
        // limited by the maxCacheSize of the factory that first opened it.
        val simpleCache = if (cache == null) getMediaCache(context, evictor) else cache
        // Block-on-cache makes a read wait while another source holds the same cached span;
        // ignore-cache-on-error switches to upstream after a cache failure. The final null is the
        // event listener.
        return CacheDataSource(
                simpleCache,
                upstreamFactory.createDataSource(), FileDataSource(),
                CacheDataSink(simpleCache, maxFileSize),
                CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
                null
        )
    }
}
