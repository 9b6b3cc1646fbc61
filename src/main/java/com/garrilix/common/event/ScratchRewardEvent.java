package com.garrilix.common.event;

/**
 * The reward video of "watch videos, double the reward" was watched (callback type 16000).
 */
public class ScratchRewardEvent {

    private final int position;
    private final int type;
    private final boolean success;

    /**
     * success false means the video ended without a reward. position and type still say which one
     * it was.
     */
    public ScratchRewardEvent(int position, int type, boolean success) {
        this.position = position;
        this.type = type;
        this.success = success;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public boolean isSuccess() {
        return success;
    }
}
