package unnamed;

import com.garrilix.common.bean.ccy.RuleBean;

/**
 * Where the old wallet view (UserWalletView) sends the user: the withdrawal rules page, the ad
 * page, a dialog with a rule's title and text.
 */
public interface WalletNavigator {

    /**
     * url is the withdrawal rules page to open.
     */
    void openWithdrawRule(String url);

    void showAdPage();

    void showRuleDialog(RuleBean rule);
}
