package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Status bar set-up for pages that draw under the status bar; the page keeps room for it with a
 * placeholder view sized by TopInsetHelper to getStatusBarHeight.
 */
object StatusBarHelper {

    /** Transparent status bar with the page laid out behind it; the navigation bar is left alone. */
    @Suppress("DEPRECATION")
    fun setTranslucent(activity: Activity?) {
        val window = activity?.window ?: return
        // While this flag is set the system ignores statusBarColor, so it is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Without this flag statusBarColor has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Or-ing keeps the flags already set; LAYOUT_FULLSCREEN draws the page under the bar, and
        // LAYOUT_STABLE keeps the insets steady when bars hide.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /** Dark status-bar icons, for light page tops. */
    fun setLightStatusBar(activity: Activity?) {
        val window = activity?.window ?: return
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    }

    /** Light status-bar icons, for dark page tops. */
    fun setDarkStatusBar(activity: Activity?) {
        val window = activity?.window ?: return
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
    }

    /** Hides the status bar; a swipe from the top shows it for a moment. */
    fun hideStatusBar(activity: Activity?) {
        val window = activity?.window ?: return
        WindowInsetsControllerCompat(window, window.decorView).apply {
            // Set before hide, so a swipe brings the bar back only for a moment.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.statusBars())
        }
    }

    /** Height of the status bar in px from the system dimension; 0 if it has none. */
    fun getStatusBarHeight(context: Context?): Int {
        // A null context falls back to the system resources, which still hold this dimension.
        val res = context?.resources ?: Resources.getSystem()
        // getIdentifier gives 0 when the dimension is not there.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
