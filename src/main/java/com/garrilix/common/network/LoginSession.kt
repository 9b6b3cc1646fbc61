package com.garrilix.common.network

import android.text.TextUtils
import unnamed.AppConfigHolder
import unnamed.UserManager

/**
 * Keeps what a login reply carries: the token and user id (which every later request sends in
 * its HEADER), the profile, and the server config for this user.
 */
object LoginSession {

    /**
     * Stores the reply's session. A reply without a token (e.g. a bind for a user who is already
     * logged in) keeps the current session and only takes the profile and config.
     */
    @JvmStatic
    fun save(result: WalkApi.LoginResult?) {
        if (result == null) return
        val user = UserManager.getInstance()
        // The user id is only replaced together with a token, so a tokenless reply can't pair the
        // old token with another id.
        if (!TextUtils.isEmpty(result.token)) {
            user.setToken(result.token)
            user.setUserId(result.user_id)
        }
        if (!TextUtils.isEmpty(result.nickname)) user.setNickname(result.nickname)
        if (!TextUtils.isEmpty(result.headimgurl)) user.setHeadImgUrl(result.headimgurl)
        // The config is replaced on every non-null reply, unlike nickname and avatar, which keep
        // old values when the reply's are empty.
        AppConfigHolder.setConfig(result.config)
    }
}
