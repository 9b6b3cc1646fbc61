package com.garrilix.common.event;

/**
 * Result of the one-tap phone verification (login).
 */
public class LoginResultEvent {

    private final boolean success;
    /**
     * code and message are only ever set after construction. An event without them keeps code 0
     * and message "".
     */
    private int code;
    private String message = "";

    public LoginResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    /** Error code of a failure, 0 when none was given. */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
