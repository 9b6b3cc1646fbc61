package com.garrilix.common.network

import com.garrilix.common.bean.TAAdBean
import com.garrilix.common.bean.AdReportBean
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.RedPacketBean
import com.garrilix.common.bean.walk.RewardVideoBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.zzxy.httplibrary.QdResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The step home's requests (home page, header tasks, gold rewards, red packets, sign-in and
 * withdrawals), the account requests (login, WeChat) and the app config, RTA and ad report, for
 * which ApiService names no endpoint. Same style as ApiService: POST, form fields, the HEADER
 * header. NetworkClient makes the calls.
 */
interface WalkApi {

    /** 登录（type: wechat / alipay / phone）；没有该用户时建立用户 */
    @FormUrlEncoded
    @POST("Users/login")
    fun login(@Header("HEADER") header: String,
              @FieldMap params: Map<String, String>): Call<QdResponse<LoginResult>>

    /** 绑定微信；未登录时以微信登录 */
    @FormUrlEncoded
    @POST("Users/bindwx")
    fun bindWechat(@Header("HEADER") header: String,
                   @FieldMap params: Map<String, String>): Call<QdResponse<LoginResult>>

    /** 微信授权码换取微信用户信息 */
    @FormUrlEncoded
    @POST("Users/wechatInfo")
    fun wechatInfo(@Header("HEADER") header: String,
                   @FieldMap params: Map<String, String>): Call<QdResponse<WechatBean>>

    /** 应用配置 */
    @FormUrlEncoded
    @POST("Index/appConfig")
    fun appConfig(@Header("HEADER") header: String,
                  @FieldMap params: Map<String, String>): Call<QdResponse<AppConfigBean>>

    /** 广告上报 */
    @FormUrlEncoded
    @POST("Ad/report")
    fun adReport(@Header("HEADER") header: String,
                 @FieldMap params: Map<String, String>): Call<QdResponse<AdReportBean>>

    /** 推啊广告位 */
    @FormUrlEncoded
    @POST("Ad/tuia")
    fun tuiaAd(@Header("HEADER") header: String,
               @FieldMap params: Map<String, String>): Call<QdResponse<TAAdBean>>

    /** 是否 RTA 目标用户 */
    @FormUrlEncoded
    @POST("Rta/isTarget")
    fun rtaIsTarget(@Header("HEADER") header: String,
                    @FieldMap params: Map<String, String>): Call<QdResponse<RtaIsTargetBean>>

    /** RTA 目标用户提现 */
    @FormUrlEncoded
    @POST("Rta/withdraw")
    fun rtaWithdraw(@Header("HEADER") header: String,
                    @FieldMap params: Map<String, String>): Call<QdResponse<WithdrawResult>>

    /** 易盾 验证码校验 */
    @FormUrlEncoded
    @POST("Yidun/verify")
    fun verifyCaptcha(@Header("HEADER") header: String,
                      @FieldMap params: Map<String, String>): Call<QdResponse<YiDunVerifyBean>>

    /** 易盾 验证码是否已通过 */
    @FormUrlEncoded
    @POST("Yidun/verifyState")
    fun captchaState(@Header("HEADER") header: String,
                     @FieldMap params: Map<String, String>): Call<QdResponse<YiDunVerifyBean>>

    /** 首页信息（用户、头部任务、每日任务） */
    @FormUrlEncoded
    @POST("Walk/homeInfo")
    fun homeInfo(@Header("HEADER") header: String,
                 @FieldMap params: Map<String, String>): Call<QdResponse<HomePage>>

    /** 首页头部任务 */
    @FormUrlEncoded
    @POST("Walk/headerTasks")
    fun headerTasks(@Header("HEADER") header: String,
                    @FieldMap params: Map<String, String>): Call<QdResponse<List<MainHeaderTaskBean>>>

    /** 领取头部任务金币 */
    @FormUrlEncoded
    @POST("Walk/claimTaskGold")
    fun claimTaskGold(@Header("HEADER") header: String,
                      @FieldMap params: Map<String, String>): Call<QdResponse<GoldBean>>

    /** 领取步数奖励 */
    @FormUrlEncoded
    @POST("Walk/stepReward")
    fun stepReward(@Header("HEADER") header: String,
                   @FieldMap params: Map<String, String>): Call<QdResponse<GoldBean>>

    /** 领取零门槛红包 */
    @FormUrlEncoded
    @POST("Walk/lmkReward")
    fun lmkReward(@Header("HEADER") header: String,
                  @FieldMap params: Map<String, String>): Call<QdResponse<GoldBean>>

    /** 零门槛红包翻倍 */
    @FormUrlEncoded
    @POST("Walk/lmkDouble")
    fun lmkDouble(@Header("HEADER") header: String,
                  @FieldMap params: Map<String, String>): Call<QdResponse<GoldBean>>

