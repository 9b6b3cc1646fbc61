package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.RewardVideoBean
import com.garrilix.common.network.NetworkClient

import unnamed.LoadDataCallback

/**
 * 看视频任务奖励
 */
class HomeRewardVideoModel(private val listener: LoadDataCallback<RewardVideoBean>) {
    private val networkClient = NetworkClient()

    fun requestReward(userId: String, task: String?) {
        networkClient.claimVideoTaskReward(userId, task, listener)
    }
}
