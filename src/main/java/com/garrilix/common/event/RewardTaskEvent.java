package com.garrilix.common.event;

/**
 * The reward video of a reward task was watched.
 */
public class RewardTaskEvent {

    private final String taskId;
    private final int position;

    /**
     * position tells subscribers which screen's reward task the video belonged to.
     */
    public RewardTaskEvent(String taskId, int position) {
        this.taskId = taskId;
        this.position = position;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getPosition() {
        return position;
    }
}
