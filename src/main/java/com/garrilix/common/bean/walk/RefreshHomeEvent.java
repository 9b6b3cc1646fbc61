package com.garrilix.common.bean.walk;

/**
 * Asks the home page to load its data again; position tells which part asked.
 */
public class RefreshHomeEvent {
    /** The home page itself. */
    public static final int POSITION_HOME_MAIN = 1;
    /** The sign-in reward. */
    public static final int POSITION_HOME_SIGN = 2;

    private final boolean refresh;
    private final int position;

    /**
     * position is not checked against the two constants; refresh is a separate flag.
     */
    public RefreshHomeEvent(boolean refresh, int position) {
        this.refresh = refresh;
        this.position = position;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public int getPosition() {
        return position;
    }
}
