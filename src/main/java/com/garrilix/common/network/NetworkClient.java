package com.garrilix.common.network;

import com.garrilix.common.bean.AdReportBean;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.BaseRequestModel;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.RtaIsTargetBean;
import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.qcjb.AnswerRollingBean;
import com.garrilix.common.bean.qcjb.SignupActivityBean;
import com.garrilix.common.bean.qcjb.YIDunAuthBean;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.bean.walk.BaiYuanListBean;
import com.garrilix.common.bean.walk.FlowRewardBean;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;
import com.garrilix.common.bean.walk.RedPacketBean;
import com.garrilix.common.bean.walk.RewardVideoBean;
import com.garrilix.common.bean.walk.WithdrawResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * The step home's requests, the account requests and the ad report. Each method sends one call
 * (ApiService where it names the endpoint, WalkApi otherwise) and hands the parsed reply to the
 * callback on the main thread through ApiClient.enqueue. The user is the one the HEADER names;
 * a uid argument is sent along as the user_id field.
 */
public class NetworkClient {

    /** A model's callback for one of these requests; the result may be null. */
    public interface Callback2<T> extends ApiCallback<T> {
    }

    /** Same as Callback2, for the callers that use this name. */
    public interface ResultCallback<T> extends ApiCallback<T> {
    }

    /** Code of a successful one-tap phone verification (the server answers it instead of 200). */
    public static final int PHONE_VERIFIED = 211;

