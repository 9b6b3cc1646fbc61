/*
 * Requests the rule for a home task, identified by the list item's rule_id, and notifies a
 * TaskRuleCallback. The server result is only logged. On success the listener receives the same
 * list item that was passed to loadTaskRule, kept in ruleBean.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.network.NetworkClient

import unnamed.LogUtil
import unnamed.TaskRuleCallback

/**
 * 任务规则请求
 */
class TaskRuleModel(private var listener: TaskRuleCallback) :
    NetworkClient.Callback2<Any?> {
    private val tag = TaskRuleModel::class.java.simpleName
    private var networkClient: NetworkClient
    private var ruleBean: HomeTask.DataBean.ListBean? = null

    /**
     * 请求获取任务规则
     */
    fun loadTaskRule(mListBean: HomeTask.DataBean.ListBean) {
        // Stored before the request so that onSuccess can return it. A second call made before the
        // first completes replaces it.
        ruleBean = mListBean
        networkClient.fetchTaskRule(mListBean.rule_id.toString(), this)
    }

    init {
        networkClient = NetworkClient()
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onFailure(errMsg)
        LogUtil.d(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    override fun onSuccess(result: Any?, status: Int, msg: String?) {
        LogUtil.d(tag, "status = $status msg = $msg")
        listener.onSuccess(ruleBean)
    }
}
