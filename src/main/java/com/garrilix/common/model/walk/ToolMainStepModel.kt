/*
 * Gson-mapped step-list response: a code and msg envelope wraps a Result whose list entries carry
 * page and image urls, two titles and an isEnd flag, and each entry implements MultiItemEntity so
 * a multi-type adapter picks each row's layout from itemType.
 */
package com.garrilix.common.model.walk

import com.google.gson.annotations.SerializedName

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ToolMainStepModel(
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
        data class MyList(
            @SerializedName("html_url")
            var htmlUrl: String = "",
            @SerializedName("img_url")
            var imgUrl: String = "",
            @SerializedName("title1")
            var title1: String = "",
            @SerializedName("title2")
            var title2: String = "",
            @SerializedName("isEnd")
            var isEnd:Boolean = false,
            override var itemType: Int = 1,
        ): MultiItemEntity
    }
}
