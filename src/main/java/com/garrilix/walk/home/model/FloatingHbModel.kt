package com.garrilix.walk.home.model

import com.garrilix.common.network.NetworkClient

import unnamed.FloatingHbCallback

/**
 * 悬浮红包领取
 */
class FloatingHbModel(callback: FloatingHbCallback) {
    private val reply = GoldReply(callback)
    private val networkClient = NetworkClient()

    fun request() {
        networkClient.claimFloatingHb(reply)
    }
}
