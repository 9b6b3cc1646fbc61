package com.garrilix.common.bean;

/**
 * The app config the server sends: feature and ad switches, texts and links, and the current
 * user's data. Held by unnamed.AppConfigHolder and stored as JSON between runs.
 */
public class AppConfigBean {

    /**
     * Null when the config carries no user data, so callers check it before use.
     */
    private UserDataBean userData;

    /**
     * These switches are ints or booleans as the server sends them, and the int ones are read as
     * numbers, not as true or false.
     */
    private int rewardGoldAdSwitch;
    private boolean useRewardSdkCache;
    private int xxlWrongClickSwitch;
    private int redSwitch;
    private int red_need_news_num;
    private int stepRewardAdSwitch;
    private int taSdkSwitch;
    private boolean useTestAd;
    private boolean app_open_screen_switch;

    private boolean is_show_zfb_sign_in;
    private boolean jump_wx_login;
    private boolean rta_is_tx;
    private boolean is_rta_target;
    private boolean zfb_rta_switch;
    private int nuser_double_red_packet;
    private boolean newConfig;
    /**
     * is_guide is a String, not a boolean.
     */
    private String is_guide;

    /**
     * The field names are the JSON keys, so they are kept exactly as spelled, ctivity_rules_link
     * included; renaming one stops it from being filled.
     */
    private String ctivity_rules_link;
    private String protocol_url;
    private String conceal_url;

    private boolean adFree;
    private boolean delayClose;
    /**
     * gridLayout, featureEnabled and protocolRequired start true and adFree and delayClose start
     * false, so a config that leaves them out keeps the grid, the feature buttons and the
     * agreement step.
     */
    private boolean gridLayout = true;
    private boolean featureEnabled = true;
    private boolean protocolRequired = true;

    public UserDataBean getUserData() {
        return userData;
    }

    public int getRewardGoldAdSwitch() {
        return rewardGoldAdSwitch;
    }

    public boolean isUseRewardSdkCache() {
        return useRewardSdkCache;
    }

    public int getXxlWrongClickSwitch() {
        return xxlWrongClickSwitch;
    }

    public int getRedSwitch() {
        return redSwitch;
    }

    public int getRed_need_news_num() {
        return red_need_news_num;
    }

    public void setRed_need_news_num(int red_need_news_num) {
        this.red_need_news_num = red_need_news_num;
    }

    public int getStepRewardAdSwitch() {
        return stepRewardAdSwitch;
    }

    public int getTaSdkSwitch() {
        return taSdkSwitch;
    }

    public boolean isUseTestAd() {
        return useTestAd;
    }

    public void setUseTestAd(boolean useTestAd) {
        this.useTestAd = useTestAd;
    }

    /** The open-screen ad is shown again when the app comes back to the foreground. */
    public boolean isApp_open_screen_switch() {
        return app_open_screen_switch;
    }

    public void setApp_open_screen_switch(boolean app_open_screen_switch) {
        this.app_open_screen_switch = app_open_screen_switch;
    }

    public boolean isIs_show_zfb_sign_in() {
        return is_show_zfb_sign_in;
    }

    public void setIs_show_zfb_sign_in(boolean is_show_zfb_sign_in) {
        this.is_show_zfb_sign_in = is_show_zfb_sign_in;
    }

    public boolean isJump_wx_login() {
        return jump_wx_login;
    }

    public boolean isRta_is_tx() {
        return rta_is_tx;
    }

    public void setRta_is_tx(boolean rta_is_tx) {
        this.rta_is_tx = rta_is_tx;
    }

    public boolean isIs_rta_target() {
        return is_rta_target;
    }

    public void setIs_rta_target(boolean is_rta_target) {
        this.is_rta_target = is_rta_target;
    }

    public boolean isZfb_rta_switch() {
        return zfb_rta_switch;
    }

    public int getNuser_double_red_packet() {
        return nuser_double_red_packet;
    }

    /**
     * Read through get, not is, unlike the other boolean getters here.
     */
    public boolean getNewConfig() {
        return newConfig;
    }

    public void setNewConfig(boolean newConfig) {
        this.newConfig = newConfig;
    }

    public String getIs_guide() {
        return is_guide;
    }

    public String getCtivity_rules_link() {
        return ctivity_rules_link;
    }

    public String getProtocol_url() {
        return protocol_url;
    }

    public String getConceal_url() {
        return conceal_url;
    }

    public boolean isAdFree() {
        return adFree;
    }

    public boolean isDelayClose() {
        return delayClose;
    }

    public boolean isGridLayout() {
        return gridLayout;
    }

    public boolean isFeatureEnabled() {
        return featureEnabled;
    }

    public boolean isProtocolRequired() {
        return protocolRequired;
    }

    /**
     * The current user as the server sees it: new-user red packet state, the money shown on the
     * login pages, and the binding and challenge states.
     */
    public static class UserDataBean {

        /**
         * money starts as an empty string while new_money_text starts as null.
         */
        private String money = "";
        private String new_money_text;
        private boolean bind_wx;
        private int bmCgStatus;
        private int isNew;
        private int nuserRedSwitch;
        private int nuser_red_time;
        private boolean video_close;

        public String getMoney() {
            return money;
        }

        public String getNew_money_text() {
            return new_money_text;
        }

        public boolean isBind_wx() {
            return bind_wx;
        }

        public void setBind_wx(boolean bind_wx) {
            this.bind_wx = bind_wx;
        }

        public int getBmCgStatus() {
            return bmCgStatus;
        }

        public void setBmCgStatus(int bmCgStatus) {
            this.bmCgStatus = bmCgStatus;
        }

        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public int getNuserRedSwitch() {
            return nuserRedSwitch;
        }

        public int getNuser_red_time() {
            return nuser_red_time;
        }

        public boolean isVideo_close() {
            return video_close;
        }
    }
}
