package com.garrilix.common.event;

/**
 * The guide over a task was tapped; type is the guide's type (1 = video task).
 */
public class TaskGuideClickEvent {

    private final int type;

    /**
     * Values other than 1 are passed along unchecked.
     */
    public TaskGuideClickEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
