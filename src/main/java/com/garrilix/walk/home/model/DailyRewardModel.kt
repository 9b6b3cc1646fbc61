package com.garrilix.walk.home.model

import com.garrilix.common.network.NetworkClient

import unnamed.FloatingHbCallback

/**
 * 步数奖励（计步领取）
 */
class DailyRewardModel(callback: FloatingHbCallback) {
    private val reply = GoldReply(callback)
    private val networkClient = NetworkClient()

    fun load() {
        networkClient.claimStepReward(reply)
    }
}
