package com.garrilix.common.bean.ccy;

/**
 * Energy: lives left and seconds until the next one comes back (-1 when full).
 */
public class LiveBean {

    /**
     * 0 when the reply leaves it out.
     */
    private int lives;
    /**
     * The -1 default makes a reply without next_live_time read as full energy.
     */
    private int next_live_time = -1;

    public int getLives() {
        return lives;
    }

    public void setLives(int lives) {
        this.lives = lives;
    }

    public int getNext_live_time() {
        return next_live_time;
    }

    public void setNext_live_time(int next_live_time) {
        this.next_live_time = next_live_time;
    }
}
