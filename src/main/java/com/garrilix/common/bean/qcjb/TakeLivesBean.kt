package com.garrilix.common.bean.qcjb

/**
 * getuserlive: free energy was given; callers reload the page to show it.
 */
class TakeLivesBean {

    class Result
}
