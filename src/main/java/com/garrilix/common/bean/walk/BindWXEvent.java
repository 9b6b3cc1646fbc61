package com.garrilix.common.bean.walk;

/**
 * The code of a finished WeChat authorisation and the position (screen) that asked for it.
 */
public class BindWXEvent {
    /**
     * Both fields are final and set once; null is not checked.
     */
    private final String code;
    private final String position;

    public BindWXEvent(String code, String position) {
        this.code = code;
        this.position = position;
    }

    public String getCode() {
        return code;
    }

    public String getPosition() {
        return position;
    }
}
