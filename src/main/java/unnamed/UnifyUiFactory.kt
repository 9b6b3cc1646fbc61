package unnamed

import android.app.Activity
import com.netease.nis.quicklogin.helper.UnifyUiConfig

/**
 * The look of the one-tap login page for this activity. onClose(viewType, code) is for the
 * page's close and click events; the stand-in SDK shows no page, so its config holds nothing.
 */
object UnifyUiFactory {
    fun build(activity: Activity, onClose: (Int, Int) -> Unit): UnifyUiConfig {
        // The config is empty and onClose is never called.
        return UnifyUiConfig()
    }
}
