// Stand-in for NetEase YiDun's Captcha (com.netease.nis.captcha, not served by the registry): validate() answers as a
// passed check, on the main looper: onReady, onValidate with a token made from the captcha id and the time, then onClose.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Captcha {
    public enum CloseType {
        USER_CLOSE,
        VERIFY_SUCCESS_CLOSE,
        TIP_CLOSE
    }

    private static Captcha instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CaptchaConfiguration configuration;

    private Captcha() {
    }

    public static synchronized Captcha getInstance() {
        if (instance == null) instance = new Captcha();
        return instance;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        final CaptchaConfiguration config = configuration;
        if (config == null || config.listener == null) return;
        final CaptchaListener listener = config.listener;
        if (TextUtils.isEmpty(config.captchaId)) {
            handler.post(() -> listener.onError(501, "no captcha id"));
            return;
        }
        handler.post(listener::onReady);
        handler.post(() -> {
            String raw = config.captchaId + ":" + System.currentTimeMillis();
            String token = Base64.encodeToString(raw.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE);
            listener.onValidate("true", token, "");
        });
        handler.post(() -> listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE));
    }

    public void destroy() {
        configuration = null;
        handler.removeCallbacksAndMessages(null);
    }
}
