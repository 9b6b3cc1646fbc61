package com.garrilix.common.bean.walk;

/**
 * Asks the app to check for a new version (posted when the new-user red packet dialog closes);
 * message is shown with the check, empty for none.
 */
public class AppUpdateEvent {
    /**
     * Final: the event does not change once posted.
     */
    private final boolean check;
    /**
     * "" when there is no message to show.
     */
    private final String message;

    public AppUpdateEvent(boolean check, String message) {
        this.check = check;
        this.message = message;
    }

    public boolean isCheck() {
        return check;
    }

    public String getMessage() {
        return message;
    }
}
