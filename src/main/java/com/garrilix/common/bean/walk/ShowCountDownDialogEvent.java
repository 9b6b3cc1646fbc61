package com.garrilix.common.bean.walk;

/**
 * Asks the home page to show the countdown dialog with residueTime milliseconds left for the
 * reward of this type.
 */
public class ShowCountDownDialogEvent {
    private final boolean show;
    /**
     * Milliseconds, unlike the second counts in other beans; for example, 90 seconds is 90000.
     */
    private final long residueTime;
    private final String type;

    public ShowCountDownDialogEvent(boolean show, long residueTime, String type) {
        this.show = show;
        this.residueTime = residueTime;
        this.type = type;
    }

    public boolean isShow() {
        return show;
    }

    public long getResidueTime() {
        return residueTime;
    }

    public String getType() {
        return type;
    }
}
