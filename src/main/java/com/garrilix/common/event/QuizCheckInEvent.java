package com.garrilix.common.event;

/**
 * The reward video of the answer-home sign-in was watched (callback type 1005).
 */
public class QuizCheckInEvent {

    private final String taskId;
    private final int position;

    /**
     * position is the one the video started with. Subscribers compare it with their own before
     * acting.
     */
    public QuizCheckInEvent(String taskId, int position) {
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
