// Stand-in for NetEase YiDun's CaptchaListener (com.netease.nis.captcha, not served by the registry): captcha events.
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onReady();

    void onValidate(String result, String validate, String msg);

    void onError(int code, String msg);

    void onClose(Captcha.CloseType closeType);
}
