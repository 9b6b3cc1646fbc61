package com.garrilix.common.bean.walk;

/**
 * The reward for a task finished by watching a video: the gold given and the task.
 */
public class RewardVideoBean {
    private int gold;
    /**
     * There is no fallback, so getTask_id returns null when the field is absent.
     */
    private String task_id;

    public int getGold() {
        return gold;
    }

    public String getTask_id() {
        return task_id;
    }
}
