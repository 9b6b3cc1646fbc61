// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app, not served by the registry): no Alipay app can be reached
// here, so authV2 answers as an authorisation the user cancelled ("6001"), unless a test has set the next answer with
// setNextResult.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static Map<String, String> nextResult;

    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * The SDK's answer for the signed auth string: resultStatus ("9000" done, "6001" cancelled, "4000" failed),
     * result (e.g. "success=true&result_code=200&auth_code=..&alipay_open_id=..&user_id=..") and memo.
     */
    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        // This returns at once, unlike the SDK's authV2, which blocks until the user finishes in
        // Alipay.
        Map<String, String> set = takeNextResult();
        if (set != null) return set;
        Map<String, String> cancelled = new HashMap<>();
        cancelled.put("resultStatus", "6001");
        cancelled.put("result", "");
        cancelled.put("memo", "用户取消");
        return cancelled;
    }

    /** The answer the next authV2 call gives (once); null: back to the cancelled answer. */
    public static synchronized void setNextResult(Map<String, String> result) {
        nextResult = result == null ? null : new HashMap<>(result);
    }

    private static synchronized Map<String, String> takeNextResult() {
        Map<String, String> result = nextResult;
        nextResult = null;
        return result;
    }
}
