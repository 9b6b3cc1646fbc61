package com.garrilix.common.event;

/**
 * A reward video was watched to the end: type is its callback type (5000 for the generic reward video,
 * IDIOM_GUESS_TYPE, 7000 traffic exchange), position the AnswerEvent position the screen started it with.
 */
public class GoldContinueEvent {

    /** Callback type of the guess-the-idiom reward video. */
    public static final int IDIOM_GUESS_TYPE = 4000;

    private final int type;
    private final int position;

    public GoldContinueEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
