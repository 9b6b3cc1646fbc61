package com.garrilix.common.event;

/**
 * The reward video before a wallet withdrawal was watched (callback type 1014); type is the position it was
 * started with (AnswerEvent.WITHDRAW_TYPE).
 */
public class WalletEvent {

    private final String taskId;
    private final int type;

    /**
     * type carries a position, not a callback type, despite its name.
     */
    public WalletEvent(String taskId, int type) {
        this.taskId = taskId;
        this.type = type;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getType() {
        return type;
    }
}
