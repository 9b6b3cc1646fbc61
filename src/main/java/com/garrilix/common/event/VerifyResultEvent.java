package com.garrilix.common.event;

/**
 * Result of the captcha verification.
 */
public class VerifyResultEvent {

    private final boolean success;

    /**
     * false means the captcha failed, and the flow that waits on it should not go on.
     */
    public VerifyResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
