package com.garrilix.common.bean.qcjb

/**
 * chuangguan/getcgresult: how the last 千元闯关 challenge ended.
 */
class AnswerQYResultBean {

    /**
     * bm_cg_status: 2 won, 5 ended without winning, 0 no finished challenge.
     * bm_surplus_count: sign-ups still allowed.
     */
    data class Result(
        var bm_cg_status: Int = 0,
        var cg_num: Int = 0,
        var cg_msg: String? = "",
        var bm_surplus_count: Int? = 0
    )
}
