package com.garrilix.common.bean.qcjb

/**
 * chuangguan/baoming: signing up for the challenge; bm_is_success is "1" or "0" with msg saying
 * why not.
 */
class SignupActivityBean {

    /**
     * A string, not a boolean: compare with "1".
     */
    data class Result(
        var bm_is_success: String = "0",
        var msg: String = ""
    )
}
