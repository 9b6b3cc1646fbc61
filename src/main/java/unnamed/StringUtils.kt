package unnamed

import com.garrilix.common.app.AppConfig

/**
 * Needs AppConfig.appContext set; an unknown id throws Resources.NotFoundException.
 */
object StringUtils {

    /** A string resource read with the app context. */
    fun getString(resId: Int): String = AppConfig.appContext.getString(resId)
}
