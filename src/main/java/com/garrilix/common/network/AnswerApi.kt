package com.garrilix.common.network

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.ccy.AnswerLotteryPageBean
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.AnswerUserInfoBean
import com.garrilix.common.bean.ccy.LiveBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.bean.tx.UserWalletBean
import com.garrilix.common.bean.tx.UserWithdrawResultBean
import com.zzxy.httplibrary.QdResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The answer requests ApiService names no endpoint for: the idiom page (成语闯关) and its lottery,
 * and the wallet page read into the withdrawal task sheet's own beans. Same server, same form as
 * ApiService; made by ApiClient.create.
 */
interface AnswerApi {

    /**
     * 获取 当前关卡题目
     */
    @FormUrlEncoded
    @POST("Chengyu/question")
    fun getQuestion(@Header("HEADER") header: String,
                    @FieldMap params: Map<String, String>): Call<QdResponse<QuestionIdiomBean>>

    /**
     * 提交 答题结果
     */
    @FormUrlEncoded
    @POST("Chengyu/answer")
    fun submitAnswer(@Header("HEADER") header: String,
                     @FieldMap params: Map<String, String>): Call<QdResponse<AnswerResultBean>>

    /**
     * 领取 过关红包
     */
    @FormUrlEncoded
    @POST("Chengyu/passRed")
    fun getPassRed(@Header("HEADER") header: String,
                   @FieldMap params: Map<String, String>): Call<QdResponse<RedPackageBean>>

    /**
     * 快速过关
     */
    @FormUrlEncoded
    @POST("Chengyu/fastPass")
    fun fastPass(@Header("HEADER") header: String,
                 @FieldMap params: Map<String, String>): Call<QdResponse<BaseRequestModel>>

    /**
     * 增加 能量
     */
    @FormUrlEncoded
    @POST("Chengyu/addLife")
    fun addLife(@Header("HEADER") header: String,
                @FieldMap params: Map<String, String>): Call<QdResponse<LiveBean>>

    /**
     * 获取 用户能量信息
     */
    @FormUrlEncoded
    @POST("Chengyu/userInfo")
    fun getUserInfo(@Header("HEADER") header: String,
                    @FieldMap params: Map<String, String>): Call<QdResponse<AnswerUserInfoBean>>

    /**
     * 开启 能量恢复提醒
     */
    @FormUrlEncoded
    @POST("Chengyu/openNotify")
    fun openNotify(@Header("HEADER") header: String,
                   @FieldMap params: Map<String, String>): Call<QdResponse<BaseRequestModel>>

    /**
     * 离开答题页 挽留信息
     */
    @FormUrlEncoded
    @POST("Chengyu/answerBack")
    fun getAnswerBack(@Header("HEADER") header: String,
                      @FieldMap params: Map<String, String>): Call<QdResponse<AnswerBackBean>>

    /**
     * 抽奖 页面信息
     */
    @FormUrlEncoded
    @POST("Chengyu/lotteryPage")
    fun getLotteryPage(@Header("HEADER") header: String,
                       @FieldMap params: Map<String, String>): Call<QdResponse<AnswerLotteryPageBean>>

    /**
     * 抽奖
     */
    @FormUrlEncoded
    @POST("Chengyu/lottery")
    fun lottery(@Header("HEADER") header: String,
                @FieldMap params: Map<String, String>): Call<QdResponse<AnswerLotteryResultBean>>

    /**
     * 领取 抽奖奖励（翻倍、加速包、派对时间）
     */
    @FormUrlEncoded
    @POST("Chengyu/lotteryReward")
    fun getLotteryReward(@Header("HEADER") header: String,
                         @FieldMap params: Map<String, String>): Call<QdResponse<BaseRequestModel>>

    /**
     * 获取 提现页面信息（提现任务弹框）
     */
    @FormUrlEncoded
    @POST("Withdraw/cgtxym")
    fun getUserWallet(@Header("HEADER") header: String,
                      @FieldMap params: Map<String, String>): Call<QdResponse<UserWalletBean>>

    /**
     * 提现（提现任务弹框）
     */
    @FormUrlEncoded
    @POST("Withdraw/cycgtx")
    fun withdraw(@Header("HEADER") header: String,
                 @FieldMap params: Map<String, String>): Call<QdResponse<UserWithdrawResultBean>>
}
