package com.garrilix.common.bean.ccy;

/**
 * Chengyu/passRed: the lucky red packet of a level. gold (also sent as red) is the money it gave,
 * balance the balance after it, red_msg how far the next withdrawal is.
 */
public class RedPackageBean {

    /**
     * All amounts are text and default to "0", so a missing field shows as zero.
     */
    private String gold = "0";
    private String red = "0";
    private String balance = "0";
    /**
     * "" when the reply has no message.
     */
    private String red_msg = "";

    public String getGold() {
        return gold;
    }

    public String getRed() {
        return red;
    }

    public String getBalance() {
        return balance;
    }

    public String getRed_msg() {
        return red_msg;
    }
}
