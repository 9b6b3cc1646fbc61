package com.garrilix.common.model.walk

import com.google.gson.annotations.SerializedName

/**
 * The introduction page of one evaluation (ToolJiBu/ltjbGetIntroduce).
 */
class ToolEvaluateWhyModel {

    /**
     * info is null when the response carries none. Check it before reading any field.
     */
    data class Result(
        val info: Info? = null
    )

    data class Info(
        @SerializedName("test_num")
        val testNum: Int = 0,
        @SerializedName("dimu_count")
        val dimuCount: Int = 0,
        @SerializedName("test_time")
        val testTime: Int = 0,
        @SerializedName("why_title")
        val whyTitle: String = "",
        @SerializedName("why_content")
        val whyContent: String = "",
        @SerializedName("why_result")
        val whyResult: String = "",
        @SerializedName("get_content")
        val getContent: String = "",
        @SerializedName("basic_content")
        val basicContent: String = "",
        @SerializedName("recommend")
        val recommend: List<String>? = null
    )
}
