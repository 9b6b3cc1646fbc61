/*
 * Declares the Retrofit endpoints for the app's backend: account binding, withdrawals, sign-in,
 * quiz challenges, tasks, videos, calendar and holiday data, and NetEase Yidun phone verification.
 * Each method sends a form-url-encoded POST. The caller's map becomes the form fields and its
 * string becomes the "HEADER" request header. The reply is parsed into a QdResponse that wraps the
 * result type for that endpoint. Paths that begin with "/" resolve against the host root, not the
 * base URL's path. getZfbAuthStr and getAlipayAuth post to the same path and differ only in the
 * type the body is parsed into.
 */
package unnamed

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.ApplyWithdrawBean
import com.garrilix.common.bean.qcjb.BindMobileBean
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.GameTaskResultBean
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.bean.qcjb.SendCodeBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WechatAuthBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YIDunAuthBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.ZfbAuthBean
import com.garrilix.common.model.callshow.VideoTypeBean
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.garrilix.common.model.walk.ToolEvaluateTiMuModel
import com.garrilix.common.model.walk.ToolEvaluateTiMuResultModel
import com.garrilix.common.model.walk.ToolEvaluateWhyModel
import com.garrilix.common.model.walk.ToolMainTestModel
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.zzxy.httplibrary.QdResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit generates the implementation from these annotations. Calling a method only builds a
 * Call, and nothing goes out until the caller executes or enqueues it. Each map entry is encoded
 * as one key=value form field, so an empty map sends an empty body. Every method requires the
 * header string, so each request carries it. Several pairs share a result type and differ only in
 * path, for example getSignInPage and getSignInMonth, or signIn and getSignInResult.
 */
interface ApiService {



    /**
     * 清除 激活
     */
    @FormUrlEncoded
    @POST("Users/clearUser")
    fun clearUser(@Header("HEADER") header: String,
                  @FieldMap params: Map<String, String>): Call<QdResponse<BaseRequestModel>>


    /**
     * 获取 用户微信提现信息
     */
    @FormUrlEncoded
    @POST("Users/hqsjjetxjh")
    fun getUserWithdrawInfo(@Header("HEADER") header: String,
                @FieldMap params: Map<String, String>): Call<QdResponse<BaseRequestModel>>


    /**
     * 查询 签到状态
     */
    @FormUrlEncoded
    @POST("chuangguan/signinpage")
    fun getSignInPage(@Header("HEADER") header: String,
                 @FieldMap params: Map<String, String>): Call<QdResponse<AnswerSignInBean.Result>>


    /**
     * 跑马灯
     */
    @FormUrlEncoded
    @POST("chuangguan/broadcast")
    fun getBroadcastList( @Header("HEADER") header: String,
                 @FieldMap params: Map<String, String>): Call<QdResponse<AnswerRollingBean.Result>>


    /**
     * 获取 用户提现信息 日常
     */
    @FormUrlEncoded
    @POST("Withdraw/mrrwtxInfo")
    fun getDailyWithdrawInfo(@Header("HEADER") header: String,
                 @FieldMap params: Map<String, String>): Call<QdResponse<DailyTaskResultBean.Result>>

    /**
     * 绑定 微信
     */
    @FormUrlEncoded
    @POST("Users/bindwx")
    fun bindWechat(@Header("HEADER") header: String,
                   @FieldMap params: Map<String, String>): Call<QdResponse<WechatAuthBean>>




    /**
     * 获取 视频分类列表
     */
    @FormUrlEncoded
    @POST("KeXunShiPing/qcolresvr")
    fun getVideoTypeList(@Header("HEADER") header: String,
                          @FieldMap params: Map<String, String>): Call<QdResponse<VideoTypeListBean.Result>>



    /**
     * 获取 栏目视频资源
     */
    @FormUrlEncoded
    @POST("KeXunShiPing/lanMuZiYuan")
    fun getVideoTypeResources(@Header("HEADER") header: String,
                        @FieldMap params: Map<String, String>): Call<QdResponse<VideoTypeBean.Result>>

    /**
     * 手机绑定
     */
    @FormUrlEncoded
    @POST("Users/bindPhone")
    fun bindPhone(@Header("HEADER") header: String,
                        @FieldMap params: Map<String, String>): Call<QdResponse<BindMobileBean.Result>>


