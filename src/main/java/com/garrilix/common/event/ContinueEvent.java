package com.garrilix.common.event;

/**
 * An ad finished and the screen that showed it may go on. type is the callback code the ad was shown with
 * (1051 home sign-in, 1052 lottery video, 5000 generic reward video); for type 5000, eventId is the position the
 * screen gave the ad (EventType.*).
 */
public class ContinueEvent {

    private final int type;
    private final int eventId;

    /**
     * eventId only has meaning when type is 5000. Subscribers check type before comparing eventId.
     */
    public ContinueEvent(int type, int eventId) {
        this.type = type;
        this.eventId = eventId;
    }

    public int getType() {
        return type;
    }

    public int getEventId() {
        return eventId;
    }
}
