package com.garrilix.common.bean.qcjb

/**
 * chuangguan/userindex: the 千元闯关 home page.
 */
class AnswerHomeBean {

    /**
     * bmCgStatus: 1 not signed up, 2 in the challenge, 3 challenge won, 4 no chances left.
     * bm_count: challenges signed up for so far. cgadopt: seconds left to claim a won prize.
     * withdrawalLimit: the balance that can be withdrawn, as money text.
     * ctivity_rules_link (the server's spelling): the rules page.
     */
    data class Result(
        var bmCgStatus: Int? = 1,
        var cgingInfo: CgingInfo? = null,
        var live: Live? = null,
        var withdrawalLimit: String? = "0",
        var cgadopt: Int? = 0,
        var drawRule: DrawRule? = null,
        var ctivity_rules_link: String? = "",
        var bm_count: Int? = 0,
        var is_task_tip: Boolean? = false,
        var bind_phone: Boolean? = false,
        var bind_wx: Boolean? = false,
        var bind_ali: Boolean? = false
    ) {
        /**
         * The running challenge: seconds left, seconds of the speed-up pack left, levels passed.
         */
        data class CgingInfo(
            var remainingTime: Int? = 0,
            var sjjsb_time: Int? = 0,
            var cgNum: Int? = 0
        )

        /**
         * Energy: lives left and seconds to the next one (-1 when full).
         */
        data class Live(
            var lives: Int? = 0,
            var next_live_time: Int? = -1
        )

        /**
         * The next withdrawal: money of the next level rule and the levels still to pass
         * ("0" money when none is left), routine_money the money still to earn for the smallest
         * withdrawal.
         */
        data class DrawRule(
            var money: String? = "0",
            var num: Int? = 0,
            var routine_money: String? = "0"
        )
    }
}
