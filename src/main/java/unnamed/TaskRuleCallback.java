package unnamed;

import com.garrilix.common.bean.walk.HomeTask;

/**
 * The answer to a task-rule request (TaskRuleModel): the task that may now be started, or the
 * failure message.
 */
public interface TaskRuleCallback {

    /**
     * task is the one whose rule check passed, ready to start.
     */
    void onSuccess(HomeTask.DataBean.ListBean task);

    void onFailure(String msg);
}
