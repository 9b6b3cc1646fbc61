package com.garrilix.common.bean.walk;

/**
 * A reward result dialog closed; type names the reward ("金币领取", "计步领取", "零门槛红包领取"), result tells
 * whether the user took the offered follow-up.
 */
public class GoldCloseEvent {
    private final String type;
    private final boolean result;

    /**
     * Both fields are final and unchecked, so a null type stays null.
     */
    public GoldCloseEvent(String type, boolean result) {
        this.type = type;
        this.result = result;
    }

    public String getType() {
        return type;
    }

    public boolean getResult() {
        return result;
    }
}
