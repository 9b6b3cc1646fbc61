/*
 * Serves the answer home screen: each request method calls the server through ApiRequest and posts
 * the outcome to its own MutableLiveData, which the UI observes. Most calls pass a CallbackPair of
 * success and failure lambdas, and the failure side mostly posts null or false so observers can
 * tell that a call ended without a result. The home, rank and game-task lists are wrapped in
 * ApiResponse and post loading only while no data is held, so a refresh keeps old content on
 * screen. WeChat binding runs in steps: startWechatLogin sends the auth request, bindWechat turns
 * the returned code into profile data, and requestWechatAuth sends that profile to the server.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.GameTaskResultBean
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.bean.qcjb.SendCodeBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.event.AnswerEvent
import com.garrilix.common.network.ApiRequest
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.utils.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AppConfigHolder
import unnamed.BindView
import unnamed.CallbackPair
import unnamed.ResultCallback
import unnamed.RtaChecker
import unnamed.WechatInfoRequest

/**
 * Every write uses LiveData.value, which must run on the main thread, so the ApiRequest and WeChat
 * callbacks are expected to arrive there.
 */
class AnswerHomeViewModel : BaseViewModel() {

    //首页数据
    val answerHomeLiveData = MutableLiveData<ApiResponse<AnswerHomeBean.Result>>()

    //报名状态
    val signUpStatusLiveData = MutableLiveData<String>()

    //榜单数据
    val rankLiveData = MutableLiveData<ApiResponse<RankBean.Result>>()

    //签到列表
    val signInListLiveData = MutableLiveData<AnswerSignInBean.Result>()

    //签到结果回调
    val signInLiveData = MutableLiveData<SignInResultBean.Result>()

    //滚动列表
    val rollingLiveData = MutableLiveData<AnswerRollingBean.Result>()

    //钱源结果展示
    val qyResultLiveData = MutableLiveData<AnswerQYResultBean.Result>()

    //支付宝授权信息
    val alipayAuthLiveData = MutableLiveData<AlipayAuthBean.Result>()

    //支付宝绑定结果
    val alipayBindResultLiveData = MutableLiveData<Boolean>()

    //领取生命返回结果
    val takeLivesLiveData = MutableLiveData<TakeLivesBean.Result>()

    //申请提现返回结果
    val applyWithdrawResultLiveData = MutableLiveData<Boolean>()

    //游戏任务列表
    val gameTaskListLiveData = MutableLiveData<ApiResponse<GameTaskBean.Result>>()

    //游戏任务缓存
    val gameTaskCache = mutableMapOf<Int, List<GameTaskBean.Result.TaskItemBean>?>()

    // The tab (is_new) of the task list last posted to gameTaskListLiveData
    var gameTaskListType = 1

    //游戏任务红包结果
    val gameTaskResultLiveData = MutableLiveData<GameTaskResultBean.Result>()

    //发送验证码
    val sendCodeLiveData = MutableLiveData<SendCodeBean.Result>()

    //手机号绑定结果
    val bindMobileResultLiveData = MutableLiveData<Boolean>()

    //验证码
    val verifyCodeLiveData = MutableLiveData<String>()

    val bindPhoneMsgLiveData = MutableLiveData<String>()

    val signInMsgLiveData = MutableLiveData<String>()

    val dataLiveData : MutableLiveData<String> = MutableLiveData<String>()
    val wechatMsgLiveData: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * Set to true when the server accepts the profile sent by requestWechatAuth, and false when
     * that call fails.
     */
    val wechatAuthResultLiveData : MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * Created on the first startWechatLogin call and reused by later calls.
     */
    private var wxApi: IWXAPI? = null

