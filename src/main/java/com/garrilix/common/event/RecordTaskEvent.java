package com.garrilix.common.event;

import com.garrilix.common.bean.walk.HomeTask;

/**
 * A home task was tapped: to withdraw its reward, to open its red packet, or to do the task.
 */
public class RecordTaskEvent {

    private final HomeTask.DataBean.ListBean task;
    private final boolean withdraw;
    private final boolean redPackTask;

    /**
     * The two flags choose among the three actions the class names. Both false means the task is
     * to be done.
     */
    public RecordTaskEvent(HomeTask.DataBean.ListBean task, boolean withdraw, boolean redPackTask) {
        this.task = task;
        this.withdraw = withdraw;
        this.redPackTask = redPackTask;
    }

    public HomeTask.DataBean.ListBean getTask() {
        return task;
    }

    public boolean isWithdraw() {
        return withdraw;
    }

    public boolean isRedPackTask() {
        return redPackTask;
    }
}
