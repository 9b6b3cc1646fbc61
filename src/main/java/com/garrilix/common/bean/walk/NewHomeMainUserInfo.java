package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * The header row of the home list: the user's data and the reward slots of the header
 * (taskBeanList).
 */
public class NewHomeMainUserInfo {

    private NewHomeMainUserInfoDataBean data;
    /**
     * taskBeanList has a setter, unlike data, so it can be filled separately; either may be null.
     */
    private List<MainHeaderTaskBean> taskBeanList;

    public NewHomeMainUserInfoDataBean getData() {
        return data;
    }

    public List<MainHeaderTaskBean> getTaskBeanList() {
        return taskBeanList;
    }

    public void setTaskBeanList(List<MainHeaderTaskBean> taskBeanList) {
        // Stores the caller's list as it is, so later changes to that list show here.
        this.taskBeanList = taskBeanList;
    }

    /**
     * The user as the home header shows them: gold and red-packet money (xjhb_money), the step
     * reward cooldown (yundong_red_time) and lucky red packet countdown (sqhb_residuetime) in
     * seconds, the bound accounts, the sign-in week, the floating icons, the app carousel and the
     * switches of the home dialogs. sign_tips is set by the app once the sign-in subsidy was
     * shown.
     */
    public static class NewHomeMainUserInfoDataBean {

        private String nickname;
        private int gold;
        /**
         * A double, so decimal amounts are held only approximately.
         */
        private double xjhb_money;
        /**
         * yundong_red_time and sqhb_residuetime are writable seconds with no floor at 0.
         */
        private int yundong_red_time;
        private int sqhb_residuetime;
        private boolean bind_ali;
        private boolean bind_wx;
        /**
         * May be null; getSign_data does not supply a default.
         */
        private SignInDataHomeBean sign_data;
        private String sign_hot;
        private boolean sign_pop_switch;
        private boolean first_tx_switch;
        private boolean sjtx_switch;
        private boolean baiyuan_guide;
        private boolean baiyuan_is_join;
        private boolean baiyuan_is_finish;
        private boolean showGuideLmk;
        private String pfhb_icon;
        private String cgpfrk_icon;
        private String kf_url;
        /**
         * May be null or empty, and getJump_app_data returns it as it is.
         */
        private List<JumpAppDataBean> jump_app_data;
        /**
         * An Integer, null when absent; unboxing it into an int throws.
         */
        private Integer app_lunbo_time;
        /**
         * Public with no setter, so it is set by assigning the field directly.
         */
        public boolean sign_tips;

        public String getNickname() {
            return nickname;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public double getXjhb_money() {
            return xjhb_money;
        }

        public int getYundong_red_time() {
            return yundong_red_time;
        }

        public void setYundong_red_time(int yundong_red_time) {
            this.yundong_red_time = yundong_red_time;
        }

        public int getSqhb_residuetime() {
            return sqhb_residuetime;
        }

        public void setSqhb_residuetime(int sqhb_residuetime) {
            this.sqhb_residuetime = sqhb_residuetime;
        }

        public boolean isBind_ali() {
            return bind_ali;
        }

        /**
         * The bind flags have setters, so a finished binding can update them in place.
         */
        public void setBind_ali(boolean bind_ali) {
            this.bind_ali = bind_ali;
        }

        public boolean isBind_wx() {
            return bind_wx;
        }

        public void setBind_wx(boolean bind_wx) {
            this.bind_wx = bind_wx;
        }

        public SignInDataHomeBean getSign_data() {
            return sign_data;
        }

        public String getSign_hot() {
            return sign_hot;
        }

        public boolean isSign_pop_switch() {
            return sign_pop_switch;
        }

        public boolean isFirst_tx_switch() {
            return first_tx_switch;
        }

        public boolean isSjtx_switch() {
            return sjtx_switch;
        }

        public boolean isBaiyuan_guide() {
            return baiyuan_guide;
        }

        public boolean isBaiyuan_is_join() {
            return baiyuan_is_join;
        }

        public boolean isBaiyuan_is_finish() {
            return baiyuan_is_finish;
        }

        public boolean isShowGuideLmk() {
            return showGuideLmk;
        }

        /**
         * The only dialog switch here with a setter; the other switches are read-only.
         */
        public void setShowGuideLmk(boolean showGuideLmk) {
            this.showGuideLmk = showGuideLmk;
        }

        public String getPfhb_icon() {
            return pfhb_icon;
        }

        public String getCgpfrk_icon() {
            return cgpfrk_icon;
        }

        public String getKf_url() {
            return kf_url;
        }

        public List<JumpAppDataBean> getJump_app_data() {
            return jump_app_data;
        }

        public Integer getApp_lunbo_time() {
            return app_lunbo_time;
        }

        public boolean isSign_tips() {
            return sign_tips;
        }
    }
}
