package com.garrilix.common.bean;

/**
 * Yidun/verify: whether the server accepted the NetEase captcha's validate token. The wallet
 * screens read result (Kotlin) or isResult() (Java).
 */
public class YiDunVerifyBean {

    public Boolean result = false;

    public boolean isResult() {
        // result is a boxed Boolean and may be null; equals maps null to false instead of throwing
        // on unboxing.
        return Boolean.TRUE.equals(result);
    }

    /**
     * The same object under the name ApiService and the wallet page give the reply's result.
     */
    public static class Result extends YiDunVerifyBean {
    }
}
