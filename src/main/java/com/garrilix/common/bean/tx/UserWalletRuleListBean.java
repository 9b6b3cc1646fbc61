package com.garrilix.common.bean.tx;

/**
 * One withdrawal of money yuan, open once the player reached level (user_level is where the
 * player is). withdraw_status: 1 level not reached, 2 can withdraw, 3 withdrawn, 4 failed
 * (withdraw_error_msg says why). jlsp_num: reward videos to watch first; is_big: a large amount;
 * is_verify_captcha / is_verify_phone: checks asked before paying out. showGuide and select are
 * kept by the screens.
 */
public class UserWalletRuleListBean {

    private int withdraw_id;
    /**
     * A double; shown as money.
     */
    private double money;
    /**
     * E.g. level 20 with user_level 12 leaves 8 levels to go.
     */
    private int level;
    private int user_level;
    private String describe = "";
    /**
     * Writable, so a screen can change the status after a withdrawal without a reload.
     */
    private int withdraw_status;
    private String withdraw_error_msg = "";
    private int jlsp_num;
    private boolean is_big;
    /**
     * One check is a boolean and the other an int; both have setters, so a screen can change them
     * after a check.
     */
    private boolean is_verify_captcha;
    private int is_verify_phone;
    /**
     * Both default to "" when absent.
     */
    private String captcha_id = "";
    private String verify_mode = "";
    private boolean showGuide;
    private boolean select;

    public int getWithdraw_id() {
        return withdraw_id;
    }

    public double getMoney() {
        return money;
    }

    public int getLevel() {
        return level;
    }

    public int getUser_level() {
        return user_level;
    }

    public String getDescribe() {
        return describe;
    }

    public int getWithdraw_status() {
        return withdraw_status;
    }

    public void setWithdraw_status(int withdraw_status) {
        this.withdraw_status = withdraw_status;
    }

    public String getWithdraw_error_msg() {
        return withdraw_error_msg;
    }

    public int getJlsp_num() {
        return jlsp_num;
    }

    public boolean isIs_big() {
        return is_big;
    }

    public boolean isIs_verify_captcha() {
        return is_verify_captcha;
    }

    public void setIs_verify_captcha(boolean is_verify_captcha) {
        this.is_verify_captcha = is_verify_captcha;
    }

    public int getIs_verify_phone() {
        return is_verify_phone;
    }

    public void setIs_verify_phone(int is_verify_phone) {
        this.is_verify_phone = is_verify_phone;
    }

    public String getCaptcha_id() {
        return captcha_id;
    }

    public String getVerify_mode() {
        return verify_mode;
    }

    public boolean isShowGuide() {
        return showGuide;
    }

    public void setShowGuide(boolean showGuide) {
        this.showGuide = showGuide;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
