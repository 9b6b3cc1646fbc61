// Stand-in for the app's server (its API host cannot be had here): the {code, msg, result} reply.
package com.garrilix.server;

/**
 * The body of every reply, written as JSON {"code":..,"msg":..,"result":..}; the app reads it as
 * com.zzxy.httplibrary.QdResponse.
 */
public final class Reply {

    /** Success; the only code the app treats as success (ApiClient.SUCCESS_CODE). */
    public static final int OK = 200;
    /** No route for the path. */
    public static final int UNKNOWN_PATH = 404;
    /** A route failed with an exception. */
    public static final int SERVER_ERROR = 500;
    /** Missing or bad parameters. */
    public static final int BAD_REQUEST = 400;
    /** Account state error (not logged in, account cleared): the app shows its exit dialog. */
    public static final int STATUS_ERROR = 11007;
    /** A daily limit is used up: the app shows its daily-limit dialog. */
    public static final int DAILY_LIMIT = 11004;

    public final int code;
    public final String msg;
    public final Object result;

    private Reply(int code, String msg, Object result) {
        this.code = code;
        this.msg = msg;
        this.result = result;
    }

    public static Reply ok(Object result) {
        return new Reply(OK, "success", result);
    }

    public static Reply ok(Object result, String msg) {
        return new Reply(OK, msg, result);
    }

    public static Reply error(int code, String msg) {
        return new Reply(code, msg, null);
    }

    /** Set by raw(): the body is the result itself, without the frame. */
    boolean raw;

    /** A reply whose body is result itself, for the outside APIs the stand-in also answers (WeChat's). */
    public static Reply raw(Object result) {
        Reply reply = new Reply(OK, "success", result);
        reply.raw = true;
        return reply;
    }
}
