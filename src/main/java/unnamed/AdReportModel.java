/*
 * Sends ad event reports to the server with the user's token and applies the server's reply to the
 * shared app config. Both report methods skip the call when test ads are on or no token exists.
 * The reply's test-ad flag is written back into that config, so once the server turns it on, later
 * report calls return early while it stays on.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.garrilix.common.app.AppTaskHelper;
import com.garrilix.common.bean.AdReportBean;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.utils.ToastUtils;

/**
 * Acts as its own result callback for every report it posts.
 */
public class AdReportModel implements NetworkClient.ResultCallback<AdReportBean> {
    private NetworkClient client;

    @Override
    public void onError(boolean netError, int statusCode, String errorMsg) {
        LogUtil.d("AdReportModel", "errMsg = " + errorMsg);
        // Only status code 11007 gets handling beyond the log: a non-empty message is toasted,
        // then the app-wide status error handler runs.
        if (statusCode == 11007) {
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtils.show(errorMsg);
            }
            AppTaskHelper.getInstance().handleStatusError();
        }
    }

    public AdReportModel() {
        client = new NetworkClient();

    }


    public void reportAd(String adid, String bigType, String smallType, String eventType, String btnType, String moduleType, String groupID, String ecpmValue, String requestId) {
        // Test-ad mode suppresses reporting entirely, so nothing is posted.
        if (AppConfigHolder.config.isUseTestAd()) {
            LogUtil.d("AdReportModel", "isUseTestAd ");
            return;
        }
        String token = UserManager.getInstance().getToken();
        // Without a token the report is dropped, not queued.
        if (client == null || TextUtils.isEmpty(token)) {
            return;
        }
        client.postAdReport(token, adid, bigType, smallType, eventType, btnType, moduleType, groupID, this,ecpmValue);
        LogUtil.d("AdReportModel", "big_type = " + bigType + " aid = " + adid + " small_type = " + smallType + " event_type = " + eventType + " btn_type = " + btnType + " module_type = " + moduleType + " adsource_price = " + ecpmValue + " requestId = " + requestId);
    }

    public void reportAdSimple(String adid, String bigType, String smallType, String eventType, String ecpmValue, String moduleType, String requestId) {
        if (AppConfigHolder.config.isUseTestAd()) {
            LogUtil.d("AdReportModel", "isUseTestAd ");
            return;
        }
        String token = UserManager.getInstance().getToken();
        if (client == null || TextUtils.isEmpty(token)) {
            return;
        }
        // Same request as reportAd, with btnType and groupID sent as empty strings; ecpmValue
        // still goes in the last position.
        client.postAdReport(token, adid, bigType, smallType, eventType, "", moduleType, "", this,ecpmValue);
        LogUtil.d("AdReportModel", "big_type = " + bigType + " aid = " + adid + " small_type = " + smallType + " event_type = " + eventType +  " adsource_price = " + ecpmValue + " module_type = " + moduleType + " requestId = " + requestId);
    }

    @Override
    public void onSuccess(AdReportBean data, int statusCode, String msg) {
        LogUtil.d("AdReportModel", "onSuccess status = " + statusCode);
        if (data != null) {
            AppConfigBean config = AppConfigHolder.config;
            if (config != null) {
                // The reply drives two config switches: the test-ad flag that both report methods
                // read, and the open-screen switch taken from isKpRepeatSwitch.
                config.setUseTestAd(data.isUseTestAd());
                Log.e("AdReportModel","KpRepeatSwitch = "+data.isKpRepeatSwitch() + " isUseTestAd = " + data.isUseTestAd());

                AppConfigHolder.config.setApp_open_screen_switch(data.isKpRepeatSwitch());
            }
        }
    }
}
