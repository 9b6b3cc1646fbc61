package com.garrilix.common.bean.walk;

/**
 * Gold the user collected for the steps counted since the last collection.
 */
public class FlowRewardBean {
    /**
     * There is no setter, so this class leaves gold at 0.
     */
    private int gold;

    public int getGold() {
        return gold;
    }
}
