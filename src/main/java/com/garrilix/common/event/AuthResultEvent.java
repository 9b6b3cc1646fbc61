package com.garrilix.common.event;

/**
 * One step of the Alipay authorisation, reported for tracking.
 */
public class AuthResultEvent {

    private final String type;
    private final String step;
    private final String relation;

    /**
     * All three strings pass through as given. Nothing is checked here.
     */
    public AuthResultEvent(String type, String step, String relation) {
        this.type = type;
        this.step = step;
        this.relation = relation;
    }

    public String getType() {
        return type;
    }

    public String getStep() {
        return step;
    }

    public String getRelation() {
        return relation;
    }
}
