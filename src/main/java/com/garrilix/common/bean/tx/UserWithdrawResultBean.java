package com.garrilix.common.bean.tx;

/**
 * Withdraw/cycgtx as the withdrawal task sheet reads it. prepay "1": the check passed and the
 * withdrawal is to be sent again to pay out. risk 2: blocked, risk_tips says why. contact_tips 1:
 * tell the user to contact support.
 */
public class UserWithdrawResultBean {

    private String money = "";
    private String withdraw_tips = "";
    /**
     * Text, not a flag: compare with "1"; "" when absent.
     */
    private String prepay = "";
    /**
     * 0 when absent, which is not the blocked value 2.
     */
    private int risk;
    private String risk_tips = "";
    /**
     * 0 when absent, so no contact hint.
     */
    private int contact_tips;

    public String getMoney() {
        return money;
    }

    public String getWithdraw_tips() {
        return withdraw_tips;
    }

    public String getPrepay() {
        return prepay;
    }

    public int getRisk() {
        return risk;
    }

    public String getRisk_tips() {
        return risk_tips;
    }

    public int getContact_tips() {
        return contact_tips;
    }
}