    /** 金币翻倍 */
    @FormUrlEncoded
    @POST("Walk/doubleGold")
    fun doubleGold(@Header("HEADER") header: String,
                   @FieldMap params: Map<String, String>): Call<QdResponse<GoldBean>>

    /** 领取悬浮红包 */
    @FormUrlEncoded
    @POST("Walk/floatingReward")
    fun floatingReward(@Header("HEADER") header: String,
                       @FieldMap params: Map<String, String>): Call<QdResponse<GoldBean>>

    /** 累计产出金币 */
    @FormUrlEncoded
    @POST("Walk/flowReward")
    fun flowReward(@Header("HEADER") header: String,
                   @FieldMap params: Map<String, String>): Call<QdResponse<FlowRewardBean>>

    /** 金币与红包余额 */
    @FormUrlEncoded
    @POST("Walk/balance")
    fun balance(@Header("HEADER") header: String,
                @FieldMap params: Map<String, String>): Call<QdResponse<GoldBean>>

    /** 红包提现信息 */
    @FormUrlEncoded
    @POST("Walk/withdrawInfo")
    fun withdrawInfo(@Header("HEADER") header: String,
                     @FieldMap params: Map<String, String>): Call<QdResponse<HomeWithdrawMoneyInfo>>

    /** 红包提现记录（最早的在前） */
    @FormUrlEncoded
    @POST("Walk/withdrawRecords")
    fun withdrawRecords(@Header("HEADER") header: String,
                        @FieldMap params: Map<String, String>): Call<QdResponse<List<WithdrawResult>>>

    /** 红包余额提现 */
    @FormUrlEncoded
    @POST("Walk/withdraw")
    fun withdraw(@Header("HEADER") header: String,
                 @FieldMap params: Map<String, String>): Call<QdResponse<WithdrawResult>>

    /** 任务规则（开始任务） */
    @FormUrlEncoded
    @POST("Walk/taskRule")
    fun taskRule(@Header("HEADER") header: String,
                 @FieldMap params: Map<String, String>): Call<QdResponse<HomeTask.DataBean.ListBean>>

    /** 每日任务提现 */
    @FormUrlEncoded
    @POST("Walk/taskWithdraw")
    fun taskWithdraw(@Header("HEADER") header: String,
                     @FieldMap params: Map<String, String>): Call<QdResponse<WithdrawResult>>

    /** 签到提现 */
    @FormUrlEncoded
    @POST("Walk/signInWithdraw")
    fun signInWithdraw(@Header("HEADER") header: String,
                       @FieldMap params: Map<String, String>): Call<QdResponse<WithdrawResult>>

    /** 签到提醒补贴 */
    @FormUrlEncoded
    @POST("Walk/signRemindSubsidy")
    fun signRemindSubsidy(@Header("HEADER") header: String,
                          @FieldMap params: Map<String, String>): Call<QdResponse<GoldBean>>

    /** 百元活动 */
    @FormUrlEncoded
    @POST("Walk/baiYuanActivity")
    fun baiYuanActivity(@Header("HEADER") header: String,
                        @FieldMap params: Map<String, String>): Call<QdResponse<BaiYuanListBean>>

    /** 新人红包 */
    @FormUrlEncoded
    @POST("Walk/newUserRedPacket")
    fun newUserRedPacket(@Header("HEADER") header: String,
                         @FieldMap params: Map<String, String>): Call<QdResponse<RedPacketBean>>

    /** 看视频任务奖励 */
    @FormUrlEncoded
    @POST("Walk/videoTaskReward")
    fun videoTaskReward(@Header("HEADER") header: String,
                        @FieldMap params: Map<String, String>): Call<QdResponse<RewardVideoBean>>

    /** 按类型请求（如 3：随机提现） */
    @FormUrlEncoded
    @POST("Walk/requestByType")
    fun requestByType(@Header("HEADER") header: String,
                      @FieldMap params: Map<String, String>): Call<QdResponse<BaseRequestModel>>

    /**
     * A login's reply: the user's token and id, the profile, and the app config for this user.
     */
    class LoginResult {
        // This is the token later requests send, like the token of RequestManager.loadAnswer. It
        // is null when the reply has none.
        var token: String? = null
        var user_id: String? = null
        var nickname: String? = null
        var headimgurl: String? = null
        // This is the config for the logged-in user. It is the same type that appConfig returns
        // without a login.
        var config: AppConfigBean? = null
    }

    /**
     * The home page: the header row (user data and header tasks) and the daily tasks.
     */
    class HomePage {
        /**
         * Either part of the home page may be null when the reply lacks it. A page has to cope
         * with one part present without the other.
         */
        var userInfo: NewHomeMainUserInfo? = null
        var homeTask: HomeTask? = null
    }
}
