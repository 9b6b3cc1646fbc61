package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.network.NetworkClient
import com.garrilix.walk.consdef.ModelRequestType

import unnamed.LogUtil
import unnamed.ResultCallback

/**
 * 红包余额提现
 */
class AccountBindModel(private val listener: ResultCallback<Any>) :
    NetworkClient.Callback2<WithdrawResult?> {
    private val logTag = AccountBindModel::class.java.simpleName
    val requestCode: Int = ModelRequestType.NEW_TI_XIAN_MODEL.ordinal
    /** Same as requestCode, for the callers that use this name. */
    val tag: Int = requestCode
    private val networkClient = NetworkClient()

    /** Withdraws money of the red-packet balance; txType "1" WeChat, "2" Alipay. */
    fun withdraw(uid: String?, money: String?, txType: String?) {
        networkClient.withdraw(uid, money, txType, this)
    }

    /** Same request as withdraw. */
    fun submit(uid: String?, money: String?, txType: String?) {
        withdraw(uid, money, txType)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
        LogUtil.d(logTag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
        listener.onFailure(errMsg, requestCode)
    }

    override fun onSuccess(result: WithdrawResult?, status: Int, msg: String?) {
        listener.onSuccess(result, requestCode)
    }
}
