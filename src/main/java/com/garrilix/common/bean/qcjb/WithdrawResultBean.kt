/*
 * Holds a withdrawal response: a code and message envelope around a nested Result of account,
 * amount, tip, prepay and risk fields.
 */
package com.garrilix.common.bean.qcjb

/**
 * Every property is a nullable var with a default, so an instance built with no arguments is
 * valid.
 */
data class WithdrawResultBean(
    /**
     * code : 0
     * msg :
     * result : {"wechat_account":"","money":"","contact_tips":0,"withdraw_tips":"","withdraw_tips_title":"","prepay":"","risk":0,"risk_tips":""}
     */
    var code: Int? = 0,
    var msg: String? = "",
    var result: Result? = Result()
) {
    /**
     * Numeric flags default to 0 and texts to empty strings.
     */
    data class Result(
        /**
         * wechat_account :
         * money :
         * contact_tips : 0
         * withdraw_tips :
         * withdraw_tips_title :
         * prepay :
         * risk : 0
         * risk_tips :
         */
        var wechat_account: String? = "",
        var money: String? = "",
        var contact_tips: Int? = 0,
        var withdraw_tips: String? = "",
        var withdraw_tips_title: String? = "",
        var prepay: String? = "",
        var risk: Int? = 0,
        var risk_tips: String? = ""
    )
}
