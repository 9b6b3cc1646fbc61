package com.garrilix.walk.home.model

import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.NetworkClient

import unnamed.FloatingHbCallback

/**
 * Hands the reply of a gold reward request to a FloatingHbCallback: the reward, or the failure
 * message. A reply without a reward counts as a failure.
 */
internal class GoldReply(private val callback: FloatingHbCallback) : NetworkClient.Callback2<GoldBean?> {

    override fun onSuccess(result: GoldBean?, status: Int, msg: String?) {
        if (result == null) {
            callback.onError(if (msg.isNullOrEmpty()) "领取失败，请稍后重试" else msg)
        } else {
            callback.onSuccess(result, msg ?: "")
        }
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
        callback.onError(errMsg ?: "")
    }
}
