package com.garrilix.common.bean.qcjb

/**
 * chuangguan/broadcast: the latest withdrawals and prizes, shown one at a time.
 */
class AnswerRollingBean {

    /**
     * broadcastList is null when absent, and every line field is nullable despite its "" default.
     */
    data class Result(
        var broadcastList: List<BroadcastList>? = null
    ) {
        /**
         * One line: who (pic, uname) and what happened (content).
         */
        data class BroadcastList(
            var pic: String? = "",
            var uname: String? = "",
            var content: String? = ""
        )
    }
}
