package com.garrilix.walk.home.model

import com.garrilix.common.network.NetworkClient

import unnamed.FloatingHbCallback

/**
 * 首页头部任务领取金币
 */
class AdModel(callback: FloatingHbCallback) {
    private val reply = GoldReply(callback)
    private val networkClient = NetworkClient()

    fun claim(uid: String, taskId: String) {
        networkClient.claimTaskGold(uid, taskId, reply)
    }
}
