package com.garrilix.common.bean.ccy;

/**
 * One red packet of the answer result grid: status 1 can be opened, 0 opened; index is sent when
 * opening it.
 */
public class AnswerRedBean {

    /**
     * Starts at 1, so a packet the reply gives no status can be opened.
     */
    private int status = 1;
    private int index;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIndex() {
        return index;
    }
}