    /**
     * The third argument false turns off the WeChat signature check, and registerApp must run
     * before sendReq can reach WeChat.
     */
    private fun initWxApi(mContext: Context) {
        wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false)
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")
    }
    /**
     * Posts null on failure, so an observer waiting for the reward result still gets an update.
     */
    fun requestGameTaskRed(task_id: String) {
        ApiRequest.from(this)
            .gameTaskRed(task_id, CallbackPair(
                { result ->

                    gameTaskResultLiveData.value = result
                },
                {
                    gameTaskResultLiveData.value = null
                }
            ))
    }

    /**
     * Loading is posted only when no ranking is held. On failure, an error is posted only in the
     * same case, so a failed refresh after an earlier success leaves the old ranking on screen. On
     * a first call that fails, observers see loading and then the error.
     */
    fun requestRank(type: String) {
        if (rankLiveData.value?.data == null) {
            rankLiveData.value = ApiResponse.loading(null)
        }
        ApiRequest.from(this)
            .rank(type, CallbackPair(
                { result ->

                    rankLiveData.value = ApiResponse.success(result)
                },
                fun(failModel) {

                    if (rankLiveData.value?.data == null) {
                        rankLiveData.value = ApiResponse.error(failModel.errMsg)
                    }
                }
            ))
    }

    /**
     * Posts null on failure, so observers must handle a missing result.
     */
    fun requestSendVerifyCode(phone: String) {
        ApiRequest.from(this)
            .sendVerifyCode(phone, CallbackPair(
                { result ->

                    sendCodeLiveData.value = result
                },
                {
                    sendCodeLiveData.value = null
                }
            ))
    }

    /**
     * A missing result or a missing bm_is_success both count as "0", which means failure. Any
     * other value counts as success: it shows the success toast and sets bmCgStatus to 2 in the
     * shared config. On failure, the server msg is shown only when it is non-empty, and otherwise
     * the default text is used.
     */
    fun requestSignupActivity() {
        ApiRequest.from(this)
            .signupActivity(ResultCallback<SignupActivityBean.Result?>(
                callback = { result ->
                    signUpStatusLiveData.value = result?.bm_is_success ?: "0"
                    if ((result?.bm_is_success ?: "0") == "0") {
                        ToastUtils.show(
                            result?.msg?.takeIf { it.isNotEmpty() } ?: "报名失败"
                        )
                    } else {
                        ToastUtils.show("报名成功")
                        AppConfigHolder.config?.userData?.bmCgStatus = 2
                    }
                }
            ))
    }

    /**
     * Only success or failure reaches observers. Any data returned by the call is not passed on.
     */
    fun requestApplyWithdraw(phone: String,pay_type: String) {
        ApiRequest.from(this)
            .applyWithdraw(phone,pay_type, CallbackPair(
                {
                    applyWithdrawResultLiveData.value = true
                },
                {
                    applyWithdrawResultLiveData.value = false
                }
            ))
    }

    /**
     * Uses the same loading and error rules as requestRank: loading and error are posted only
     * while no home data is held, so a failed refresh keeps the last success visible.
     */
    fun requestAnswerHome() {
        if (answerHomeLiveData.value?.data == null) {
            answerHomeLiveData.value = ApiResponse.loading(null)
        }
        ApiRequest.from(this)
            .answerHome(CallbackPair(
                { result ->

                    answerHomeLiveData.value = ApiResponse.success(result)
                },
                fun(failModel) {

                    if (answerHomeLiveData.value?.data == null) {
                        answerHomeLiveData.value = ApiResponse.error(failModel.errMsg)
                    }
                }
            ))
    }

    /**
     * Called by bindWechat with the profile WeChat returned. The result is reported only as a
     * boolean in wechatAuthResultLiveData.
     */
    fun requestWechatAuth(
        nickName: String,
        openid: String,
        province: String,
        avatarUrl: String,
        city: String,
        gender: String,
        unionid: String
    ) {
        ApiRequest.from(this)
            .wechatAuth(nickName, openid, province, avatarUrl, city, gender, unionid,
                CallbackPair(
                    {
                        wechatAuthResultLiveData.value = true
                    },
                    {
                        wechatAuthResultLiveData.value = false
                    }
                ))
    }
    /**
     * yzm is the code the user entered for this phone. Only true or false is posted.
     */
    fun requestBindMobile(phone: String, yzm: String) {
        ApiRequest.from(this)
            .bindMobile(phone, yzm, CallbackPair(
                {
                    bindMobileResultLiveData.value = true
                },
                {
                    bindMobileResultLiveData.value = false
                }
            ))
    }

    /**
     * The state string includes AnswerEvent.wxBindPosition as it is at call time, so the later
     * response carries that value back. The scope snsapi_userinfo asks WeChat for access to the
     * user's profile.
     */
    fun startWechatLogin(context: Context) {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_bind_${AnswerEvent.wxBindPosition}"
        if (wxApi == null) {
            initWxApi(context)
        }
        wxApi?.sendReq(req)
        // Marks the app as left, since sendReq switches the user over to WeChat.
        AppConfig.setLeaveApp(true)
    }
    /**
     * Posts null on failure, and the same null is posted if the server returns no result.
     */
    fun requestAlipayAuth() {
        ApiRequest.from(this)
            .alipayAuth(CallbackPair(
                { result ->

                    alipayAuthLiveData.value = result
                },
                {
                    alipayAuthLiveData.value = null
                }
            ))
    }

    /**
     * Counts as bound only when onSuccess reports code 200. An onSuccess with any other code posts
     * false, the same as onError.
     */
    fun alipayBind(user_id: String, alipay_open_id: String, auth_code: String) {
        ApiRequest.from(this)
            .alipayBind(user_id, alipay_open_id, auth_code, object : RtaChecker.RtaCallback<BaseRequestModel?>{
                override fun onError(flag: Boolean, code: Int, message: String?) {
                    alipayBindResultLiveData.value = false
                }

                override fun onSuccess(model: BaseRequestModel?, code: Int, message: String?) {

                    alipayBindResultLiveData.value = code == 200
                }
            })
    }

    /**
     * type and day are passed to the server unchanged. Failure posts null.
     */
    fun requestAnswerSignIn(type: String, day: String) {
        ApiRequest.from(this)
            .answerSignIn(type, day, CallbackPair(
                { result ->
                    signInLiveData.value = result
                },
                {
                    signInLiveData.value = null
                }
            ))
    }

    /**
     * Posts null on failure.
     */
    fun requestAnswerResult() {
        ApiRequest.from(this)
            .answerResult(CallbackPair(
                { result ->

                    qyResultLiveData.value = result
                },
                {
                    qyResultLiveData.value = null
                }
            ))
    }

    /**
     * Posts null on failure.
     */
    fun requestTakeLives() {
        ApiRequest.from(this)
            .takeLives(CallbackPair(
                { result ->

                    takeLivesLiveData.value = result
                },
                {
                    takeLivesLiveData.value = null
                }
            ))
    }

    /**
     * Posts null on failure.
     */
    fun requestAnswerRollingList() {
        ApiRequest.from(this)
            .answerRollingList(CallbackPair(
                { result ->

                    rollingLiveData.value = result
                },
                {
                    rollingLiveData.value = null
                }
            ))
    }

    /**
     * The failure lambda is empty, so a failed call leaves signInListLiveData as it was and
     * observers receive nothing. Other methods here post null instead.
     */
    fun requestAnswerSignInList() {
        ApiRequest.from(this)
            .answerSignInList(CallbackPair(
                { result ->

                    signInListLiveData.value = result
                },
                fun(failModel) {

                }
            ))
    }

    /**
     * code is the WeChat auth code, passed as is to WechatInfoRequest.
     */
    fun bindWechat(code: String?) {
        WechatInfoRequest(object : BindView {
            override fun onSuccess(wechatBean: WechatBean) {

                Log.d("微信bean", Gson().toJson(wechatBean).toString())
                // sex 2 maps to "女" and every other value maps to "男".
                requestWechatAuth(
                    wechatBean.nickname,
                    wechatBean.openid,
                    wechatBean.province,
                    wechatBean.headimgurl,
                    wechatBean.city, if (wechatBean.sex == 2) "女" else "男",
                    wechatBean.unionid
                );

            }

            // Errors are dropped here, so wechatAuthResultLiveData is not updated when fetching
            // the WeChat profile fails.
            override fun showBindError(errMsg: String) {
            }

        }).request(code)


    }

    /**
     * is_new must parse as an Int, otherwise toInt throws inside the callback. Loading is posted
     * only when no list is held, even if that list belongs to the other tab.
     */
    fun requestGameTaskList(is_new: String) {
        if (gameTaskListLiveData.value?.data == null) {
            gameTaskListLiveData.value = ApiResponse.loading(null)
        }
        ApiRequest.from(this)
            .gameTaskList(is_new, CallbackPair(
                { result ->
                    gameTaskListType = is_new.toInt()
                    // True only when taskList has at least one item. For example, taskList = [] or
                    // null leads to emptyResult instead of success.
                    val hasData = (result != null
                            && result.taskList != null
                            && !result.taskList.isNullOrEmpty())
                    if (hasData) {
                        gameTaskListLiveData.value = ApiResponse.success(result)
                    } else {
                        gameTaskListLiveData.value = ApiResponse.emptyResult(result)
                    }
                },
                fun(failModel) {
                    //请求失败时使用缓存的任务列表
                    var newInt: Int = is_new.toInt()
                    // gameTaskListType is set on both paths before posting, so an observer reading
                    // it sees the tab of the data it received.
                    gameTaskListType = newInt
                    // isNullOrEmpty covers a missing key, a null entry and an empty list. In each
                    // of these cases the error is posted, and otherwise the stored list for that
                    // tab is posted as a success.
                    if (gameTaskCache[newInt].isNullOrEmpty()) {
                        gameTaskListLiveData.value = ApiResponse.error(failModel.errMsg)
                    } else {
                        gameTaskListLiveData.value =
                            ApiResponse.success(GameTaskBean.Result(gameTaskCache[newInt]))
                    }
                }
            ))
    }
}
