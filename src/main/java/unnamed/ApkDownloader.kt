package unnamed

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment

/**
 * Downloads one app package at a time through the system DownloadManager (set [url], [fileName],
 * [description], then [start]); [isDownloading] stays true until the download ends.
 */
class ApkDownloader private constructor(private val context: Context) {

    var fileName: String? = null
    var url: String? = null
    var description: String? = null
    var isShowNotification = true
    var iconRes = 0
    var isDownloading = false
        private set

    /**
     * -1 before any download. The receiver reads the id with default -2, so a broadcast without an
     * id never matches.
     */
    private var downloadId = -1L

    private val doneReceiver = object : BroadcastReceiver() {
        override fun onReceive(c: Context, intent: Intent) {
            // Completions of other downloads and other apps also arrive here; only this download
            // ends it.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -2L) == downloadId) {
                isDownloading = false
                // The receiver stays registered only while a download runs; runCatching covers an
                // unregister that was already done.
                runCatching { context.unregisterReceiver(this) }
            }
        }
    }

    fun start() {
        val link = url
        // One download at a time: a call while one runs, or with no url, does nothing.
        if (isDownloading || link.isNullOrEmpty()) return
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return
        val request = DownloadManager.Request(Uri.parse(link))
            .setTitle(fileName ?: "app.apk")
            .setDescription(description ?: "")
            .setMimeType("application/vnd.android.package-archive")
            .setNotificationVisibility(
                if (isShowNotification) DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                else DownloadManager.Request.VISIBILITY_HIDDEN
            )
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName ?: "app.apk")
        // The receiver is registered before enqueue so that a quickly finished download's
        // broadcast is not missed.
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // From API 33 a runtime receiver must declare whether it is exported; this broadcast comes
        // from the system download service.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(doneReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(doneReceiver, filter)
        }
        downloadId = manager.enqueue(request)
        isDownloading = true
    }

    companion object {
        @Volatile
        private var instance: ApkDownloader? = null

        @JvmStatic
        fun getInstance(context: Context): ApkDownloader? =
            instance ?: synchronized(this) {
                // It keeps the application context, so the single instance never holds an
                // activity.
                instance ?: ApkDownloader(context.applicationContext).also { instance = it }
            }
    }
}
