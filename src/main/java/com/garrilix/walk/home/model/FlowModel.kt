package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.walk.consdef.ModelRequestType

import unnamed.ResultCallback

/**
 * 累计产出金币：上报计步数量，领取对应金币
 */
class FlowModel(private val listener: ResultCallback<Any>) :
    NetworkClient.Callback2<FlowRewardBean?> {
    /** Type of sign-in rewards (SignRewardBean) for the shared listener. */
    val signRewardType: Int = ModelRequestType.NEW_NET_FLOW_MODEL_SIGN.ordinal
    /** Type of collected step gold (FlowRewardBean). */
    val flowRewardType: Int = ModelRequestType.NEW_NET_FLOW_MODEL_FLOW_REWARD.ordinal
    private val networkClient = NetworkClient()

    fun report(uid: String, count: String) {
        networkClient.reportFlow(uid, count, this)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
        listener.onFailure(errMsg, flowRewardType)
    }

    override fun onSuccess(result: FlowRewardBean?, status: Int, msg: String?) {
        listener.onSuccess(result, flowRewardType)
    }
}
