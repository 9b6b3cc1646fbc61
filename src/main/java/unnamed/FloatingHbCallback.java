package unnamed;

import com.garrilix.common.bean.GoldBean;

/**
 * Where a gold reward (step reward, header task, red packets, ad rewards) is delivered. The
 * models call onSuccess or onError; the listeners in the tree take the same two roles under other
 * names, so each name hands on to the next and a listener overrides the one it uses:
 * onSuccess -> onGoldReceived -> onGoldSuccess -> onGoldLoaded -> onGoldResult -> onReward, and
 * onError -> onError2 -> onGoldFail -> onErrorMessage. onClose reports that the ad behind a
 * reward was closed.
 */
public interface FloatingHbCallback {

    /**
     * Overriding a later name still receives every onSuccess, unless an earlier name is overridden
     * without handing on.
     */
    default void onSuccess(GoldBean bean, String msg) {
        onGoldReceived(bean, msg);
    }

    default void onGoldReceived(GoldBean bean, String msg) {
        onGoldSuccess(bean, msg);
    }

    default void onGoldSuccess(GoldBean bean, String msg) {
        onGoldLoaded(bean, msg);
    }

    default void onGoldLoaded(GoldBean bean, String msg) {
        onGoldResult(bean, msg);
    }

    default void onGoldResult(GoldBean bean, String msg) {
        onReward(bean, msg);
    }

    default void onReward(GoldBean bean, String msg) {
    }

    /**
     * Failures take their own chain and never reach onReward.
     */
    default void onError(String msg) {
        onError2(msg);
    }

    default void onError2(String msg) {
        onGoldFail(msg);
    }

    default void onGoldFail(String msg) {
        onErrorMessage(msg);
    }

    default void onErrorMessage(String msg) {
    }

    /**
     * Not part of either chain; no other name hands on to it.
     */
    default void onClose(String msg) {
    }
}
