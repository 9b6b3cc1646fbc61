package com.garrilix.walk.home.model

import com.garrilix.common.network.NetworkClient

import unnamed.FloatingHbCallback
import unnamed.UserManager

/**
 * 任务奖励领取（当前用户）
 */
class RewardPresenter(callback: FloatingHbCallback) {
    private val reply = GoldReply(callback)
    private val networkClient = NetworkClient()

    fun claim(taskId: String) {
        networkClient.claimTaskGold(UserManager.getInstance().userId, taskId, reply)
    }
}
