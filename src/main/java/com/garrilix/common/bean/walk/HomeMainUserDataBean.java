package com.garrilix.common.bean.walk;

/**
 * The user part of the old home header: gold, floating icon, hundred-yuan state and the step
 * reward cooldown in seconds.
 */
public class HomeMainUserDataBean {
    private int gold;
    /**
     * Null until it is set; no fallback is applied.
     */
    private String pfhbIcon;
    private boolean baiYuanFinish;
    private int yundongRedTime;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getPfhbIcon() {
        return pfhbIcon;
    }

    public boolean isBaiYuanFinish() {
        return baiYuanFinish;
    }

    public int getYundongRedTime() {
        return yundongRedTime;
    }

    /**
     * Writable, like gold, so the remaining seconds can be changed in place; no floor at 0.
     */
    public void setYundongRedTime(int yundongRedTime) {
        this.yundongRedTime = yundongRedTime;
    }
}
