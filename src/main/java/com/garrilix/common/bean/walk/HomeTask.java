package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * The daily tasks of the home list.
 */
public class HomeTask {

    /**
     * getData and getList may both return null, and nothing here gives them a default.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One daily task. rule_id says what it is: 1 the idiom challenge (bmCgStatus is the
         * user's sign-up state for it, lives the lives left), 2 watching videos, 3 a web page at
         * url, 4 the red packet activity. When need_num steps are done (finish_num), money can be
         * withdrawn; the server may ask for a captcha (captcha_id, verify_mode) or a phone check
         * first. countdown is the seconds until the task opens again.
         */
        public static class ListBean {

            private int rule_id;
            private String name;
            private String desc;
            private String icon;
            private String btn_text;
            private String url;
            /**
             * A double, so decimal amounts such as 0.1 are held only approximately.
             */
            private double money;
            /**
             * An Integer, not an int, so a missing count stays null instead of 0; unboxing that
             * null throws.
             */
            private Integer need_num;
            private int finish_num;
            private boolean is_tx;
            /**
             * The status code is stored as given; its values are not checked here.
             */
            private int bmCgStatus;
            private int lives;
            private int countdown;
            /**
             * captcha_id and verify_mode have getters only, and either may be null.
             */
            private String captcha_id;
            private String verify_mode;
            /**
             * These flags are public and can be written directly; only is_verify_phone also has a
             * setter.
             */
            public boolean is_verify_phone;
            public boolean is_verify_captcha;

            public int getRule_id() {
                return rule_id;
            }

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }

            public String getIcon() {
                return icon;
            }

            public String getBtn_text() {
                return btn_text;
            }

            public String getUrl() {
                // Never returns null: a missing url becomes an empty string, unlike the other
                // getters.
                return url == null ? "" : url;
            }

            public double getMoney() {
                return money;
            }

            public Integer getNeed_num() {
                return need_num;
            }

            public int getFinish_num() {
                return finish_num;
            }

            public boolean is_tx() {
                return is_tx;
            }

            public int getBmCgStatus() {
                return bmCgStatus;
            }

            public int getLives() {
                return lives;
            }

            /**
             * lives and countdown are the only private fields here that have setters.
             */
            public void setLives(int lives) {
                this.lives = lives;
            }

            public int getCountdown() {
                return countdown;
            }

            /**
             * Takes any int with no floor at 0, so ticking it down can make it negative.
             */
            public void setCountdown(int countdown) {
                this.countdown = countdown;
            }

            public String getCaptcha_id() {
                return captcha_id;
            }

            public String getVerify_mode() {
                return verify_mode;
            }

            public void setIs_verify_phone(boolean is_verify_phone) {
                this.is_verify_phone = is_verify_phone;
            }
        }
    }
}
