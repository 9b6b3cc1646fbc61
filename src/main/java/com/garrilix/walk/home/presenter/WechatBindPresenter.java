/*
 * Binds a WeChat account to the current user in three asynchronous steps. sendAuthRequest
 * registers the SDK on first use and launches the auth request; the resulting code is expected to
 * reach requestAccessToken, whose response supplies openid and access_token to fetchUserInfo. The
 * user-info response is parsed with Gson into a WechatBean and handed to bindWechat, which sends
 * it to the server and, on success, stores the avatar and nickname. OkHttp delivers responses on
 * background threads, so every response handler posts its work through MainThreadHandler before
 * touching views or toasts. Errors show up as a bind error on the view, a toast, or only a log
 * entry.
 */
package com.garrilix.walk.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.network.ApiClient;
import com.garrilix.common.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BindCallback;
import unnamed.BindView;
import unnamed.ImageLoadTask;
import unnamed.MainThreadHandler;
import unnamed.SpCache;
import unnamed.UserManager;
import unnamed.WechatBindRequest;

public class WechatBindPresenter {

    private Context context;
    private IWXAPI wxApi;
    private BindView view;
    private String tag = "BindWxPresenter";

    public WechatBindPresenter(Context context, BindView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * The context must be an Activity: any other non-null context fails the cast with a
     * ClassCastException.
     */
    private boolean isContextInvalid() {
        return context == null || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed();
    }

    private void bindWechat(WechatBean wechatBean) {
        WechatBindRequest wechatBindRequest = new WechatBindRequest(new BindCallback() {
            @Override
            public void onFail(int code, String message) {
                if (view != null) {
                    view.showBindError("绑定失败，请稍后再试！");
                }
            }

            @Override
            public void onSuccess(int code, String message) {
                // Only code 200 counts as bound; any other code delivered to onSuccess shows the
                // same bind error as onFail.
                if (code == 200) {
                    // If the screen is gone, the whole success handling is skipped, including the
                    // profile updates below.
                    if (isContextInvalid()) return;
                    ToastUtils.show("绑定成功！");
                    if (view != null) {
                        view.onBindSuccess(wechatBean);
                    }

                    // Only a non-empty avatar url or nickname overwrites the stored user profile.
                    if (wechatBean != null) {
                        if (!TextUtils.isEmpty(wechatBean.getHeadimgurl())) {
                            UserManager.getInstance().setHeadImgUrl(wechatBean.getHeadimgurl());
                        }
                        if (!TextUtils.isEmpty(wechatBean.getNickname())) {
                            UserManager.getInstance().setNickname(wechatBean.getNickname());
                        }
                    }
                } else {
                    if (view != null) {
                        view.showBindError("绑定失败，请稍后再试！");
                    }
                }
            }
        });
        // The bind request is sent with the current user id read at call time.
        wechatBindRequest.bind(UserManager.getInstance().getUserId(), wechatBean);
    }

    private OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();
                        Request newRequest = originalRequest.newBuilder()
                                .addHeader("Content-Type", "application/json;charset=UTF-8")
                                .addHeader("Connection", "keep-alive")
                                .addHeader("Accept", ":application/json")
                                .build();
                        return chain.proceed(newRequest);
                    }
                })
                .build();
    }

    private void initWxApi() {
        String appId = "YOUR_WECHAT_APP_ID";
        // The third argument, false, turns off the SDK's signature check; registerApp must run
        // before sendReq is used.
        wxApi = WXAPIFactory.createWXAPI(context, appId, false);
        wxApi.registerApp(appId);
    }

    private void fetchUserInfo(String openId, String accessToken) {
        OkHttpClient client = createHttpClient();
        String url = ApiClient.baseUrl() + "sns/userinfo";
        // The query is built by plain concatenation, and the token and open id are not
        // URL-encoded.
        String params = "?lang=zh_CN&access_token=" + accessToken + "&openid=" + openId;

        Request request = new Request.Builder()
                .url(url + params)
                .get()
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only shows a toast, posted to the main thread and skipped if
                // the screen is gone.
                MainThreadHandler.post(new ImageLoadTask() {
                    @Override
                    public void run() {
                        if (isContextInvalid()) return;
                        ToastUtils.show("网络连接失败，请重试...");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the OkHttp thread because string() blocks and can be
                // consumed only once; only the string crosses to the main thread.
                String responseStr = response.body().string();

                MainThreadHandler.post(new ImageLoadTask() {
                    @Override
                    public void run() {
                        Log.d(tag, "responseStr getThirdPartBindInfo =" + responseStr);
                        WechatBean wechatBean;
                        try {
                            // A body with an errcode field is thrown as a JSONException, so it
                            // takes the same bind-error path as unparseable JSON instead of
                            // binding an empty bean.
                            if (new JSONObject(responseStr).has("errcode")) throw new JSONException("errcode");
                            wechatBean = new Gson().fromJson(responseStr, WechatBean.class);
                        } catch (JSONException | JsonSyntaxException e) {
                            e.printStackTrace();
                            if (view != null) {
                                view.showBindError("绑定失败，请稍后再试！");
                            }
                            return;
                        }
                        // A null bean ends the flow without any message.
                        if (wechatBean == null) return;
                        bindWechat(wechatBean);
                    }
                });
            }
        });
    }


    public void sendAuthRequest(String wechatState) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_bind_" + wechatState;
        // The SDK is created and registered on the first request only; later requests reuse wxApi.
        if (wxApi == null) {
            initWxApi();
        }

        wxApi.sendReq(req);
        // The app-wide leave flag is set right after the request is handed to the SDK.
        AppConfig.INSTANCE.setLeaveApp(true);
    }

    public void requestAccessToken(String code) {
        OkHttpClient client = createHttpClient();
        String url = ApiClient.baseUrl() + "sns/oauth2/access_token";
        String params = "?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code";

        Request request = new Request.Builder()
                .url(url + params)
                .get()
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed token request is only logged, so the user sees no feedback.
                Log.d("TAG", "网络连接失败，请重试...");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();

                MainThreadHandler.post(new ImageLoadTask() {
                    @Override
                    public void run() {
                        // The response carries the access token, so its body is not logged
                        Log.d(tag, "responseStr getWeiXinInfo received");
                        try {
                            JSONObject jsonObject = new JSONObject(responseStr);
                            // getString throws a JSONException when either field is missing; the
                            // catch below then ends the flow with only a stack trace.
                            String openId = jsonObject.getString("openid");
                            String accessToken = jsonObject.getString("access_token");
                            // The user-info request starts before the open id is stored, and the
                            // open id is saved only when it is non-empty.
                            fetchUserInfo(openId, accessToken);

                            if (!TextUtils.isEmpty(openId)) {
                                SpCache.INSTANCE.put("KEY_WX_OPEN_ID", openId);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
