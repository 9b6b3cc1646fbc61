package com.garrilix.common.bean;

/**
 * Gold (or red-packet money) a reward gave: the gold of this reward and the user's totals after
 * it, the red packet amount (hongbao, money) and the user's red-packet balance, and for rewards
 * that can be doubled the id of the double offer (did) with its text. type is set by the home
 * presenter to tell where the reward came from: 0 the step reward, 1 a header task, 2 the
 * zero-threshold red packet; -1 when unset.
 */
public class GoldBean {

    private int gold;
    private int user_gold;
    /**
     * user_money is a number while the other money fields are strings as sent.
     */
    private double user_money;
    private String user_hongbao;
    private String hongbao;
    private String money;
    private String did;
    private String fanbei_text;
    private String msg;
    /**
     * Stays -1 until setType marks the source, so an unset bean matches none of isLmkHongBao,
     * isHomeStep or isRandomGold.
     */
    private int type = -1;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getUser_gold() {
        return user_gold;
    }

    public void setUser_gold(int user_gold) {
        this.user_gold = user_gold;
    }

    public double getUser_money() {
        return user_money;
    }

    public void setUser_money(double user_money) {
        this.user_money = user_money;
    }

    public String getUser_hongbao() {
        return user_hongbao;
    }

    public String getHongbao() {
        return hongbao;
    }

    public String getMoney() {
        return money;
    }

    public String getDid() {
        return did;
    }

    public String getFanbei_text() {
        return fanbei_text;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** Money of the zero-threshold red packet. */
    public boolean isLmkHongBao() {
        return type == 2;
    }

    /** The step reward of the home page. */
    public boolean isHomeStep() {
        return type == 0;
    }

    /** Gold of a header task slot. */
    public boolean isRandomGold() {
        return type == 1;
    }
}
