package com.garrilix.common.event;

/**
 * A general message for the answer screens: type says what happened (an AnswerEvent position), id and data
 * what it concerns.
 */
public class EventMessage {

    private final int type;
    private final String id;
    private final Object data;

    /**
     * data is an untyped Object that subscribers cast according to type. A poster must pair each
     * type with the data class its subscribers expect.
     */
    public EventMessage(int type, String id, Object data) {
        this.type = type;
        this.id = id;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public Object getData() {
        return data;
    }
}
