package com.garrilix.walk.home.model

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.network.NetworkClient

import unnamed.Callback2

/**
 * 按类型请求（如 "3"：开启随机提现）
 */
class RequestByTypeModel(private val listener: Callback2<BaseRequestModel>) {
    private val networkClient = NetworkClient()

    fun request(type: String) {
        networkClient.requestByType(type, NetworkClient.of(listener))
    }
}
