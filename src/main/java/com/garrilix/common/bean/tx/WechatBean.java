package com.garrilix.common.bean.tx;

/**
 * The WeChat profile (sns/userinfo) sent along when binding WeChat; sex 1 male, 2 female.
 */
public class WechatBean {

    /**
     * All text fields default to "" when the profile leaves them out.
     */
    private String openid = "";
    private String unionid = "";
    private String nickname = "";
    private String headimgurl = "";
    private String province = "";
    private String city = "";
    /**
     * 0 when absent, which is neither value above.
     */
    private int sex;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public int getSex() {
        return sex;
    }
}
