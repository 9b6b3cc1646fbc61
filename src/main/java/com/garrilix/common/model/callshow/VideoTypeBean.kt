package com.garrilix.common.model.callshow

/**
 * The video columns (栏目) of KeXunShiPing/lanMuZiYuan: result.data.data.cols, each a column id
 * (targetid, sent back to KeXunShiPing/qcolresvr) and its name (风景, 搞笑 ...).
 */
class VideoTypeBean {

    /**
     * Every field has a default, so an absent level parses as empty rather than null, and a column
     * without targetid or name reads as "".
     */
    data class Result(
        val data: Data = Data()
    ) {
        data class Data(
            val data: ColumnList = ColumnList()
        )

        data class ColumnList(
            val cols: List<Column> = emptyList()
        )

        data class Column(
            val targetid: String = "",
            val name: String = ""
        )
    }
}
