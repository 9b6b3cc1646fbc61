package com.garrilix.common.bean.qcjb

/**
 * Task/taskList: the tasks of one tab of the task dialog.
 */
class GameTaskBean {

    /**
     * taskList is null when absent; red is money text, "0" by default.
     */
    data class Result(
        var taskList: List<TaskItemBean>? = null
    ) {
        /**
         * status: 0 to do, 1 done and its red packet waiting, 2 taken. type: 1 sign in,
         * 2 / 4 / 7 pass levels, 8 withdraw. red: the red packet money.
         */
        data class TaskItemBean(
            var id: Int = 0,
            var type: Int = 0,
            var status: Int = 0,
            var title: String? = "",
            var red: String? = "0"
        )
    }
}
