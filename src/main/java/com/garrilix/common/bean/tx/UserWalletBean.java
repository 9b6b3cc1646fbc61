package com.garrilix.common.bean.tx;

/**
 * Withdraw/cgtxym as the withdrawal task sheet reads it: the balance, the level and the normal
 * withdrawals, the account bindings and the captcha lock-out.
 * <p>
 * status 2: the account is blocked from withdrawing. zysm: notes (HTML). withdraw_rule: the
 * sheet's target bar. withdraw_rule_url: the withdrawal rules page.
 */
public class UserWalletBean {

    /**
     * A double here, while other beans carry money as text.
     */
    private double money;
    private String zysm = "";
    /**
     * 0 when absent, which is not the blocked value 2.
     */
    private int status;
    /**
     * withdraw_rule, level_withdraw and normal_withdraw are null when the reply leaves them out.
     */
    private BottomRuleBean withdraw_rule;
    private UserWalletItemBean level_withdraw;
    private UserWalletItemBean normal_withdraw;
    /**
     * The bindings and the lock-out have setters, so the sheet can change them without loading the
     * reply again.
     */
    private boolean bind_zfb;
    private boolean bind_wx;
    private boolean captcha_verify_out;
    /**
     * "" when absent.
     */
    private String captcha_verify_out_text = "";
    private String withdraw_rule_url = "";

    public double getMoney() {
        return money;
    }

    public String getZysm() {
        return zysm;
    }

    public int getStatus() {
        return status;
    }

    public BottomRuleBean getWithdraw_rule() {
        return withdraw_rule;
    }

    public UserWalletItemBean getLevel_withdraw() {
        return level_withdraw;
    }

    public UserWalletItemBean getNormal_withdraw() {
        return normal_withdraw;
    }

    public boolean isBind_zfb() {
        return bind_zfb;
    }

    public void setBind_zfb(boolean bind_zfb) {
        this.bind_zfb = bind_zfb;
    }

    public boolean isBind_wx() {
        return bind_wx;
    }

    public void setBind_wx(boolean bind_wx) {
        this.bind_wx = bind_wx;
    }

    public boolean isCaptcha_verify_out() {
        return captcha_verify_out;
    }

    public void setCaptcha_verify_out(boolean captcha_verify_out) {
        this.captcha_verify_out = captcha_verify_out;
    }

    public String getCaptcha_verify_out_text() {
        return captcha_verify_out_text;
    }

    public void setCaptcha_verify_out_text(String captcha_verify_out_text) {
        this.captcha_verify_out_text = captcha_verify_out_text;
    }

    public String getWithdraw_rule_url() {
        return withdraw_rule_url;
    }

    /**
     * The target bar: msg, and distanceGk levels left of the cashMoney levels it spans.
     */
    public static class BottomRuleBean {

        private String msg = "";
        /**
         * Doubles here, while IdiomCGInfoBean sends cashMoney as text and distanceGk as int.
         */
        private double cashMoney;
        private double distanceGk;

        public String getMsg() {
            return msg;
        }

        public double getCashMoney() {
            return cashMoney;
        }

        public double getDistanceGk() {
            return distanceGk;
        }
    }
}
