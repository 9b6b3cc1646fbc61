package com.garrilix.common.bean.walk;

/**
 * The user as the withdrawal page shows them.
 */
public class UserInfo {
    private String user_id;
    private String nickname;
    private String headimgurl;
    private int gold;
    /**
     * money is a double and gold an int; nothing here converts between them.
     */
    private double money;

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getGold() {
        return gold;
    }

    public double getMoney() {
        return money;
    }
}
