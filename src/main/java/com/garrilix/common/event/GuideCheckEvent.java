package com.garrilix.common.event;

/**
 * The main guide may go on (true).
 */
public class GuideCheckEvent {

    private final boolean enabled;

    /**
     * false holds the main guide. Only true lets it go on.
     */
    public GuideCheckEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
