package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.helper.CacheHomeDataUtil
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.WalkApi
import com.garrilix.walk.consdef.ModelRequestType

import unnamed.LogUtil
import unnamed.ResultCallback

/**
 * 首页数据：头部用户信息与每日任务
 */
class NewHomeStepModel(private val listener: ResultCallback<Any>) :
    NetworkClient.Callback2<WalkApi.HomePage?> {
    private val tag = NewHomeStepModel::class.java.simpleName
    /** The page rows (a List) are reported with this type. */
    val loadType: Int = ModelRequestType.NEW_HOME_STEP_MODEL_DATA.ordinal
    /** The lucky red packet countdown, in seconds, is reported with this type. */
    val countdownType: Int = ModelRequestType.NEW_HOME_STEP_MODEL_TIME.ordinal
    private val networkClient = NetworkClient()

    fun loadPageData(uid: String) {
        networkClient.fetchHomePage(uid, this)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String?) {
        LogUtil.d(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
        listener.onFailure(errMsg, loadType)
    }

    /**
     * The rows are the header (user data and header tasks) followed by the daily tasks under
     * their title. A reply without a header gives an empty list.
     */
    override fun onSuccess(result: WalkApi.HomePage?, status: Int, msg: String?) {
        val rows = ArrayList<Any>()
        val userInfo = result?.userInfo
        CacheHomeDataUtil.saveMainUserInfo(userInfo)
        if (userInfo != null) {
            rows.add(userInfo)
            val tasks = result.homeTask?.data?.list
            if (!tasks.isNullOrEmpty()) {
                rows.add(HomeTaskCategoryTitle("每日任务"))
                rows.addAll(tasks)
            }
        }
        listener.onSuccess(rows, loadType)
        val countdown = userInfo?.data?.sqhb_residuetime ?: 0
        if (countdown > 0) {
            listener.onSuccess(countdown, countdownType)
        }
    }
}
