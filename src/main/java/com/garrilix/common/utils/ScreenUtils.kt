package com.garrilix.common.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.provider.Settings
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.garrilix.common.app.AppConfig
import kotlin.math.roundToInt

object ScreenUtils {
    /** Width of the screen in pixels; without a context, the system's display. */
    @JvmStatic
    fun getScreenWidth(context: Context?): Int =
        (context?.resources ?: Resources.getSystem()).displayMetrics.widthPixels

    /** Height of the screen in pixels; without a context, the system's display. */
    @JvmStatic
    fun getScreenHeight(context: Context?): Int =
        (context?.resources ?: Resources.getSystem()).displayMetrics.heightPixels

    /** dp to px with the system density, rounded to the nearest pixel (negative values too). */
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

    /** dp to px with the context's density; without a context, the system's. */
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int =
        (dp * (context?.resources ?: Resources.getSystem()).displayMetrics.density).roundToInt()

    /** The device's ANDROID_ID, or "" when it cannot be read. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(): String =
        Settings.Secure.getString(AppConfig.appContext.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** Whether the activity shows a status bar (it is not full screen). */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun statusBarOption(activity: Activity): Boolean {
        val window = activity.window
        // FLAG_FULLSCREEN hides the status bar whatever the insets say, so it is checked first.
        if (window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0) return false
        // Insets are null until the decor view is attached; the bar is then taken as shown.
        val insets = ViewCompat.getRootWindowInsets(window.decorView) ?: return true
        return insets.isVisible(WindowInsetsCompat.Type.statusBars())
    }

    /** Whether the activity's navigation bar is on screen. */
    @JvmStatic
    fun navigationBarOption(activity: Activity): Boolean {
        // Before the decor view is attached there are no insets, and the bar is taken as shown.
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView) ?: return true
        return insets.isVisible(WindowInsetsCompat.Type.navigationBars())
    }
}
