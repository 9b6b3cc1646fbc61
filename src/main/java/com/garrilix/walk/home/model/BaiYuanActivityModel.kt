/*
 * Fetches activity information for a user through a NetworkClient and relays the outcome to a
 * ResultCallback, tagging each result with this model's request type. The model registers itself
 * as the network callback, so onError and onSuccess run when fetchActivity finishes.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.network.NetworkClient
import com.garrilix.walk.consdef.ModelRequestType

import unnamed.ResultCallback
import unnamed.LogUtil

/**
 * 百元活动
 */
class BaiYuanActivityModel(private val listener: ResultCallback<Any>) :
    NetworkClient.Callback2<Any> {
    private val tag = BaiYuanActivityModel::class.java.simpleName
    /**
     * The ordinal of the enum entry is passed with every callback so that one listener can tell
     * which model answered.
     */
    val requestType: Int = ModelRequestType.BAI_YUAN_HUO_DONG_MODEL.ordinal
    private val networkClient: NetworkClient

    /**
     * 请求获取百元活动信息
     */
    fun loadActivity(uid: String) {
        networkClient.fetchActivity(uid, this)
    }

    init {
        networkClient = NetworkClient()
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onFailure(errMsg, requestType)
        LogUtil.d(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    override fun onSuccess(result: Any, status: Int, msg: String) {
        LogUtil.d(tag, "status = $status msg = $msg")
        listener.onSuccess(result, requestType)
    }
}
