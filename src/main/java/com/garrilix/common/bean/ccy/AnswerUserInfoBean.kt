package com.garrilix.common.bean.ccy

/**
 * Chengyu/userInfo: the player's energy.
 */
data class AnswerUserInfoBean(
    var live: LiveBean = LiveBean()
)
