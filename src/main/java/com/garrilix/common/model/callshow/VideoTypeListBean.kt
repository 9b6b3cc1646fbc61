package com.garrilix.common.model.callshow

/**
 * One page of a column's videos from KeXunShiPing/qcolresvr: result.data.retcode ("2000" when the
 * page is past the end) and result.data.data, the videos.
 */
class VideoTypeListBean {

    data class Result(
        val data: Data = Data()
    ) {
        /**
         * data is nullable, so it needs a null check, and retcode "2000" marks a page past the
         * end. Check both before reading data.
         */
        data class Data(
            val retcode: String = "",
            val data: MutableList<Data_2>? = null
        ) {
            /**
             * One video: its name, its like count (shown with a "w" suffix), cover image and video
             * address.
             */
            data class Data_2(
                val nm: String = "",
                val store_num: String = "",
                val pvurl: String = "",
                val url: String = ""
            )
        }
    }
}
