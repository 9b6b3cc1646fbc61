package com.garrilix.common.event;

/**
 * Back on the home page: true asks it to show its interstitial ad.
 */
public class BackHomeCpEvent {

    private final boolean show;

    /**
     * false reports the return without asking for the interstitial.
     */
    public BackHomeCpEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
