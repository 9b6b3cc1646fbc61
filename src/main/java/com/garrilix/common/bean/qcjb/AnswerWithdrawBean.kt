package com.garrilix.common.bean.qcjb

/**
 * Withdraw/cgtxym: the wallet page of the challenge.
 */
class AnswerWithdrawBean {

    /**
     * money is text, "0" when absent; bmCgStatus starts at 1, the not-signed-up status of
     * AnswerHomeBean.
     */
    data class Result(
        var money: String? = "0",
        var level_withdraw: Level_withdraw? = null,
        var bind_zfb: Boolean? = false,
        var bind_wx: Boolean? = false,
        var bmCgStatus: Int? = 1,
        var lives: Int? = 0,
        var ctivity_rules_link: String? = ""
    ) {
        /**
         * rule_list is null when the reply has none.
         */
        data class Level_withdraw(
            var title: String? = "",
            var desc: String? = "",
            var rule_list: List<Rule_list>? = null
        )

        /**
         * One withdrawal. withdraw_status: 1 level not reached, 2 can withdraw, 3 withdrawn.
         * jlsp_num: reward videos to watch first. is_verify_captcha / is_verify_phone (1): checks
         * asked before paying out.
         */
        data class Rule_list(
            var withdraw_status: Int? = 1,
            var jlsp_num: Int = 0,
            var is_verify_captcha: Boolean? = false,
            var is_verify_phone: Int = 0,
            var money: String? = "0",
            var withdraw_id: Int = 0,
            var captcha_id: String? = "",
            var verify_mode: String? = ""
        )
    }
}
