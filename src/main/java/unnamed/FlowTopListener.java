package unnamed;

import com.garrilix.common.bean.walk.HomeSignTask;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;

/**
 * Taps in the home header (NewMainStepItemViewBinder): a header task slot, the sign-in entry and
 * the help text. The header's owner takes the task and sign-in taps under the names
 * onTaskItem / onSignTask, to which the tap names hand on.
 */
public interface FlowTopListener {

    /**
     * Overriding onTaskClick itself cuts off onTaskItem, and the owner's handler no longer runs.
     */
    default void onTaskClick(MainHeaderTaskBean task) {
        onTaskItem(task);
    }

    default void onTaskItem(MainHeaderTaskBean task) {
    }

    default void onSignClick(HomeSignTask task) {
        onSignTask(task);
    }

    default void onSignTask(HomeSignTask task) {
    }

    /**
     * Nothing hands on from here.
     */
    default void onHelpClick() {
    }
}
