// Stand-in for NetEase YiDun's QuickLoginTokenListener (com.netease.nis.quicklogin, not served by the registry): result of a one-pass login.
package com.netease.nis.quicklogin.listener;

public interface QuickLoginTokenListener {
    void onGetTokenSuccess(String YDToken, String accessCode);

    void onGetTokenError(String YDToken, String msg);

    void onCancelGetToken();
}
