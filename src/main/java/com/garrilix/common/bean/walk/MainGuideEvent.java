package com.garrilix.common.bean.walk;

/**
 * Asks the home page to go on with its guide chain at this position; name says why.
 */
public class MainGuideEvent {
    private final int position;
    private final String name;

    /**
     * position and name are stored unchecked; name is free text, not an enum.
     */
    public MainGuideEvent(int position, String name) {
        this.position = position;
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }
}
