package com.garrilix.common.bean.walk;

/**
 * A task entry was tapped outside the task list, e.g. "yjsd" (one-tap power saving) on the battery
 * card.
 */
public class EventTaskClick {
    private final String task;

    /**
     * The task key is stored unchecked, so null passes through unchanged.
     */
    public EventTaskClick(String task) {
        this.task = task;
    }

    public String getTask() {
        return task;
    }
}
