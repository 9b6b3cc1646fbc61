package com.garrilix.common.bean.walk;

/**
 * Gold the user got for signing in.
 */
public class SignRewardBean {
    private int gold;

    /**
     * 0 when the field was never set; there is no setter.
     */
    public int getGold() {
        return gold;
    }
}
