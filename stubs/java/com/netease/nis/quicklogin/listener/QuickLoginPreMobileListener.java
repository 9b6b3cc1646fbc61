// Stand-in for NetEase YiDun's QuickLoginPreMobileListener (com.netease.nis.quicklogin, not served by the registry): result of a number pre-fetch.
package com.netease.nis.quicklogin.listener;

public interface QuickLoginPreMobileListener {
    void onGetMobileNumberSuccess(String YDToken, String mobileNumber);

    void onGetMobileNumberError(String YDToken, String msg);
}
