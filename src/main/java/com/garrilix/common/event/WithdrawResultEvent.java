package com.garrilix.common.event;

import com.garrilix.common.bean.walk.WithdrawResult;

/**
 * Result of a home withdrawal: success, the server's result, or the failure message.
 */
public class WithdrawResultEvent {

    /**
     * All fields are mutable with defaults false, null and "". A failure may leave withdrawResult
     * null, so read getResult only when isSuccess is true.
     */
    private boolean success;
    private WithdrawResult withdrawResult;
    private String message = "";

    public boolean isSuccess() {
        return success;
    }

    /**
     * Note that setResult sets the flag, while setWithdrawResult sets what getResult returns.
     */
    public void setResult(boolean success) {
        this.success = success;
    }

    public WithdrawResult getResult() {
        return withdrawResult;
    }

    public void setWithdrawResult(WithdrawResult withdrawResult) {
        this.withdrawResult = withdrawResult;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
