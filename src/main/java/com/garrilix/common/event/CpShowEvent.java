package com.garrilix.common.event;

/**
 * The interstitial ad may be shown again (true).
 */
public class CpShowEvent {

    private final boolean show;

    /**
     * false keeps the interstitial off. Only true allows it again.
     */
    public CpShowEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
