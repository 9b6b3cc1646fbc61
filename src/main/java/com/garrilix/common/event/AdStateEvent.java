package com.garrilix.common.event;

/**
 * An ad slot changed state: state 0 when its ad is shown, 1 when it is clicked.
 */
public class AdStateEvent {

    private final int type;
    private final int state;

    /**
     * type names the ad slot, and state follows the class doc: 0 shown, 1 clicked.
     */
    public AdStateEvent(int type, int state) {
        this.type = type;
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }
}
