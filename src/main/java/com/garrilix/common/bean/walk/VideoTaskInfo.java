package com.garrilix.common.bean.walk;

/**
 * The video task row of the home list; its data counts down the seconds until the next video
 * reward.
 */
public class VideoTaskInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private int remain_time;

        public String getTitle() {
            return title;
        }

        public int getRemain_time() {
            return remain_time;
        }

        /**
         * Writable, so the row can tick it down; there is no floor at 0, so a tick can go
         * negative.
         */
        public void setRemain_time(int remain_time) {
            this.remain_time = remain_time;
        }
    }
}
