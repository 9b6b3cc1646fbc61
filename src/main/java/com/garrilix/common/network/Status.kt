package com.garrilix.common.network

/**
 * The state an ApiResponse is in.
 */
enum class Status {
    /**
     * SUCCESS, EMPTY and ERROR end a load. LOADING means no reply has come yet.
     */
    SUCCESS,
    EMPTY,
    LOADING,
    ERROR
}
