package com.garrilix.common.bean.ccy;

/**
 * The idiom page's header values refreshed after an answer: red packets left to open (negative
 * hides them), the balance that can be withdrawn, and the energy.
 */
public class AnswerPageBean {

    /**
     * A negative count hides the red packets.
     */
    private int remove_red_num;
    private String withdrawalLimit = "0";
    /**
     * Null when the reply carries no energy, so callers check it first.
     */
    private LiveBean live;

    public int getRemove_red_num() {
        return remove_red_num;
    }

    public String getWithdrawalLimit() {
        return withdrawalLimit;
    }

    public LiveBean getLive() {
        return live;
    }
}
