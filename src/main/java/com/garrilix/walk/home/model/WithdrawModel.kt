/*
 * Submits a withdrawal request with pay type, prepay, rule id and amount, and reports the outcome
 * to a WithdrawCallback. The model is its own network callback. onSuccess passes the possibly null
 * WithdrawResult through, and onError passes only the message, with the flag and code only logged.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.network.NetworkClient

import unnamed.LogUtil
import unnamed.WithdrawCallback

/**
 * 提现
 */
internal class WithdrawModel(private var listener: WithdrawCallback) :
    NetworkClient.Callback2<WithdrawResult?> {
    private val tag = WithdrawModel::class.java.simpleName
    private var networkClient: NetworkClient

    /**
     * 提交提现
     */
    fun submitWithdraw(pay_type: String, prepay: String, rule_id: String, money: String) {
        // All four arguments go to the client exactly as given, with no checks here.
        networkClient.submitWithdraw(pay_type, prepay, rule_id, money, this)
    }

    init {
        networkClient = NetworkClient()
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onError(errMsg)
        LogUtil.d(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    override fun onSuccess(result: WithdrawResult?, status: Int, msg: String?) {
        LogUtil.d(tag, "status = $status msg = $msg")
        listener.onSuccess(result)
    }
}
