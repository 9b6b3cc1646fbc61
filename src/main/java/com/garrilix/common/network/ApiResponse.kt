package com.garrilix.common.network

/**
 * One state of a request as the screens observe it: loading, a result, an empty result, or an
 * error with its message.
 */
class ApiResponse<T>(val status: Status, val data: T?, val message: String?) {

    companion object {
        @JvmStatic
        fun <T> loading(data: T?): ApiResponse<T> = ApiResponse(Status.LOADING, data, null)

        @JvmStatic
        fun <T> success(result: T?): ApiResponse<T> = ApiResponse(Status.SUCCESS, result, null)

        /**
         * A reply that carried nothing to show; the data is kept for screens that read it anyway.
         */
        @JvmStatic
        fun <T> emptyResult(result: T?): ApiResponse<T> = ApiResponse(Status.EMPTY, result, null)

        /**
         * Only error drops the data; loading, success and emptyResult keep what they are given,
         * and only error has a message.
         */
        @JvmStatic
        fun <T> error(msg: String?): ApiResponse<T> = ApiResponse(Status.ERROR, null, msg)
    }
}
