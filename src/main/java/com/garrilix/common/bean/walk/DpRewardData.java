package com.garrilix.common.bean.walk;

/**
 * The reward state of the video page: gold per circle, the red packet amount, the videos still to
 * watch for it and whether today's rewards are used up.
 */
public class DpRewardData {
    private String gold;
    private String redAmount;
    private int redNeedNewsNum;
    private boolean finish;

    public String getGold() {
        return gold;
    }

    public String getRedAmount() {
        return redAmount;
    }

    public int getRedNeedNewsNum() {
        return redNeedNewsNum;
    }

    public boolean isFinish() {
        return finish;
    }
}
