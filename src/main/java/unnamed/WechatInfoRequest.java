package unnamed;

import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.network.ApiCallback;
import com.garrilix.common.network.NetworkClient;

/**
 * Turns the code of a WeChat authorisation into the WeChat profile. The server makes the exchange
 * with WeChat, so the app holds no WeChat secret.
 */
public class WechatInfoRequest {

    private final BindView view;
    private final NetworkClient client = new NetworkClient();

    public WechatInfoRequest(BindView view) {
        this.view = view;
    }

    public void request(String code) {
        client.fetchWechatInfo(code, new ApiCallback<WechatBean>() {
            @Override
            public void onSuccess(WechatBean result, int code, String msg) {
                // A success reply without a profile counts as a failure, so onBindSuccess never
                // gets null.
                if (result == null) {
                    view.showBindError("获取微信信息失败");
                } else {
                    view.onBindSuccess(result);
                }
            }

            @Override
            public void onError(boolean serverError, int code, String msg) {
                // The server's message is shown as is; serverError and code are dropped.
                view.showBindError(msg);
            }
        });
    }
}
