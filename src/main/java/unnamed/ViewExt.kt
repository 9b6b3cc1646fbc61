package unnamed

import android.content.res.Resources
import android.os.SystemClock
import android.view.View
import com.garrilix.common.utils.ScreenUtils

private const val SINGLE_CLICK_INTERVAL = 800L

/** A click listener that ignores taps on this view within 800 ms of the last one it let through. */
fun View.setOnSingleClickListener(action: () -> Unit) {
    // Kept per listener, so each view throttles on its own; 0 means no tap has passed yet.
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Taps at 1000 and 1500 ms: the second is dropped, since 500 < 800.
        if (lastClickTime == 0L || now - lastClickTime >= SINGLE_CLICK_INTERVAL) {
            lastClickTime = now
            action()
        }
    }
}

/** dp to whole px, e.g. `12.dp`. */
val Int.dp: Int
    get() = ScreenUtils.dp2px(this)

/** dp to px without rounding, for drawing sizes. */
fun dp(value: Int): Float = value * Resources.getSystem().displayMetrics.density
