// Stand-in for the zzxy http library's QdResponse (com.zzxy.httplibrary, not served by the registry): the server's {code, msg, result} reply, read by Gson.
package com.zzxy.httplibrary;

public class QdResponse<T> {

    private int code;
    private String msg;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
