package com.garrilix.common.bean.qcjb

/**
 * The seven-day sign-in page, from chuangguan/signinpage (home) and Sign/cycgqdym (idiom page).
 */
class AnswerSignInBean {

    /**
     * daily_gold is empty, not null, when the reply leaves it out; signed_finish stays nullable.
     */
    data class Result(
        var signed_finish: Boolean? = false,
        var daily_gold: List<Daily_gold> = emptyList()
    ) {
        /**
         * One day. chuangguan/signinpage sends is_signed 1 for a signed day; Sign/cycgqdym sends
         * 1 for a day whose reward can still be taken and 0 once taken. money / video_money: the
         * reward of a normal and of a video sign-in. isSelect and today are kept by the dialogs.
         */
        data class Daily_gold(
            var is_today: Boolean? = false,
            var is_signed: Int? = 0,
            var money: String? = "",
            var video_money: String? = "",
            var day: Int? = 0,
            var status: String = "",
            var isSelect: Boolean = false,
            var today: Int = 0
        )
    }
}
