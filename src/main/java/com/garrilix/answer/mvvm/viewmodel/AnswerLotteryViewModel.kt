package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.ccy.AnswerLotteryPageBean
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean
import com.garrilix.common.network.RequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.CallbackPair

/**
 * The lottery wheel page: page state (chances left, cooldown), the draw and the claim of a prize.
 */
class AnswerLotteryViewModel : BaseViewModel() {

    // 页面信息; a failed load goes to errorData
    val pageData = MutableLiveData<AnswerLotteryPageBean?>()
    /**
     * All three requests report failures here, so an observer cannot tell which one failed.
     */
    val errorData = MutableLiveData<RequestFailModel>()

    // 抽奖结果 (null when the draw failed)
    val resultData = MutableLiveData<AnswerLotteryResultBean?>()

    // 领取奖励结果
    val rewardData = MutableLiveData<BaseRequestModel?>()

    // 按钮文字 / 剩余次数 / 今日剩余
    val buttonText = MutableLiveData<String>("看视频抽奖励")
    val countText = MutableLiveData<String>("")
    val todayText = MutableLiveData<String>("")

    fun requestPage() {
        // postValue may be called from any thread; values posted before the main thread runs are
        // merged, and only the last is delivered.
        RequestManager.request(this).lotteryPage(CallbackPair(success = {
            pageData.postValue(it)
        }, error = {
            errorData.postValue(it)
        }))
    }

    /** 开始转动: the server draws the prize, the page spins the wheel to it */
    fun onLotteryStart() {
        RequestManager.request(this).lottery(CallbackPair(success = {
            resultData.postValue(it)
        }, error = {
            errorData.postValue(it)
        }))
    }

    /** 领取奖励: isDouble "1" after the doubling video */
    fun requestReward(jpStr: String, isDouble: String) {
        // jpStr goes to the server as given; isDouble is "1" only after the doubling video.
        RequestManager.request(this).lotteryReward(jpStr, isDouble, CallbackPair(success = {
            rewardData.postValue(it)
        }, error = {
            errorData.postValue(it)
        }))
    }
}
