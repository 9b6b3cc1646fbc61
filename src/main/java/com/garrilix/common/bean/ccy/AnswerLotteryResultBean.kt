package com.garrilix.common.bean.ccy

/**
 * Chengyu/lottery: the prize the wheel stops on. jp_pos (1..8): 1 ten fast passes, 2 speed-up
 * pack, 3 and 5 money, 4 / 6 / 8 energy, 7 party time. jp_str names the prize when claiming it;
 * is_double 1 means the energy can be doubled by a video; jp_data holds a money prize.
 */
data class AnswerLotteryResultBean(
    var jp_pos: Int = 0,
    var jp_str: String = "",
    var is_double: Int = 0,
    var energy: Int = 0,
    var jp_data: Jp_data = Jp_data()
) {
    /**
     * gold: the money won; user_money: the balance after it; withdraw_tips: how far the next
     * withdrawal is.
     */
    data class Jp_data(
        var gold: String? = "0",
        var user_money: String? = "0",
        var withdraw_tips: String? = ""
    )
}
