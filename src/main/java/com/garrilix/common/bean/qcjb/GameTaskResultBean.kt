package com.garrilix.common.bean.qcjb

/**
 * Task/getTaskRed: the money a finished task's red packet gave.
 */
class GameTaskResultBean {

    /**
     * Money as text; "0" when absent.
     */
    data class Result(
        var red: String? = "0"
    )
}
