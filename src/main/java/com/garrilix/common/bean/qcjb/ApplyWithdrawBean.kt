package com.garrilix.common.bean.qcjb

/**
 * chuangguan/txapply: the prize withdrawal was accepted; the reply carries nothing else.
 */
class ApplyWithdrawBean {

    /**
     * No fields: a successful reply is the whole result.
     */
    class Result
}
