package com.garrilix.common.model.walk

/**
 * The outcome of submitted answers (ToolJiBu/jingZuiCePingAnswer): the score (a percentage, or
 * 0..10 for the pain scale) and two texts, the level and the advice.
 */
class ToolEvaluateTiMuResultModel {

    /**
     * The range of baiFen depends on the evaluation: a percentage, or 0..10 for the pain scale.
     */
    data class Result(
        val baiFen: Int = 0,
        val tv1: String = "",
        val tv12: String = ""
    )
}
