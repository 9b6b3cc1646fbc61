package com.garrilix.walk.home.model

import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.walk.consdef.ModelRequestType

import unnamed.ResultCallback

/**
 * 金币与红包余额
 */
class BalanceModel(private val listener: ResultCallback<Any>) :
    NetworkClient.Callback2<GoldBean?> {
    val requestType: Int = ModelRequestType.NEW_NET_FLOW_MODEL_EXCHANGE_GOLD.ordinal
    private val networkClient = NetworkClient()

    fun load() {
        networkClient.fetchBalance(this)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
        listener.onFailure(errMsg, requestType)
    }

    override fun onSuccess(result: GoldBean?, status: Int, msg: String?) {
        listener.onSuccess(result, requestType)
    }
}
