/*
 * Requests withdrawal screen data through a NetworkClient and forwards the outcome to a
 * ResultCallback along with this model's request type. The model is its own network callback.
 * onSuccess passes the result through unchanged, and onError forwards only the message.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.network.NetworkClient
import com.garrilix.walk.consdef.ModelRequestType

import unnamed.ResultCallback
import unnamed.LogUtil

/**
 * 新版提现界面
 */
internal class NewWithdrawMoneyModel(private val listener: ResultCallback<Any>) :
    NetworkClient.Callback2<Any> {
    private val tag = NewWithdrawMoneyModel::class.java.simpleName
    val requestType: Int = ModelRequestType.NEW_WITHDRAW_MONEY_MODEL.ordinal
    private val networkClient: NetworkClient

    /**
     * 请求获取新的提现界面信息
     */
    fun request() {
        networkClient.fetchNewWithdrawMoney( this)
    }

    init {
        networkClient = NetworkClient()
    }

    /**
     * The listener is told before logging, so the log line is written only after the listener's
     * work returns.
     */
    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onFailure(errMsg, requestType)
        LogUtil.d(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    override fun onSuccess(result: Any, status: Int, msg:String) {
        LogUtil.d(tag, "status = $status msg = $msg")
        listener.onSuccess(result, requestType)
    }
}
