package com.garrilix.walk.home.model

import com.garrilix.common.network.NetworkClient

import unnamed.FloatingHbCallback

/**
 * 零门槛红包：看完激励视频后按该广告的 ecpm 领取
 */
class EcpmModel(callback: FloatingHbCallback) {
    private val reply = GoldReply(callback)
    private val networkClient = NetworkClient()

    fun report(ecpm: String) {
        networkClient.claimLmkHongBao(ecpm, reply)
    }
}
