package com.garrilix.common.network

import androidx.lifecycle.ViewModel
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.ccy.AnswerLotteryPageBean
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.AnswerUserInfoBean
import com.garrilix.common.bean.ccy.LiveBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import unnamed.CallbackPair
import unnamed.SuccessCallback

/**
 * The requests of the idiom page (成语闯关) and its lottery, made for one view model:
 * RequestManager.request(viewModel).questionIdiom(CallbackPair(...)). Replies arrive on the main
 * thread while the view model lives (see ViewModelCalls).
 */
class RequestManager private constructor(private val viewModel: ViewModel) {

    /**
     * A new RequestManager per call, tied only to the view model passed. Calls made through it
     * stop reaching their callbacks once that view model is cleared.
     */
    companion object {
        @JvmStatic
        fun request(viewModel: ViewModel): RequestManager = RequestManager(viewModel)
    }

    /**
     * A getter, so ApiClient.create runs on every request instead of once per manager.
     */
    private val answerApi get() = ApiClient.create(AnswerApi::class.java)

    /**
     * Called for every request, so each call carries the header's value at the moment it is sent.
     */
    private fun header() = ApiClient.header()

    /** 当前关卡题目 */
    fun questionIdiom(callback: CallbackPair<QuestionIdiomBean?>) {
        // Every request here goes through ViewModelCalls. A view model that is already cleared
        // sends nothing and gets no callback.
        ViewModelCalls.enqueue(viewModel, answerApi.getQuestion(header(), emptyMap()), callback)
    }

    /**
     * 提交答题: the level's id and number; video "1" when the level is skipped by watching a
     * video, else "0".
     */
    fun loadAnswer(
        token: String?,
        questionsId: String,
        questionsNum: String,
        video: String,
        callback: CallbackPair<AnswerResultBean?>
    ) {
        // A null token goes as "" because Retrofit's form field map does not accept null values.
        val params = mapOf(
            "token" to (token ?: ""),
            "questions_id" to questionsId,
            "questions_num" to questionsNum,
            "video" to video
        )
        ViewModelCalls.enqueue(viewModel, answerApi.submitAnswer(header(), params), callback)
    }

    /** 领取过关红包 of the level passLevel */
    fun passRed(token: String?, passLevel: String, callback: CallbackPair<RedPackageBean?>) {
        // A null token is sent as "" for the same reason as in loadAnswer.
        val params = mapOf("token" to (token ?: ""), "pass_level" to passLevel)
        ViewModelCalls.enqueue(viewModel, answerApi.getPassRed(header(), params), callback)
    }

    /** 快速过关: uses one fast pass; the page then fills in the answers itself */
    fun fastAdPass(callback: CallbackPair<BaseRequestModel?>) {
        ViewModelCalls.enqueue(viewModel, answerApi.fastPass(header(), emptyMap()), callback)
    }

    /** 看视频增加能量 */
    fun addLife(callback: CallbackPair<LiveBean?>) {
        ViewModelCalls.enqueue(viewModel, answerApi.addLife(header(), emptyMap()), callback)
    }

    /** 用户能量信息 */
    fun userInfo(callback: SuccessCallback<AnswerUserInfoBean?>) {
        ViewModelCalls.enqueue(viewModel, answerApi.getUserInfo(header(), emptyMap()), callback)
    }

    /** 开启能量恢复提醒 for the date the leave dialog named */
    fun openNotify(date: String?, callback: CallbackPair<BaseRequestModel?>) {
        // A missing date goes as "" so the field is still sent and the map holds no null.
        ViewModelCalls.enqueue(viewModel, answerApi.openNotify(header(), mapOf("date" to (date ?: ""))), callback)
    }

    /** 离开答题页时的挽留信息 */
    fun answerBack(callback: CallbackPair<AnswerBackBean?>) {
        ViewModelCalls.enqueue(viewModel, answerApi.getAnswerBack(header(), emptyMap()), callback)
    }

    /** 答题页签到列表 */
    fun answerSignInList(callback: CallbackPair<AnswerSignInBean.Result?>) {
        // Sign-in, month list and daily task come from ApiClient.service() instead of AnswerApi,
        // with the same header and the same clearing rule.
        ViewModelCalls.enqueue(viewModel, ApiClient.service().getSignInMonth(header(), emptyMap()), callback)
    }

    /**
     * 答题页签到: type "2" takes day's energy after a video (a past day is a make-up sign-in).
     */
    fun answerSignIn(type: String, day: String, callback: CallbackPair<SignInResultBean.Result?>) {
        // type and day are sent as given. Nothing here checks that day is today or a past day.
        val params = mapOf("type" to type, "day" to day)
        ViewModelCalls.enqueue(viewModel, ApiClient.service().signIn(header(), params), callback)
    }

    /** 每日提现任务进度 */
    fun dailyTaskFinish(callback: CallbackPair<DailyTaskResultBean.Result?>) {
        ViewModelCalls.enqueue(viewModel, ApiClient.service().getDailyWithdrawInfo(header(), emptyMap()), callback)
    }

    /** 抽奖页面信息 */
    fun lotteryPage(callback: CallbackPair<AnswerLotteryPageBean?>) {
        ViewModelCalls.enqueue(viewModel, answerApi.getLotteryPage(header(), emptyMap()), callback)
    }

    /** 抽奖: the server picks the prize and gives what needs no claiming */
    fun lottery(callback: CallbackPair<AnswerLotteryResultBean?>) {
        ViewModelCalls.enqueue(viewModel, answerApi.lottery(header(), emptyMap()), callback)
    }

    /**
     * 领取抽奖奖励: jp_str of the prize; isDouble "1" doubles an energy prize after its video
     * (the prize itself was given by the draw).
     */
    fun lotteryReward(jpStr: String, isDouble: String, callback: CallbackPair<BaseRequestModel?>) {
        val params = mapOf("jp_str" to jpStr, "is_double" to isDouble)
        ViewModelCalls.enqueue(viewModel, answerApi.getLotteryReward(header(), params), callback)
    }
}
