/*
 * Requests signup activity data and passes the outcome straight to a caller-supplied Callback2.
 * Unlike the other models here, it forwards the server's error code and status instead of a
 * request type. It also passes nullable values through unchanged.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.network.NetworkClient

import unnamed.Callback2

/**
 * 报名活动 - 请求
 */
class SignupActivityModel(private val listener: Callback2<SignupActivityBean.Result?>) :
    NetworkClient.Callback2<SignupActivityBean.Result> {
    private val networkClient: NetworkClient

    /**
     * 请求获取报名活动信息
     */
    fun request() {
        networkClient.fetchSignupActivity(this)
    }

    init {
        networkClient = NetworkClient()
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
        listener.onFailure(errMsg, errCode)
    }

    override fun onSuccess(result: SignupActivityBean.Result?, status: Int, msg: String?) {
        listener.onSuccess(result, status)
    }
}
