/*
 * Holds the answer screen's observable state and loads its server data. Each request method passes
 * this view model to RequestManager.request, then calls one endpoint with a CallbackPair or
 * SuccessCallback. Each success writes the response into one MutableLiveData that the view
 * observes. On failure, depending on the method, it posts a RequestFailModel to an error field,
 * posts null, or does nothing. No request reads another's result, so they can be called in any
 * order.
 */
package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.AnswerUserInfoBean
import com.garrilix.common.bean.ccy.LiveBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.network.RequestManager

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.CallbackPair
import unnamed.SuccessCallback
import unnamed.UserManager

class AnswerQYViewModel : BaseViewModel() {

    /**
     * The display fields start with empty strings or fixed booleans so bound views have a value
     * before any request returns. They are var, so reassigning one swaps the LiveData object and
     * leaves existing observers watching the old one.
     */
    var questionTitle = MutableLiveData<String>("")
    var answerHint = MutableLiveData<String>("")
    var signedIn = MutableLiveData<Boolean>(false)
    var subtitle = MutableLiveData<String>("")
    var userName = MutableLiveData<String>("")
    var shareText = MutableLiveData<String>("")
    var mainVisible = MutableLiveData<Boolean>(true)
    var loading = MutableLiveData<Boolean>(false)
    var tipText = MutableLiveData<String>("")
    var redVisible = MutableLiveData<Boolean>(false)
    var bottomText = MutableLiveData<String>("")
    var ruleText = MutableLiveData<String>("")
    var flagShowAd = MutableLiveData<Boolean>(false)
    var imageUrl = MutableLiveData<String>("")

    // 页面状态 (bound by fragment_answer_qy): party-time mode, the level-rate bar and lucky packet,
    // the fast-pass button, the life countdown; and the texts beside them.
    val partTimeShow = MutableLiveData<Boolean>(false)
    val showLevelRate = MutableLiveData<Boolean>(true)
    val fastPassEnable = MutableLiveData<Boolean>(false)
    val liveCountdownShow = MutableLiveData<Boolean>(false)
    /**
     * The life count is kept as text, starting at "0", not as a number.
     */
    val liveNum = MutableLiveData<String>("0")
    val txDes = MutableLiveData<String>("")
    val remainingTimeText = MutableLiveData<String>("")
    val adPassCdText = MutableLiveData<String>("")
    val lotteryCdText = MutableLiveData<String>("")
    val lotteryCountText = MutableLiveData<String>("")
    val liveCountdownText = MutableLiveData<String>("")
    val fastPassNum = MutableLiveData<String>("")

    //获取题目
    var questionIdiom = MutableLiveData<QuestionIdiomBean>()
    var questionIdiomError = MutableLiveData<RequestFailModel>()
    //获取生命值
    var liveInfo = MutableLiveData<LiveBean>()
    var addLifeError = MutableLiveData<RequestFailModel>()

    //获取通关红包
    var redPackage = MutableLiveData<RedPackageBean>()
    var openNotifyError = MutableLiveData<RequestFailModel>()

    //获取用户信息
    var userInfo = MutableLiveData<AnswerUserInfoBean>()

    //获取答题结果
    var answerResult = MutableLiveData<AnswerResultBean>()
    var passRedError = MutableLiveData<RequestFailModel>()

    //快速过关
    var fastAdResult = MutableLiveData<BaseRequestModel>()
    var fastAdError = MutableLiveData<RequestFailModel>()

    //签到列表
    val signInList = MutableLiveData<AnswerSignInBean.Result>()

    //签到结果
    val signInResult = MutableLiveData<SignInResultBean.Result>()

    //每日任务领取结果
    val dailyTaskResult = MutableLiveData<DailyTaskResultBean.Result>()


    //开启通知
    val openNotifyResult = MutableLiveData<BaseRequestModel>()
    //回到答题页接口
    val answerBack = MutableLiveData<AnswerBackBean>()

