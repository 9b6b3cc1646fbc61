package com.garrilix.common.bean.walk;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The home page's sign-in data: one entry per day of the sign-in week, whether an Alipay account
 * is bound (the day's money is paid there) and whether the week is finished.
 */
public class SignInDataHomeBean {

    /**
     * May be null; getDaily_gold returns the list as it is.
     */
    private List<DailyGold> daily_gold;
    private boolean bind_ali;
    private boolean signed_finish;

    public List<DailyGold> getDaily_gold() {
        return daily_gold;
    }

    public boolean getBind_ali() {
        return bind_ali;
    }

    public boolean getSigned_finish() {
        return signed_finish;
    }

    /**
     * One day of the sign-in week: its number, the money it pays, whether it is today and whether
     * it was signed (1) or not (0), the corner text and how many reward videos signing asks for.
     * today and itemType are set by the sign-in dialog: the day number of today, and 1 for the
     * last day of the week.
     */
    public static class DailyGold implements MultiItemEntity {

        private int day;
        /**
         * A double, so decimal money is held only approximately.
         */
        private double money;
        private String type;
        private String jiaobiao;
        private int jlsp_num;
        public boolean is_today;
        /**
         * is_signed is an int, meant as 0 or 1, not a boolean; other values are not rejected.
         */
        public int is_signed;

        /**
         * transient fields are skipped by serializers that honour the modifier, such as Gson by
         * default, so they start at 0 until the app sets them.
         */
        private transient int today;
        public transient int itemType;

        public int getDay() {
            return day;
        }

        public double getMoney() {
            return money;
        }

        public String getType() {
            return type;
        }

        public String getJiaobiao() {
            return jiaobiao;
        }

        public int getJlsp_num() {
            return jlsp_num;
        }

        public boolean is_today() {
            return is_today;
        }

        public int is_signed() {
            return is_signed;
        }

        public int getToday() {
            return today;
        }

        public void setToday(int today) {
            this.today = today;
        }

        /**
         * The multi-type adapter picks the row layout by this value; it is 0 unless set.
         */
        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
