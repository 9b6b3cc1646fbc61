/*
 * Connects an idiom-answer screen to the network layer. Each public method starts one
 * RequestManager call bound to this view model and writes the success result, and in several cases
 * the failure, into a LiveData field that the screen observes. No method returns a value: callers
 * start a request and then react when the matching LiveData changes. The methods keep no order
 * between them, and the only state they share is the set of LiveData fields, several of which hold
 * plain string and boolean flags.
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
import com.garrilix.common.utils.*
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.CallbackPair
import unnamed.SuccessCallback
import unnamed.UserManager

/**
 * Every request is built with RequestManager.request(this), so each call is tied to this view
 * model instance rather than to a view.
 */
class AnswerIdiomThousandViewModel : BaseViewModel() {

    /**
     * These string and boolean fields start as "" or false (isFirstLoad starts as true). No method
     * here writes to them, so observers see those initial values until other code sets them.
     */
    var sessionKey = MutableLiveData("")
    var questionIdLive2 = MutableLiveData("")

    var isLoading = MutableLiveData(false)

    var questionIdLive = MutableLiveData("")

    var userNickname = MutableLiveData("")

    var rewardText = MutableLiveData("")

    var isFirstLoad = MutableLiveData(true)
    var isSignedIn = MutableLiveData<Boolean>(false)
    var sessionLive = MutableLiveData("")
    var isSignInChecked = MutableLiveData(false)
    var notifyText = MutableLiveData("")


    var idiomHint = MutableLiveData("")

    var questionIdiomLive = MutableLiveData<QuestionIdiomBean>()
    /**
     * Holds the RequestFailModel from a failed requestQuestionIdiom call.
     */
    var questionFailLive = MutableLiveData<RequestFailModel>()

    var liveStatusLive = MutableLiveData<LiveBean>()
    /**
     * Receives the failure of requestAddLife, not of an ad request.
     */
    var adPassLive = MutableLiveData<RequestFailModel>()

    var redPackageLive = MutableLiveData<RedPackageBean>()
    var answerFailLive = MutableLiveData<RequestFailModel>()

    var userInfoLive = MutableLiveData<AnswerUserInfoBean>()

    var answerResultLive = MutableLiveData<AnswerResultBean>()

    /**
     * Success and failure of fastAdPass go to adPassLive2 and adFailLive.
     */
    var adPassLive2 = MutableLiveData<BaseRequestModel>()
    var adFailLive = MutableLiveData<RequestFailModel>()

    /**
     * The sign-in list goes to signInLive, while the result of an actual sign-in goes to
     * signInResultLive.
     */
    val signInLive: MutableLiveData<AnswerSignInBean.Result> = MutableLiveData()
    val signInResultLive: MutableLiveData<SignInResultBean.Result> = MutableLiveData()

    val dailyTaskLive: MutableLiveData<DailyTaskResultBean.Result> = MutableLiveData()

    val answerBackLive: MutableLiveData<AnswerBackBean> = MutableLiveData()

    val openNotifyLive: MutableLiveData<BaseRequestModel> = MutableLiveData()

    /**
     * Sends the current user's token from UserManager along with the three string arguments. A
     * failure only shows errMsg as a toast, so answerResultLive is left unchanged.
     */
    fun loadAnswer(questions_id: String, questions_num: String, video: String) {
        RequestManager.request(this).loadAnswer(
            UserManager.getInstance().token,
            questions_id,
            questions_num,
            video,
            CallbackPair(
                success = {
                    answerResultLive.value = it
                },
                error = {
                    ToastUtils.show(it.errMsg)
                }
            )
        )
    }

    /**
     * Passes the token and the level string. Success fills redPackageLive and failure fills
     * answerFailLive.
     */
    fun requestPassRed(passLevel: String) {
        RequestManager.request(this).passRed(
            UserManager.getInstance().token,
            passLevel,
            CallbackPair(
                success = {
                    redPackageLive.value = it
                },
                error = {
                    answerFailLive.value = it
                }
            )
        )
    }

    /**
     * Sends no caller arguments.
     */
    fun fastAdPass() {
        RequestManager.request(this).fastAdPass(
            CallbackPair(
                success = {
                    adPassLive2.value = it
                },
                error = {
                    adFailLive.value = it
                }
            )
        )

    }

    /**
     * A successful call publishes a LiveBean to liveStatusLive. A failure is published to
     * adPassLive.
     */
    fun requestAddLife() {
        RequestManager.request(this).addLife(
            CallbackPair(
                success = {
                    liveStatusLive.value = it
                },
                error = {
                    adPassLive.value = it
                }
            )
        )
    }

    /**
     * Only a success callback is given, so on failure userInfoLive keeps its previous value.
     */
    fun getUserInfo() {
        RequestManager.request(this).userInfo(
            SuccessCallback {
                userInfoLive.value = it
            }
        )

    }

    fun requestQuestionIdiom() {
        RequestManager.request(this).questionIdiom(
            CallbackPair(
                success = {
                    questionIdiomLive.value = it
                },
                error = {
                    questionFailLive.value = it
                }
            )
        )
    }

    /**
     * The failure lambda is empty, so a failed sign-in leaves signInResultLive as it was.
     */
    fun requestAnswerSignIn(type: String, day: String) {
        RequestManager.request(this).answerSignIn(
            type,
            day,
            CallbackPair(success = {
                signInResultLive.value = it
            }, error = {

            })
        )
    }

    /**
     * A failure sets answerBackLive to null, so observers must handle null as the failure case.
     */
    fun requestAnswerBack() {
        RequestManager.request(this).answerBack(
            CallbackPair(success = {
                answerBackLive.value = it
            }, error = {
                answerBackLive.value = null
            })
        )
    }

    /**
     * The nullable url is passed straight through. Success shows a fixed toast before publishing,
     * and failure shows errMsg and publishes null.
     */
    fun requestOpenNotify(url: String?) {
        RequestManager.request(this).openNotify(url, CallbackPair(success = {
            ToastUtils.show("设置成功！")
            openNotifyLive.value = it
        }, error = {
            ToastUtils.show(it.errMsg)
            openNotifyLive.value = null
        }))
    }

    /**
     * Follows the same pattern: publish the result on success and null on failure.
     */
    fun requestDailyTaskFinishResult() {
        RequestManager.request(this).dailyTaskFinish(CallbackPair(success = {
            dailyTaskLive.value = it
        }, error = {
            dailyTaskLive.value = null
        }))
    }

    /**
     * With an empty failure lambda, signInLive is only ever set on success.
     */
    fun requestAnswerSignInList() {
        RequestManager.request(this).answerSignInList(
            CallbackPair(success = {
                signInLive.value = it
            }, error = {

            })
        )
    }

}
