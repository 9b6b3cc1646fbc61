package com.garrilix.common.bean.walk;

/**
 * Tells the home list whether the app carousel above it is absent, so the list rounds its top
 * corners.
 */
public class HomeListCornersEvent {
    private final boolean corners;

    /**
     * true asks for rounded top corners; the flag cannot change later.
     */
    public HomeListCornersEvent(boolean corners) {
        this.corners = corners;
    }

    public boolean isCorners() {
        return corners;
    }
}
