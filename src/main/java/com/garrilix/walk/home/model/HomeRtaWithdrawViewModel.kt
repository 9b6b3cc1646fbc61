package com.garrilix.walk.home.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.network.ApiCallback
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.utils.ToastUtils

/**
 * RTA 提现弹窗：目标用户领取现金到支付宝
 */
class HomeRtaWithdrawViewModel {
    private val networkClient = NetworkClient()
    private val successData = MutableLiveData<WithdrawResult?>()

    /** The paid withdrawal; a failure is shown as a toast and posts nothing. */
    val success: LiveData<WithdrawResult?> get() = successData

    fun requestWithdraw() {
        networkClient.rtaWithdraw(object : ApiCallback<WithdrawResult> {
            override fun onSuccess(result: WithdrawResult?, code: Int, msg: String?) {
                successData.value = result
            }

            override fun onError(serverError: Boolean, code: Int, msg: String?) {
                if (!msg.isNullOrEmpty()) ToastUtils.show(msg)
            }
        })
    }
}
