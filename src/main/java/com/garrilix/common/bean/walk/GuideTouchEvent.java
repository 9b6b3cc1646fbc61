package com.garrilix.common.bean.walk;

/**
 * The user touched the highlighted area of the home guide with this index.
 */
public class GuideTouchEvent {
    private final int position;

    /**
     * The guide index is stored as given, with no range check.
     */
    public GuideTouchEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
