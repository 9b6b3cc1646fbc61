// Stand-in for NetEase YiDun's QuickLogin (com.netease.nis.quicklogin, not served by the registry): once init is called,
// the number pre-fetch succeeds with a masked number and onePass succeeds with a token and access code made from the
// time; answers are posted on the main looper. No authorisation page is shown.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class QuickLogin {
    private static QuickLogin instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String businessId;
    private UnifyUiConfig uiConfig;

    private QuickLogin() {
    }

    public static synchronized QuickLogin getInstance() {
        if (instance == null) instance = new QuickLogin();
        return instance;
    }

    public void init(Context context, String businessId) {
        this.businessId = businessId;
    }

    public void setUnifyUiConfig(UnifyUiConfig uiConfig) {
        this.uiConfig = uiConfig;
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        if (listener == null) return;
        final String token = ydToken();
        if (businessId == null) {
            handler.post(() -> listener.onGetMobileNumberError(token, "not initialised"));
            return;
        }
        long now = System.currentTimeMillis();
        final String masked = "1" + (3 + now % 7) + (now / 7 % 10) + "****" + String.format(java.util.Locale.US, "%04d", now / 1000 % 10000);
        handler.post(() -> listener.onGetMobileNumberSuccess(token, masked));
    }

    public void onePass(QuickLoginTokenListener listener) {
        if (listener == null) return;
        final String token = ydToken();
        if (businessId == null) {
            handler.post(() -> listener.onGetTokenError(token, "not initialised"));
            return;
        }
        final String accessCode = "AC" + Long.toString(System.nanoTime(), 36);
        handler.post(() -> listener.onGetTokenSuccess(token, accessCode));
    }

    public void quitActivity() {
        // No authorisation page is shown by the stand-in, so there is nothing to close.
    }

    private static String ydToken() {
        return "YD" + Long.toHexString(System.currentTimeMillis());
    }
}
