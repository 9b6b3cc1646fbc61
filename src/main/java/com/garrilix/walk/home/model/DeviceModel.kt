package com.garrilix.walk.home.model

import com.garrilix.common.network.NetworkClient

import unnamed.FloatingHbCallback

/**
 * 零门槛红包翻倍：did 是要翻倍的红包
 */
class DeviceModel(callback: FloatingHbCallback) {
    private val reply = GoldReply(callback)
    private val networkClient = NetworkClient()

    fun report(uid: String, did: String) {
        networkClient.doubleLmkHongBao(uid, did, reply)
    }
}
