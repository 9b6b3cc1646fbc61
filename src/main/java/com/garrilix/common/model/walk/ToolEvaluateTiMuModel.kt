package com.garrilix.common.model.walk

/**
 * The question bank of one evaluation (ToolJiBu/jingZuiCePing). The answer pages keep the
 * questions as JSON, so Timu has a no-argument constructor.
 */
class ToolEvaluateTiMuModel {

    /**
     * timu and choice are nullable despite their defaults, because a JSON null replaces the
     * default. Check them before indexing.
     */
    data class Result(
        val timu: List<Timu>? = emptyList()
    )

    /**
     * One question and its options, in the order the answer indexes refer to.
     */
    data class Timu(
        val question: String = "",
        val choice: List<String>? = emptyList()
    )
}
