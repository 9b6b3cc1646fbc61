package com.garrilix.common.bean.qcjb

/**
 * getuserlive: free energy was given; lives is the count it leaves, callers reload the page to show it.
 */
class TakeLivesBean {

    /**
     * Read-only; 0 when absent.
     */
    class Result(val lives: Int = 0)
}
