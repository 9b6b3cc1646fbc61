package com.garrilix.common.event;

/**
 * The daily sign-in finished; the home screens reload their sign-in state on success.
 */
public class SignInEvent {

    private final boolean success;
    private final int position;

    /**
     * Position 0 marks a plain sign-in result that no video started.
     */
    public SignInEvent(boolean success) {
        this.success = success;
        this.position = 0;
    }

    /** The sign-in reward video was watched, with the position it was started with. */
    public SignInEvent(int position) {
        // This constructor always reports success, so a failure can only come from the boolean
        // constructor.
        this.success = true;
        this.position = position;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getPosition() {
        return position;
    }
}
