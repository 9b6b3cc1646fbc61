package com.garrilix.common.event;

/**
 * Positions the idiom-thousand screen gives its reward ads; they come back as ContinueEvent.eventId.
 */
public final class EventType {

    /** Watch an ad to pass the question. */
    public static final int AD_REWARD = 70;
    public static final int ADD_LIFE = 71;
    /** Lucky red packet opened after an ad. */
    public static final int LUCKY_PACK = 72;

    private EventType() {
    }
}
