package com.garrilix.common.utils

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import com.garrilix.common.app.AppConfig

object AppVersionUtils {

    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** This app's version code. */
    fun getVersionCode(): Int {
        val context = AppConfig.appContext
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // toInt keeps only the low 32 bits of the long version code.
        return PackageInfoCompat.getLongVersionCode(info).toInt()
    }
}
