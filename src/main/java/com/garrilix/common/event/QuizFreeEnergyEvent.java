package com.garrilix.common.event;

/**
 * The reward video for free energy on the answer home was watched (callback type 1006).
 */
public class QuizFreeEnergyEvent {

    private final String taskId;
    private final int position;

    /**
     * taskId and position go back unchanged to the screen that started the video.
     */
    public QuizFreeEnergyEvent(String taskId, int position) {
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
