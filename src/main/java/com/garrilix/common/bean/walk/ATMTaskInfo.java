package com.garrilix.common.bean.walk;

/**
 * A row of the home list that leads to the withdrawal (ATM) page: its title and the amount on
 * offer.
 */
public class ATMTaskInfo {
    /**
     * title has no default and is null when absent; money is 0.
     */
    private String title;
    private double money;

    public String getTitle() {
        return title;
    }

    public double getMoney() {
        return money;
    }
}
