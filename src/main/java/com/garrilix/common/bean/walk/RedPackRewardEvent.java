package com.garrilix.common.bean.walk;

/**
 * The reward video of a red-packet task finished at this position.
 */
public class RedPackRewardEvent {
    private final int position;
    private final String type;

    /**
     * position and type are kept unchecked; type is free text and may be null.
     */
    public RedPackRewardEvent(int position, String type) {
        this.position = position;
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }
}
