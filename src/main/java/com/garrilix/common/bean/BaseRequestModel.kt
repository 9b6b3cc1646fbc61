package com.garrilix.common.bean

/**
 * The result of a request whose reply carries nothing but its code and message (clear user,
 * send code, bind ...): callers only learn that it succeeded.
 */
class BaseRequestModel
