package com.garrilix.common.bean;

/**
 * The player's counters sent with an idiom question: close_red_num is how many red packets the
 * player closed without opening.
 */
public class UserProfileBean {

    /**
     * 0 unless the reply sets it.
     */
    private int close_red_num;

    public int getClose_red_num() {
        return close_red_num;
    }
}
