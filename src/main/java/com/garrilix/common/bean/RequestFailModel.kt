package com.garrilix.common.bean

/** A failed request: the server's code (or -1 for a network failure) and its message. */
data class RequestFailModel(val errCode: Int, val errMsg: String)
