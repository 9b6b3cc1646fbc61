package unnamed

import com.garrilix.common.app.AppConfig
import com.garrilix.lqcd.R

/** The app's ad unit ids (res/values/config.xml) and whether the user counts as an old user for ads. */
object AdConfig2 {
    /** The TuiA ad slot of the step home header. */
    @JvmStatic
    val adId: String
        get() = AppConfig.appContext.getString(R.string.ad_tuia_slot_id)

    /**
     * The rewarded video unit id is read from resources on every call; nothing is cached.
     */
    @JvmStatic
    fun getMSDKRewardVideoId(): String = AppConfig.appContext.getString(R.string.ad_reward_video_id)

    /** A user the server no longer marks as new. */
    @JvmStatic
    fun isOldUser(): Boolean = (AppConfigHolder.config?.userData?.isNew ?: 0) == 0
}
