package com.garrilix.common.bean.qcjb;

/**
 * Chengyu/answerBack: whether leaving the idiom page should first offer something to stay for.
 */
public class AnswerBackBean {

    /**
     * Starts as a new Outres, so a reply without outres still gives a non-null getOutres().
     */
    private Outres outres = new Outres();

    public Outres getOutres() {
        return outres;
    }

    /**
     * is_show 1: show the dialog. p: what it offers (2 lottery, 3 skip by video, 4 sign-in
     * reward, 5 a reminder when energy is back, with an "mm:ss" countdown in tip_obj.title_msg).
     */
    public static class Outres {

        /**
         * 0 when absent, which shows no dialog.
         */
        private int is_show;
        /**
         * 0 when absent, which matches none of the offers listed above.
         */
        private int p;
        /**
         * Also starts filled, so tip_obj is not null when the reply omits it.
         */
        private Tip_obj tip_obj = new Tip_obj();

        public int is_show() {
            return is_show;
        }

        public int getP() {
            return p;
        }

        public Tip_obj getTip_obj() {
            return tip_obj;
        }
    }

    /**
     * The dialog's title and subtitle (HTML), and the date the reminder is for.
     */
    public static class Tip_obj {

        /**
         * All three default to "", so a missing text shows as nothing.
         */
        private String title_msg = "";
        private String title_msg_sub = "";
        private String date = "";

        public String getTitle_msg() {
            return title_msg;
        }

        public String getTitle_msg_sub() {
            return title_msg_sub;
        }

        public String getDate() {
            return date;
        }
    }
}
