package com.garrilix.common.bean.walk;

/**
 * A reward video for a home task finished; task is the task id, type 1 asks for the reward, type 2
 * only refreshes the page.
 */
public class HomeRewardVideoTaskEvent {
    /** The flow reward task of the home page. */
    public static final int POSITION_FLOW_REWARD_TASK = 1;

    private final String task;
    /**
     * Compared with POSITION_FLOW_REWARD_TASK; no other position constant is defined here.
     */
    private final int position;
    private final int type;

    /**
     * type is stored unchecked, so values other than 1 and 2 pass through.
     */
    public HomeRewardVideoTaskEvent(String task, int position, int type) {
        this.task = task;
        this.position = position;
        this.type = type;
    }

    public String getTask() {
        return task;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }
}