    /**
     * 支付宝 用户授权
     */
    @FormUrlEncoded
    @POST("AliPay/userAuth")
    fun aliPayUserAuth(@Header("HEADER") header: String,
                   @FieldMap params: Map<String, String>): Call<QdResponse<BaseRequestModel>>

    /**
     *查询提币结果
     */
    @FormUrlEncoded
    @POST("Withdraw/cycgtx")
    fun getWithdrawResult(@Header("HEADER") header: String,
                          @FieldMap params: Map<String, String>): Call<QdResponse<WithdrawResultBean.Result>>




    /**
     * 获取 支付宝授权字符串
     */
    @FormUrlEncoded
    @POST("AliPay/authStr")
    fun getZfbAuthStr(@Header("HEADER") header: String,
                      @FieldMap params: Map<String, String>): Call<QdResponse<ZfbAuthBean>>


    /**
     * 获得 支付宝 授权字符串
     */
    @FormUrlEncoded
    @POST("AliPay/authStr")
    fun getAlipayAuth(@Header("HEADER") header: String,
                      @FieldMap params: Map<String, String>): Call<QdResponse<AlipayAuthBean.Result>>


    /**
     * 获取 提现页面信息
     */
    @FormUrlEncoded
    @POST("Withdraw/cgtxym")
    fun cashWithdrawYm(@Header("HEADER") header: String,
                @FieldMap params: Map<String, String>): Call<QdResponse<AnswerWithdrawBean.Result>>



    /**
     * 查询当前APP是否有更新
     */
    @FormUrlEncoded
    @POST("/Index/appUpdate")
    fun checkAppUpdate(@Header("HEADER") header: String,
                       @FieldMap params: Map<String, String>): Call<QdResponse<UpdateInfoBean>>


    /**
     * 获取 测评信息
     */
    @FormUrlEncoded
    @POST("ToolJiBu/ltjbGetPingce")
    fun getToolMainTest(@Header("HEADER") header: String,
                        @FieldMap params: Map<String, String>): Call<QdResponse<ToolMainTestModel.Result>>

    /**
     * 签到结果
     */
    @FormUrlEncoded
    @POST("chuangguan/signed")
    fun getSignInResult(@Header("HEADER") header: String,
                 @FieldMap params: Map<String, String>): Call<QdResponse<SignInResultBean.Result>>


    /**
     * 签到
     */
    @FormUrlEncoded
    @POST("Sign/cycgqd")
    fun signIn(@Header("HEADER") header: String,
                 @FieldMap params: Map<String, String>): Call<QdResponse<SignInResultBean.Result>>


    /**
     * 获取 答题首页信息
     */
    @FormUrlEncoded
    @POST("chuangguan/userindex")
    fun getAnswerHome(@Header("HEADER") header: String,
                 @FieldMap params: Map<String, String>): Call<QdResponse<AnswerHomeBean.Result>>


    /**
     * 获取 闯关结果
     */
    @FormUrlEncoded
    @POST("chuangguan/getcgresult")
    fun getAnswerQYResult(@Header("HEADER") header: String,
                 @FieldMap params: Map<String, String>): Call<QdResponse<AnswerQYResultBean.Result>>


    /**
     * 活动报名
     */
    @FormUrlEncoded
    @POST("chuangguan/baoming")
    fun signupActivity(@Header("HEADER") header: String,
                 @FieldMap params: Map<String, String>): Call<QdResponse<SignupActivityBean.Result>>


    /**
     * 获取 用户生命值
     */
    @FormUrlEncoded
    @POST("getuserlive")
    fun getUserLives(@Header("HEADER") header: String,
                 @FieldMap params: Map<String, String>): Call<QdResponse<TakeLivesBean.Result>>


    /**
     * 获得 任务子项列表
     *
     */
    @FormUrlEncoded
    @POST("Task/taskList")
    fun getTaskList(@Header("HEADER") header: String,
                        @FieldMap params: Map<String, String>): Call<QdResponse<GameTaskBean.Result>>


    /**
     * 获取 子任务 领取奖励
     */
    @FormUrlEncoded
    @POST("Task/getTaskRed")
    fun getTaskReward(@Header("HEADER") header: String,
                    @FieldMap params: Map<String, String>): Call<QdResponse<GameTaskResultBean.Result>>


