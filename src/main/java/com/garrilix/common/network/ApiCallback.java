package com.garrilix.common.network;

/**
 * What ApiClient.enqueue hands a reply to, on the main thread. The shape is the one the request
 * classes' own callbacks share (NetworkClient.Callback2, NetworkClient.ResultCallback,
 * RtaChecker.RtaCallback): the parsed result with the server's code and message, or an error.
 */
public interface ApiCallback<T> {

    /**
     * The server answered with a success code. The result may be null.
     */
    void onSuccess(T result, int code, String msg);

    /**
     * serverError is true when the server answered with an error code (or a non-2xx HTTP
     * status), and false when no usable reply came; code is then ApiClient.NETWORK_ERROR.
     */
    void onError(boolean serverError, int code, String msg);
}
