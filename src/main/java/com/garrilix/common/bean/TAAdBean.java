package com.garrilix.common.bean;

/**
 * A TuiA ad: the page or deep link it opens, its image and title, the app it promotes and the
 * URLs that count its exposure and clicks.
 */
public class TAAdBean {

    /**
     * Null when the reply has no data, so it is checked before the ad is read.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each of these is null when the ad leaves it out.
         */
        private String activityUrl;
        private String extTitle;
        private String imageUrl;
        private String packageName;
        private String reportExposureUrl;
        private String reportClickUrl;

        public String getActivityUrl() {
            return activityUrl;
        }

        public String getExtTitle() {
            return extTitle;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getReportExposureUrl() {
            return reportExposureUrl;
        }

        public String getReportClickUrl() {
            return reportClickUrl;
        }
    }
}
