package com.garrilix.common.event;

/**
 * The message-auth screen was closed (true).
 */
public class MessageAuthCloseEvent {

    private final boolean close;

    /**
     * false reports no closing; subscribers act only on true.
     */
    public MessageAuthCloseEvent(boolean close) {
        this.close = close;
    }

    public boolean isClose() {
        return close;
    }
}
