package com.garrilix.common.event;

/**
 * The reward video before an answer withdrawal was watched (callback type 1007).
 */
public class QuizWithdrawEvent {

    private final String taskId;
    private final int position;

    /**
     * position lets only the screen that started the withdrawal video react.
     */
    public QuizWithdrawEvent(String taskId, int position) {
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
