package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.walk.consdef.ModelRequestType

import unnamed.ResultCallback

/**
 * 首页头部任务
 */
class TaskListModel(private val listener: ResultCallback<Any>) :
    NetworkClient.Callback2<List<MainHeaderTaskBean>?> {
    val requestType: Int = ModelRequestType.NEW_HEADER_TASK_MODEL_DATA.ordinal
    private val networkClient = NetworkClient()

    fun load(uid: String) {
        networkClient.fetchHeaderTasks(uid, this)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
        listener.onFailure(errMsg, requestType)
    }

    /** A reply without tasks gives an empty list. */
    override fun onSuccess(result: List<MainHeaderTaskBean>?, status: Int, msg: String?) {
        listener.onSuccess(result ?: emptyList<MainHeaderTaskBean>(), requestType)
    }
}
