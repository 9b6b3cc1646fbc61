package com.garrilix.common.bean.qcjb

/**
 * Ranking/getRank: the level and the money rankings, with the asking user's own entry in each.
 */
class RankBean {

    /**
     * Both own entries and both lists are null when the reply leaves them out.
     */
    data class Result(
        var level_user_rank: RankItemBean? = null,
        var user_gold_rank: RankItemBean? = null,
        var level_list: List<RankItemBean>? = null,
        var gold_list: List<RankItemBean>? = null
    ) {
        /**
         * guan: the levels passed, as text; gold: the money earned.
         */
        data class RankItemBean(
            var pic: String? = "",
            var uname: String? = "",
            var guan: String? = "",
            var gold: String? = ""
        )
    }
}
