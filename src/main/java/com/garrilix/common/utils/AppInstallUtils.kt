package com.garrilix.common.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.garrilix.common.app.AppConfig

object AppInstallUtils {

    private const val TAG = "AppInstallUtils"

    @JvmStatic
    fun isInstalled(packageName: String): Boolean = isInstalled(AppConfig.appContext, packageName)

    @JvmStatic
    fun isInstalled(context: Context, packageName: String): Boolean {
        // An empty name returns false without asking PackageManager.
        if (TextUtils.isEmpty(packageName)) return false
        return try {
            // This throws NameNotFoundException for a package that is missing. From Android 11 it
            // also throws for a package this app cannot see.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Starts the app's launcher activity. The guide's app id goes along as the extra "yd_app_id" so
     * the opened app can tell where the launch came from.
     */
    @JvmStatic
    fun openApp(packageName: String, appId: Int) {
        val context = AppConfig.appContext
        // This is null when the package is not installed or has no launcher activity.
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
        if (intent == null) {
            Log.d(TAG, "no launcher activity in $packageName")
            return
        }
        intent.putExtra("yd_app_id", appId)
        // NEW_TASK is needed because the application context, not an activity, starts it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Opens a web or store link in whatever app handles it; an empty link does nothing. */
    @JvmStatic
    fun openLink(context: Context, url: String) {
        if (TextUtils.isEmpty(url)) return
        // NEW_TASK lets any context, including the application context, start the link.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When no app can open the link, the failure is only logged and the caller is not
            // told.
            Log.d(TAG, "nothing opens $url")
        }
    }
}
