package com.garrilix.common.bean;

/**
 * The server's answer to an ad report: whether the app should use test ads (and stop reporting)
 * and whether the open-screen ad may show again when the app comes back (kpRepeatSwitch).
 */
public class AdReportBean {

    /**
     * Both are false unless the reply sets them.
     */
    private boolean useTestAd;
    private boolean kpRepeatSwitch;

    public boolean isUseTestAd() {
        return useTestAd;
    }

    public boolean isKpRepeatSwitch() {
        return kpRepeatSwitch;
    }
}
