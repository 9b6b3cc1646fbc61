package unnamed;

import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;

/**
 * What the home page (NewHomeStepFragment) shows when its list asks: gold and sign-in gold
 * dialogs, the balance withdraw dialog, the RTA cash popup, the help and sign-in dialogs, the in-app splash ad,
 * the idiom page, and a reload of the page data.
 */
public interface HomeViewCallback {

    void showLastGold(String gold);

    void showSignGold(String gold, boolean isNeedShow);

    void showMoneyWithdrawDialog(HomeWithdrawMoneyInfo info);

    /**
     * rtaBean is the header task that carries the RTA cash offer.
     */
    void showRtaDialog(MainHeaderTaskBean rtaBean);

    void showRandomTxRewardDialog();

    void showSplashAd();

    void showHelpDialog();

    void showSignInDialog();

    void goIdiomPage();

    void onShowRedPackAnswer();

    void onGoldChanged(int from, String msg);

    void loadPageData(int from);
}
