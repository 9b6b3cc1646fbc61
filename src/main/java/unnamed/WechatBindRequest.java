package unnamed;

import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.network.ApiCallback;
import com.garrilix.common.network.LoginSession;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.network.WalkApi;

/**
 * Binds a WeChat profile to the user. Without a logged-in user the server logs in (or signs up)
 * by WeChat instead; the session it sends back is kept.
 */
public class WechatBindRequest {

    private final BindCallback callback;
    private final NetworkClient client = new NetworkClient();

    public WechatBindRequest(BindCallback callback) {
        this.callback = callback;
    }

    public void bind(String userId, WechatBean bean) {
        // A missing profile fails at once with code 0, and no request is sent.
        if (bean == null) {
            callback.onFail(0, "微信信息为空");
            return;
        }
        client.bindWechat(userId, bean, new ApiCallback<WalkApi.LoginResult>() {
            @Override
            public void onSuccess(WalkApi.LoginResult result, int code, String msg) {
                // The session is saved before the caller hears of success, so the caller already
                // sees the new login.
                LoginSession.save(result);
                callback.onSuccess(code, msg);
            }

            @Override
            public void onError(boolean serverError, int code, String msg) {
                // Server and network failures reach the caller alike; serverError is not passed
                // on.
                callback.onFail(code, msg);
            }
        });
    }
}
