package unnamed;

import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;

/**
 * The home step view's requests to its page. Each hands on to what the page shows for it
 * (HomeViewCallback): a gold reward to the gold dialogs, the withdraw info to the withdraw dialog,
 * a cash task slot to the RTA popup, the floating red packet to the red-packet answer dialog, the
 * 1000-yuan pass icon to the idiom page, the tool video task to the in-app splash ad, a balance
 * change to a reload of the page.
 */
public interface ActionCallback extends HomeViewCallback {

    default void onGoldShow(String gold) {
        showLastGold(gold);
    }

    /**
     * The gold arrives as a number and is handed on as text.
     */
    default void onGoldReceived(int gold, boolean isNeedShow) {
        showSignGold(String.valueOf(gold), isNeedShow);
    }

    default void onWithdrawInfo(HomeWithdrawMoneyInfo info) {
        showMoneyWithdrawDialog(info);
    }

    default void onTaskClick(MainHeaderTaskBean task) {
        showRtaDialog(task);
    }

    default void onFloatingClick() {
        onShowRedPackAnswer();
    }

    default void onStepViewShow() {
        goIdiomPage();
    }

    default void onToolRefresh() {
        showSplashAd();
    }

    default void onPageRefresh() {
        // A balance change reloads the page with mode 2.
        loadPageData(2);
    }

    /**
     * This does nothing by default; a page overrides it to hear that loading ended.
     */
    default void onLoadComplete() {
    }
}
