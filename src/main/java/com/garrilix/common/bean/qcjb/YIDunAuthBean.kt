/*
 * Holds a code and message envelope whose nested Result carries only another message.
 */
package com.garrilix.common.bean.qcjb

data class YIDunAuthBean(
    /**
     * code : 0
     * msg :
     * result : {"msg":""}
     */
    var code: Int? = 0,
    var msg: String? = "",
    var result: Result? = Result("")
) {
    data class Result(
        /**
         * msg :
         */
        var msg: String? = ""
    )
}