     /**
      * On failure answerBack is set to null, so an observer gets null and must treat it as the
      * failed case. Assigning .value calls setValue, which LiveData accepts only on the main
      * thread, so these callbacks must run there.
      */
     fun requestAnswerBack(){
        RequestManager.request(this)
            .answerBack(CallbackPair(success = {
                answerBack.value=it
            }, error = {
                answerBack.value=null
            }))
    }
     /**
     * 签到
     */
    fun requestAnswerSignIn(type: String, day: String) {
        // type and day go to answerSignIn unchanged. Errors are dropped, so on failure
        // signInResult keeps its last value and observers are not notified.
        RequestManager.request(this)
            .answerSignIn(type, day, CallbackPair(success = {
                signInResult.value = it
            }, error = {}))
    }

    /**
     * 签到列表
     */
    fun requestAnswerSignInList() {
        // As with sign-in, a failed list request leaves signInList untouched and unnotified, and
        // before the first success it holds no value.
        RequestManager.request(this)
            .answerSignInList(CallbackPair(success = {
                signInList.value = it
            }, error = {}))
    }

    /**
     * 每日任务领取
     */
    fun requestDailyTaskFinishResult() {
        // A failure posts null, so observers of dailyTaskResult see null as the failure signal
        // rather than an error model.
        RequestManager.request(this)
            .dailyTaskFinish(CallbackPair(success = {
                dailyTaskResult.value = it
            }, error = {
                dailyTaskResult.value = null
            }))
    }

    /**
     * 获取领取红包信息
     */
     fun requestPassRed(passLevel: String) {
        // The current token is read from UserManager at call time and sent along with passLevel.
        RequestManager.request(this)
            .passRed(UserManager.getInstance().getToken(), passLevel, CallbackPair(success = {
                redPackage.value = it
            }, error = {
                openNotifyError.value = it
            }))
    }


    /**
     * 获取答题结果
     */
     fun loadAnswer(questions_id:String,questions_num:String,video:String) {
        // Sends the current token together with questions_id, questions_num and video. The result
        // lands in answerResult.
        RequestManager.request(this)
            .loadAnswer(
                UserManager.getInstance().getToken(),questions_id,questions_num,video,
                CallbackPair(success = {
                   answerResult.value=it
                }, error = {
                    passRedError.value = it
                }))
    }

    /**
     * 快速过关
     */
     fun fastAdPass() {
        // Takes no arguments. Success and failure go to separate fields, so the view has to
        // observe both.
        RequestManager.request(this)
            .fastAdPass(CallbackPair(success = {
              fastAdResult.value=it
            }, error = {
                fastAdError.value = it
            }))
    }

    /**
     * 获取用户信息
     */
     fun getUserInfo() {
        // Only a success callback is given, so a failed user-info request leaves userInfo
        // unchanged.
        RequestManager.request(this)
            .userInfo(SuccessCallback(success = {
               userInfo.value=it
            }))
    }
    /**
     * Shows a toast in both branches: a fixed success message, or the server's errMsg on failure,
     * after which openNotifyResult is set to null. notifystate may be null and is passed on as it
     * is.
     */
    fun requestOpenNotify( notifystate: String?) {
        RequestManager.request(this)
            .openNotify(notifystate, CallbackPair(success = {
                ToastUtils.show("设置成功！")
                openNotifyResult.value=it
            }, error = {
                ToastUtils.show(it.errMsg)
                openNotifyResult.value=null
            }))
    }

    /**
     * 加载题目
     */
    fun requestQuestionIdiom() {
        // A loaded question goes to questionIdiom and a failure goes to questionIdiomError.
        RequestManager.request(this)
            .questionIdiom(
                CallbackPair(success = {
                    questionIdiom.value = it
                }, error = {
                    questionIdiomError.value = it
                }))
    }

    /**
     * 增加生命值
     */
    fun requestAddLife() {
        // The returned LiveBean replaces liveInfo, and a failure goes to addLifeError instead.
        RequestManager.request(this)
            .addLife(
                CallbackPair(success = {
                    liveInfo.value = it
                }, error = {
                    addLifeError.value = it
                })
            )
    }
}
