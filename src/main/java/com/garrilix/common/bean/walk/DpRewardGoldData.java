package com.garrilix.common.bean.walk;

/**
 * Gold offered on the video page for a finished reward circle, with the task it belongs to.
 */
public class DpRewardGoldData {
    private String gold;
    private String taskId;

    public String getGold() {
        return gold;
    }

    public String getTaskId() {
        return taskId;
    }
}
