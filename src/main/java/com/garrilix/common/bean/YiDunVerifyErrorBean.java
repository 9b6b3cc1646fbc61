package com.garrilix.common.bean;

/**
 * Yidun/errRecord: a failed captcha was recorded. captcha_verify_out says the user has used up
 * the attempts, captcha_verify_out_text is the message to show then.
 */
public class YiDunVerifyErrorBean {

    public Boolean captcha_verify_out = false;
    public String captcha_verify_out_text = "";

    public boolean isCaptchaVerifyOut() {
        // A null captcha_verify_out counts as not used up instead of throwing on unboxing.
        return Boolean.TRUE.equals(captcha_verify_out);
    }

    public String getCaptchaVerifyOutText() {
        // Can return null if the field was set to null, unlike the getter above, which never does.
        return captcha_verify_out_text;
    }

    /**
     * The same object under the name ApiService and the wallet page give the reply's result.
     */
    public static class Result extends YiDunVerifyErrorBean {
    }
}
