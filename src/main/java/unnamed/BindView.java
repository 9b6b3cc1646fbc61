package unnamed;

import com.garrilix.common.bean.tx.WechatBean;

/**
 * The screen of a WeChat account step: login, binding or fetching the profile, and the phone
 * checks that may follow. Requests and presenters call onBindSuccess / showBindError; the screens
 * in the tree take the same roles under other names, so each name hands on to the next and a
 * screen overrides the one it uses:
 * onBindSuccess -> onWechatBindSuccess -> onWechatLoginSuccess -> onBindWechatSuccess ->
 * onWechatBound -> onWechatInfo -> onSuccess, and
 * showBindError -> onWechatBindFailed -> onBindWechatFail.
 */
public interface BindView {

    /**
     * Overriding a name stops the chain there; later names are no longer called.
     */
    default void onBindSuccess(WechatBean bean) {
        onWechatBindSuccess(bean);
    }

    default void onWechatBindSuccess(WechatBean bean) {
        onWechatLoginSuccess(bean);
    }

    default void onWechatLoginSuccess(WechatBean bean) {
        onBindWechatSuccess(bean);
    }

    default void onBindWechatSuccess(WechatBean bean) {
        onWechatBound(bean);
    }

    default void onWechatBound(WechatBean bean) {
        onWechatInfo(bean);
    }

    default void onWechatInfo(WechatBean bean) {
        onSuccess(bean);
    }

    /**
     * This is the last success name and a no-op unless overridden, so an unhandled success passes
     * silently.
     */
    default void onSuccess(WechatBean bean) {
    }

    /**
     * The failure chain is separate from the success chain; overriding one name stops it there in
     * the same way.
     */
    default void showBindError(String msg) {
        onWechatBindFailed(msg);
    }

    default void onWechatBindFailed(String msg) {
        onBindWechatFail(msg);
    }

    default void onBindWechatFail(String msg) {
    }

    /** One-tap phone verification is not possible here; the screen opens the SMS check. */
    default void openMessageAuth(String code, String msg) {
    }

    /** One-tap phone verification gave these tokens; the screen sends them to the server. */
    default void onPhoneVerified(String token, String accessToken) {
    }
}
