package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.network.NetworkClient

import unnamed.Callback2

/**
 * 签到提现：签到当天，并把当天的金额提现到 payType 账户（1 微信，2 支付宝）
 */
class BindModel(private val listener: Callback2<WithdrawResult?>) {
    private val networkClient = NetworkClient()

    fun bind(uid: String?, money: String, account: String, type: String?, name: String, payType: String) {
        networkClient.signInWithdraw(uid, money, account, type, name, payType, NetworkClient.of(listener))
    }
}