    /**
     * 获取日历列表
     */
    @FormUrlEncoded
    @POST("TianQi/getRiLi")
    fun getCalendar(@Header("HEADER") header: String,
                    @FieldMap params: Map<String, String>): Call<QdResponse<CalendarResult>>




    /**
     * 获取 动态图列表
     */
    @FormUrlEncoded
    @POST("ChongdianTool/lqmape")
    fun getDynamicPicList(@Header("HEADER") header: String,
                           @FieldMap params: Map<String, String>): Call<QdResponse<ToolWalkUserModel.Result>>



    /**
     * 获取 测评介绍
     */
    @FormUrlEncoded
    @POST("ToolJiBu/ltjbGetIntroduce")
    fun getToolEvaluateWhy(@Header("HEADER") header: String,
                           @FieldMap params: Map<String, String>): Call<QdResponse<ToolEvaluateWhyModel.Result>>


    /**
     * 获取 测评题目
     */
    @FormUrlEncoded
    @POST("/ToolJiBu/jingZuiCePing")
    fun getToolEvaluateTiMu(@Header("HEADER") header: String,
                           @FieldMap params: Map<String, String>): Call<QdResponse<ToolEvaluateTiMuModel.Result>>



    /**
     * submit答案
     */
    @FormUrlEncoded
    @POST("/ToolJiBu/jingZuiCePingAnswer")
    fun submitToolEvaluateAnswer(@Header("HEADER") header: String,
        @FieldMap params: Map<String, String>): Call<QdResponse<ToolEvaluateTiMuResultModel.Result>>


    /**
     * 节日
     */
    @FormUrlEncoded
    @POST("TianQi/xsjieri")
    fun getWeatherJieRi(@Header("HEADER") header: String,
                        @FieldMap params: Map<String, String>): Call<QdResponse<DayFestivalBean>>


    /**
     * 节气
     */
    @FormUrlEncoded
    @POST("TianQi/xsjieqi")
    fun getWeatherJieQi(@Header("HEADER") header: String,
                        @FieldMap params: Map<String, String>): Call<QdResponse<SolarTermBean>>



    /**
     * 假期
     */
    @FormUrlEncoded
    @POST("TianQi/xsjiejia")
    fun getWeatherJieJia(@Header("HEADER") header: String,
                        @FieldMap params: Map<String, String>): Call<QdResponse<VacationResponse>>



    /**
     * 易盾 sendCode
     */
    @FormUrlEncoded
    @POST("Yidun/sendCode")
    fun sendVerifyCode(@Header("HEADER") header: String,
                       @FieldMap params: Map<String, String>): Call<QdResponse<SendCodeBean.Result>>


    /**
     * 易盾 verify
     */
    @FormUrlEncoded
    @POST("Yidun/verify")
    fun verifyYiDun(@Header("HEADER") header: String,
                    @FieldMap params: Map<String, String>): Call<QdResponse<YiDunVerifyBean.Result>>



    /**
     * 易盾 一键认证
     */
    @FormUrlEncoded
    @POST("Yidun/oneclick")
    fun oneClickAuth(@Header("HEADER") header: String,
                    @FieldMap params: Map<String, String>): Call<QdResponse<YIDunAuthBean.Result>>


    /**
     * 易盾 认证失败 记录
     */
    @FormUrlEncoded
    @POST("Yidun/errRecord")
    fun reportVerifyError(@Header("HEADER") header: String,
                    @FieldMap params: Map<String, String>): Call<QdResponse<YiDunVerifyErrorBean.Result>>



    /**
     * 申请提币
     */
    @FormUrlEncoded
    @POST("chuangguan/txapply")
    fun applyWithdraw(@Header("HEADER") header: String,
                      @FieldMap params: Map<String, String>): Call<QdResponse<ApplyWithdrawBean.Result>>


    /**
     * 获取 排行榜
     */
    @FormUrlEncoded
    @POST("Ranking/getRank")
    fun getRank(@Header("HEADER") header: String,
                      @FieldMap params: Map<String, String>): Call<QdResponse<RankBean.Result>>




    /**
     * 签到列表
     */
    @FormUrlEncoded
    @POST("Sign/cycgqdym")
    fun getSignInMonth(@Header("HEADER") header: String,
                 @FieldMap params: Map<String, String>): Call<QdResponse<AnswerSignInBean.Result>>
}
