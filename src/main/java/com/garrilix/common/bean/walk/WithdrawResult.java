package com.garrilix.common.bean.walk;

/**
 * The result of a withdrawal: the amount paid, the channel (payType 1 WeChat, 2 Alipay), and the
 * server's risk verdict (risk 1 shows riskTips, risk 2 locks the user out; contact_tips 1 asks the
 * user to add the service account wechat_account). showCalendarRemind is set by the app when the
 * success dialog should offer the sign-in reminder.
 */
public class WithdrawResult {

    /**
     * money is text, unlike the double amounts in the other beans, and nothing here parses it.
     */
    private String money;
    private int payType;
    /**
     * risk is not checked, so a value other than 1 or 2 passes through.
     */
    private int risk;
    private String riskTips;
    private int contact_tips;
    private String wechat_account;

    /** Written by the screens that show the result, not sent by the server. */
    public transient boolean showCalendarRemind;

    public String getMoney() {
        return money;
    }

    public int getPayType() {
        return payType;
    }

    /**
     * payType is writable, and any int is stored, not only 1 and 2.
     */
    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getRisk() {
        return risk;
    }

    public String getRiskTips() {
        return riskTips;
    }

    public int getContact_tips() {
        return contact_tips;
    }

    public String getWechat_account() {
        return wechat_account;
    }

    public boolean isShowCalendarRemind() {
        return showCalendarRemind;
    }
}
