package unnamed;

/**
 * The screen of an Alipay account step (authorisation, binding or login). The Alipay flow calls
 * onBindSuccess / onBindFailed; the screens in the tree take the same roles under other names, so
 * each name hands on to the next and a screen overrides the one it uses:
 * onBindSuccess -> onAlipayBindSuccess -> onBindAlipaySuccess -> onAlipayBound -> onBindZfbSuccess,
 * and onBindFailed -> onAlipayBindFail -> onAlipayBindFailed -> onBindAlipayFail ->
 * onWithdrawFailed -> onBindZfbFailed. A message that ends the authorisation (showMessage) counts
 * as a failure.
 */
public interface BindResultCallback {

    /**
     * A screen that overrides a name cuts off every name after it in the chain.
     */
    default void onBindSuccess() {
        onAlipayBindSuccess();
    }

    default void onAlipayBindSuccess() {
        onBindAlipaySuccess();
    }

    default void onBindAlipaySuccess() {
        onAlipayBound();
    }

    default void onAlipayBound() {
        onBindZfbSuccess();
    }

    default void onBindZfbSuccess() {
    }

    default void onBindFailed(String msg) {
        onAlipayBindFail(msg);
    }

    default void onAlipayBindFail(String msg) {
        onAlipayBindFailed(msg);
    }

    default void onAlipayBindFailed(String msg) {
        onBindAlipayFail(msg);
    }

    default void onBindAlipayFail(String msg) {
        onWithdrawFailed(msg);
    }

    default void onWithdrawFailed(String msg) {
        onBindZfbFailed(msg);
    }

    default void onBindZfbFailed(String msg) {
    }

    /**
     * showMessage runs the whole failure chain, so an override of any failure name also hears it.
     */
    default void showMessage(String msg) {
        onBindFailed(msg);
    }

    /** The authorisation finished one way or the other; a waiting indicator can go. */
    default void hideLoading() {
    }
}
