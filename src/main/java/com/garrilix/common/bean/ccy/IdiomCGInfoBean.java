package com.garrilix.common.bean.ccy;

import java.util.List;

/**
 * The idiom page's challenge state (cgInfo of Chengyu/question). Times are seconds left and are
 * counted down by the page itself between loads.
 * <p>
 * distanceGk levels are left to the next withdrawal of cashMoney yuan, cgNum levels are passed.
 * fastNum: fast passes left. remainingTime: time left in the 千元 challenge. partTime of
 * partTimeMax: party time left (answers cost no energy). cj_surplus_count draws are left, the next
 * in cj_cd_time. sjjsb_time: speed-up pack left (energy comes back twice as fast). gkList: the
 * level strip around the current level. isSign: today's sign-in reward, 0 not taken, 1 taken.
 * is_disable: answering is closed, disable_msg says why.
 */
public class IdiomCGInfoBean {

    /**
     * Null when the reply has no adReward; unlike cashMoney and disable_msg it gets no default.
     */
    private AdReward adReward;
    private int distanceGk;
    /**
     * Money as text; "0" when the reply leaves it out, so it can be shown without a null check.
     */
    private String cashMoney = "0";
    private int fastNum;
    private int remainingTime;
    private int partTime;
    private int partTimeMax;
    private int cj_surplus_count;
    private int cj_cd_time;
    private int sjjsb_time;
    private int cgNum;
    /**
     * Null, not empty, when the reply has no gkList.
     */
    private List<IdiomLevel> gkList;
    /**
     * Public, and also read through isSign(), which returns this int and not a boolean.
     */
    public int isSign;
    private boolean is_disable;
    /**
     * "" when absent, so the message can be shown as it is.
     */
    private String disable_msg = "";

    public AdReward getAdReward() {
        return adReward;
    }

    public int getDistanceGk() {
        return distanceGk;
    }

    public String getCashMoney() {
        return cashMoney;
    }

    public int getFastNum() {
        return fastNum;
    }

    /**
     * The counters that run down have setters, so the page can write the new values between loads.
     */
    public void setFastNum(int fastNum) {
        this.fastNum = fastNum;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    public int getPartTime() {
        return partTime;
    }

    public void setPartTime(int partTime) {
        this.partTime = partTime;
    }

    /**
     * Has no setter: partTime is counted down while this maximum stays as loaded.
     */
    public int getPartTimeMax() {
        return partTimeMax;
    }

    public int getCj_surplus_count() {
        return cj_surplus_count;
    }

    public int getCj_cd_time() {
        return cj_cd_time;
    }

    public void setCj_cd_time(int cj_cd_time) {
        this.cj_cd_time = cj_cd_time;
    }

    public int getSjjsb_time() {
        return sjjsb_time;
    }

    public void setSjjsb_time(int sjjsb_time) {
        this.sjjsb_time = sjjsb_time;
    }

    public int getCgNum() {
        return cgNum;
    }

    public List<IdiomLevel> getGkList() {
        return gkList;
    }

    public int isSign() {
        return isSign;
    }

    public boolean is_disable() {
        return is_disable;
    }

    public String getDisable_msg() {
        return disable_msg;
    }

    /**
     * Skipping a level by video: gqNum levels are gained, cgLookSkipDayNum skips are left today,
     * the next one after cgLookSkipCd.
     */
    public static class AdReward {

        private int gqNum;
        private int cgLookSkipDayNum;
        private int cgLookSkipCd;

        public int getGqNum() {
            return gqNum;
        }

        public int getCgLookSkipDayNum() {
            return cgLookSkipDayNum;
        }

        public void setCgLookSkipDayNum(int cgLookSkipDayNum) {
            this.cgLookSkipDayNum = cgLookSkipDayNum;
        }

        public int getCgLookSkipCd() {
            return cgLookSkipCd;
        }

        public void setCgLookSkipCd(int cgLookSkipCd) {
            this.cgLookSkipCd = cgLookSkipCd;
        }
    }

    /**
     * One level of the strip: gkNum, gkStatus (1 passed, 2 current, 0 ahead), withdraMsg (e.g.
     * "提现0.5元") on a level that unlocks a withdrawal. currentGk is set by the page.
     */
    public static class IdiomLevel {

        private String withdraMsg = "";
        private int gkStatus;
        private int gkNum;
        private int currentGk;

        public String getWithdraMsg() {
            return withdraMsg;
        }

        public int getGkStatus() {
            return gkStatus;
        }

        public int getGkNum() {
            return gkNum;
        }

        public int getCurrentGk() {
            return currentGk;
        }

        /**
         * Not part of the reply; only the page writes it.
         */
        public void setCurrentGk(int currentGk) {
            this.currentGk = currentGk;
        }
    }
}
