package com.garrilix.common.event;

/**
 * A sign-in reward video was watched; eventType is the position it was started with (AnswerEvent.ANSWER_SIGN).
 */
public class SignEvent {

    private final int eventType;

    /**
     * Subscribers compare eventType with their own position before signing in.
     */
    public SignEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