    /**
     * Adapts a unnamed.Callback2 (result or message, each with the server's code) to a reply
     * callback.
     */
    public static <T> ApiCallback<T> of(final unnamed.Callback2<? super T> callback) {
        // Drops the server's message on success and serverError on failure; a network failure
        // shows only as code ApiClient.NETWORK_ERROR (-1).
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(T result, int code, String msg) {
                callback.onSuccess(result, code);
            }

            @Override
            public void onError(boolean serverError, int code, String msg) {
                callback.onFailure(msg, code);
            }
        };
    }

    private static WalkApi walk() {
        // create() reuses the Retrofit while the base URL is unchanged, but each call makes a new
        // WalkApi proxy.
        return ApiClient.create(WalkApi.class);
    }

    private static String header() {
        return ApiClient.header();
    }

    /** Form fields from name, value pairs; a null value is sent as "". */
    private static Map<String, String> fields(String... pairs) {
        Map<String, String> map = new HashMap<>();
        // Pairs are read two at a time; an odd trailing name is dropped, e.g. fields("a", "1",
        // "b") gives {a=1}. A repeated name keeps its last value; fields() gives an empty map.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]);
        }
        return map;
    }

    private static <T> void send(Call<com.zzxy.httplibrary.QdResponse<T>> call, ApiCallback<? super T> callback) {
        // No okCodes here, so only ApiClient.SUCCESS_CODE is a success.
        ApiClient.enqueue(call, callback);
    }

    // ---------------------------------------------------------------- account

    /** Logs in by type ("wechat", "alipay" or "phone") with the type's credentials. */
    public Call<?> login(String type, Map<String, String> credentials, ApiCallback<? super WalkApi.LoginResult> callback) {
        // Copied so the caller's map is left alone; "type" overrides a type key in the
        // credentials.
        Map<String, String> params = new HashMap<>(credentials);
        params.put("type", type);
        Call<com.zzxy.httplibrary.QdResponse<WalkApi.LoginResult>> call = walk().login(header(), params);
        send(call, callback);
        // The call is returned so the caller can cancel it; a cancel reaches the callback as
        // onError(false, NETWORK_ERROR, ...).
        return call;
    }

    /** Binds the WeChat profile to the user; without a logged-in user this logs in by WeChat. */
    public void bindWechat(String uid, WechatBean bean, ApiCallback<? super WalkApi.LoginResult> callback) {
        // bean must not be null. sex passes through String.valueOf, which never returns null, so
        // the null-to-empty rule doesn't apply to it.
        Map<String, String> params = fields(
                "user_id", uid,
                "openid", bean.getOpenid(),
                "unionid", bean.getUnionid(),
                "nickname", bean.getNickname(),
                "headimgurl", bean.getHeadimgurl(),
                "sex", String.valueOf(bean.getSex()),
                "province", bean.getProvince(),
                "city", bean.getCity());
        send(walk().bindWechat(header(), params), callback);
    }

    /** The WeChat profile for the code of a WeChat authorisation. */
    public void fetchWechatInfo(String code, ApiCallback<? super WechatBean> callback) {
        send(walk().wechatInfo(header(), fields("code", code)), callback);
    }

    /** One-tap phone verification with the tokens of the one-tap SDK; success is PHONE_VERIFIED. */
    public void verifyPhone(String uid, String token, String accessToken, ApiCallback<? super YIDunAuthBean.Result> callback) {
        Map<String, String> params = fields("user_id", uid, "token", token, "access_token", accessToken);
        // Goes to ApiClient.enqueue directly because send() passes no extra success codes.
        // PHONE_VERIFIED has the same value as ApiRequest.PHONE_VERIFIED_CODE but is a separate
        // constant; unlike ApiRequest.oneClickAuth, this also sends user_id.
        ApiClient.enqueue(ApiClient.service().oneClickAuth(header(), params), callback, PHONE_VERIFIED);
    }

    /** Checks a captcha result (validate) of the captcha captchaId. */
    public Call<?> verifyCaptcha(String validate, String captchaId, ApiCallback<? super YiDunVerifyBean> callback) {
        Call<com.zzxy.httplibrary.QdResponse<YiDunVerifyBean>> call =
                walk().verifyCaptcha(header(), fields("validate", validate, "captcha_id", captchaId));
        send(call, callback);
        return call;
    }

    /** Whether the user has passed the captcha. */
    public void fetchCaptchaState(ApiCallback<? super YiDunVerifyBean> callback) {
        // An empty field map: the user comes from the HEADER alone.
        send(walk().captchaState(header(), fields()), callback);
    }

    /** The app config for this user. */
    public void fetchAppConfig(ApiCallback<? super AppConfigBean> callback) {
        send(walk().appConfig(header(), fields()), callback);
    }

    // ---------------------------------------------------------------- ads and RTA

    public void postAdReport(String token, String adid, String bigType, String smallType, String eventType,
                             String btnType, String moduleType, String groupId,
                             ApiCallback<? super AdReportBean> callback, String ecpm) {
        // The token is also sent as a form field besides the HEADER; adid goes as aid and ecpm as
        // adsource_price. ecpm comes after the callback in the parameters, so callers pass it
        // last.
        Map<String, String> params = fields(
                "token", token,
                "aid", adid,
                "big_type", bigType,
                "small_type", smallType,
                "event_type", eventType,
                "btn_type", btnType,
                "module_type", moduleType,
                "group_id", groupId,
                "adsource_price", ecpm);
        send(walk().adReport(header(), params), callback);
    }

    public void checkRtaTarget(ApiCallback<? super RtaIsTargetBean> callback) {
        send(walk().rtaIsTarget(header(), fields()), callback);
    }

    /** The cash an RTA target user gets once, paid to the bound Alipay account. */
    public void rtaWithdraw(ApiCallback<? super WithdrawResult> callback) {
        send(walk().rtaWithdraw(header(), fields()), callback);
    }

    /** The rolling winners list of the idiom challenge. */
    public void fetchBroadcastList(ApiCallback<? super AnswerRollingBean.Result> callback) {
        // Same endpoint as ApiRequest.answerRollingList, but with no view model, so nothing stops
        // the callback after the caller's screen is gone.
        send(ApiClient.service().getBroadcastList(header(), fields()), callback);
    }

    // ---------------------------------------------------------------- home page

    public void fetchHomePage(String uid, ApiCallback<? super WalkApi.HomePage> callback) {
        // uid goes as user_id beside the HEADER's own user_id; the two are not compared here.
        send(walk().homeInfo(header(), fields("user_id", uid)), callback);
    }

    public void fetchHeaderTasks(String uid, ApiCallback<? super List<MainHeaderTaskBean>> callback) {
        send(walk().headerTasks(header(), fields("user_id", uid)), callback);
    }

    public void fetchActivity(String uid, ApiCallback<? super BaiYuanListBean> callback) {
        send(walk().baiYuanActivity(header(), fields("user_id", uid)), callback);
    }

    public void fetchTaskRule(String ruleId, ApiCallback<? super HomeTask.DataBean.ListBean> callback) {
        send(walk().taskRule(header(), fields("rule_id", ruleId)), callback);
    }

    public void fetchSignupActivity(ApiCallback<? super SignupActivityBean.Result> callback) {
        send(ApiClient.service().signupActivity(header(), fields()), callback);
    }

    public void fetchBalance(ApiCallback<? super GoldBean> callback) {
        send(walk().balance(header(), fields()), callback);
    }

    public void requestByType(String type, ApiCallback<? super BaseRequestModel> callback) {
        send(walk().requestByType(header(), fields("type", type)), callback);
    }

    // ---------------------------------------------------------------- rewards

    /** Gold of a header task slot. */
    public void claimTaskGold(String uid, String taskId, ApiCallback<? super GoldBean> callback) {
        send(walk().claimTaskGold(header(), fields("user_id", uid, "task_id", taskId)), callback);
    }

    /** The step reward. */
    public void claimStepReward(ApiCallback<? super GoldBean> callback) {
        send(walk().stepReward(header(), fields()), callback);
    }

    /** The zero-threshold red packet, after a reward video with this ecpm. */
    public void claimLmkHongBao(String ecpm, ApiCallback<? super GoldBean> callback) {
        send(walk().lmkReward(header(), fields("ecpm", ecpm)), callback);
    }

    /** Doubles the zero-threshold red packet did. */
    public void doubleLmkHongBao(String uid, String did, ApiCallback<? super GoldBean> callback) {
        send(walk().lmkDouble(header(), fields("user_id", uid, "did", did)), callback);
    }

    /** Doubles the gold of reward did (of task taskId) after a reward video. */
    public void doubleGold(String uid, String did, String taskId, ApiCallback<? super GoldBean> callback) {
        send(walk().doubleGold(header(), fields("user_id", uid, "did", did, "task_id", taskId)), callback);
    }

    /** The floating red packet. */
    public void claimFloatingHb(ApiCallback<? super GoldBean> callback) {
        send(walk().floatingReward(header(), fields()), callback);
    }

    /** Gold for count steps counted since the last collection. */
    public void reportFlow(String uid, String count, ApiCallback<? super FlowRewardBean> callback) {
        send(walk().flowReward(header(), fields("user_id", uid, "count", count)), callback);
    }

    /** The subsidy for turning on the sign-in reminder. */
    public void fetchSubsidy(String uid, ApiCallback<? super GoldBean> callback) {
        send(walk().signRemindSubsidy(header(), fields("user_id", uid)), callback);
    }

    /** The reward of a task finished by watching a reward video. */
    public void claimVideoTaskReward(String uid, String taskId, ApiCallback<? super RewardVideoBean> callback) {
        send(walk().videoTaskReward(header(), fields("user_id", uid, "task_id", taskId)), callback);
    }

    public void fetchNewUserRedPacket(String uid, ApiCallback<? super RedPacketBean> callback) {
        send(walk().newUserRedPacket(header(), fields("user_id", uid)), callback);
    }

    // ---------------------------------------------------------------- withdrawals

    /** The user's withdrawals of the red-packet balance, oldest first. */
    public void fetchWithdrawRecords(ApiCallback<? super List<WithdrawResult>> callback) {
        send(walk().withdrawRecords(header(), fields()), callback);
    }

    /** What a withdrawal of the red-packet balance needs (amount, bound accounts, checks). */
    public void fetchNewWithdrawMoney(ApiCallback<? super HomeWithdrawMoneyInfo> callback) {
        send(walk().withdrawInfo(header(), fields()), callback);
    }

    /** Withdraws money of the red-packet balance; txType 1 WeChat, 2 Alipay. */
    public void withdraw(String uid, String money, String txType, ApiCallback<? super WithdrawResult> callback) {
        // money and txType are sent as strings, unchecked; a null becomes "".
        send(walk().withdraw(header(), fields("user_id", uid, "money", money, "tx_type", txType)), callback);
    }

    /** Withdraws the money of daily task ruleId; payType 1 WeChat, 2 Alipay. */
    public void submitWithdraw(String payType, String prepay, String ruleId, String money,
                               ApiCallback<? super WithdrawResult> callback) {
        Map<String, String> params = fields("pay_type", payType, "prepay", prepay, "rule_id", ruleId, "money", money);
        send(walk().taskWithdraw(header(), params), callback);
    }

    /** Signs today in and pays its money to the payType account. */
    public void signInWithdraw(String uid, String money, String account, String type, String name, String payType,
                               ApiCallback<? super WithdrawResult> callback) {
        // type and payType are separate fields, both sent as given.
        Map<String, String> params = fields("user_id", uid, "money", money, "account", account, "type", type,
                "name", name, "pay_type", payType);
        send(walk().signInWithdraw(header(), params), callback);
    }
}
