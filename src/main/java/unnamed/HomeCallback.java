package unnamed;

import android.os.Bundle;
import android.view.View;

import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.WithdrawResult;

/**
 * The home presenter as its page drives it (restore, root view, lifecycle) and as its task-rule
 * and withdraw requests answer it: a task whose rule allows it goes to onTaskItem, a withdraw
 * result to onWithdrawSuccess, a failed withdraw to onLoadError, a failed rule to onMessage.
 */
public interface HomeCallback extends WithdrawCallback, TaskRuleCallback {

    void onViewStateRestore(Bundle savedInstanceState);

    View getStepRootView();

    void onStart();

    void onPause();

    void onDestroy();

    void onMessage(String msg);

    void onLoadError(String msg);

    void onWithdrawSuccess(WithdrawResult result);

    void onTaskItem(HomeTask.DataBean.ListBean task);

    /**
     * Both parents declare onSuccess, so these defaults tell the two calls apart by parameter
     * type.
     */
    @Override
    default void onSuccess(WithdrawResult withdrawResult) {
        onWithdrawSuccess(withdrawResult);
    }

    @Override
    default void onError(String error) {
        onLoadError(error);
    }

    /**
     * An implementer writes only the named methods (onTaskItem, onMessage and the others).
     */
    @Override
    default void onSuccess(HomeTask.DataBean.ListBean task) {
        onTaskItem(task);
    }

    @Override
    default void onFailure(String msg) {
        onMessage(msg);
    }
}
