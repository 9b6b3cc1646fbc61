package com.garrilix.common.event;

/**
 * The reward video of the new-user gift was watched; isDouble for the doubled gift (callback 11001).
 */
public class NewUserGiftEvent {

    private final boolean isDouble;

    /**
     * false is the plain gift, true the doubled one from callback 11001.
     */
    public NewUserGiftEvent(boolean isDouble) {
        this.isDouble = isDouble;
    }

    public boolean isDouble() {
        return isDouble;
    }
}
