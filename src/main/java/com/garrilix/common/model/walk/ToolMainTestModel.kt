/*
 * Gson-mapped test-list response: a code and msg envelope wraps a Result whose list entries each
 * describe one test by ids, class name and image, subtitle, dimu_count, test number, test time and
 * a type string.
 */
package com.garrilix.common.model.walk

import com.google.gson.annotations.SerializedName

data class ToolMainTestModel(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("result")
    var result: Result = Result()
) {
    data class Result(
        @SerializedName("list")
        var list: List<MyList> = emptyList()
    ) {
        /**
         * Every parameter has a default, so Kotlin emits a no-argument constructor, and keys
         * missing from the JSON leave these zero and empty values in place.
         */
        data class MyList(
            @SerializedName("app_id")
            var appId: Int = 0,
            @SerializedName("class_image")
            var classImage: String = "",
            @SerializedName("class_name")
            var className: String = "",
            @SerializedName("dimu_count")
            var dimuCount: Int = 0,
            @SerializedName("id")
            var id: Int = 0,
            @SerializedName("sub_title")
            var subTitle: String = "",
            @SerializedName("test_num")
            var testNum: Int = 0,
            @SerializedName("test_time")
            var testTime: Int = 0,
            @SerializedName("type")
            var type: String = ""
        )
    }
}
