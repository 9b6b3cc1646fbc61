package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.RedPacketBean
import com.garrilix.common.network.NetworkClient

import unnamed.Callback2

/**
 * 新人红包
 */
class NewUserRedPacketModel(private val listener: Callback2<RedPacketBean>) {
    private val networkClient = NetworkClient()

    fun request(userId: String?) {
        networkClient.fetchNewUserRedPacket(userId, NetworkClient.of(listener))
    }
}
