package com.garrilix.common.bean.ccy

/**
 * Chengyu/lotteryPage: draws left today and seconds until the next one may start; with
 * is_not_skip_ad the draw needs the full video ad.
 */
data class AnswerLotteryPageBean(
    var is_not_skip_ad: Boolean? = false,
    var cj_surplus_count: Int = 0,
    var cd_time: Int = 0
)
