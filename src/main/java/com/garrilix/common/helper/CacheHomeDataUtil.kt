package com.garrilix.common.helper

import com.garrilix.common.bean.walk.NewHomeMainUserInfo

/**
 * The home page's last loaded user data (balance, binding state, nickname), kept for the screens
 * that need it between loads.
 */
object CacheHomeDataUtil {

    @Volatile
    private var mainUserInfo: NewHomeMainUserInfo? = null

    @JvmStatic
    fun saveMainUserInfo(info: NewHomeMainUserInfo?) {
        mainUserInfo = info
    }

    @JvmStatic
    fun getMainUserInfo(): NewHomeMainUserInfo? = mainUserInfo
}
