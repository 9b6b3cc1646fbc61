package unnamed;

/**
 * The reply to a bind request: onSuccess with the server's code and message (200 means bound),
 * which hands on to onBindResult for the callers that use that name, or onFail.
 */
public interface BindCallback {

    void onFail(int code, String msg);

    /**
     * Overriding onSuccess stops the hand-on to onBindResult.
     */
    default void onSuccess(int code, String msg) {
        onBindResult(code, msg);
    }

    default void onBindResult(int code, String msg) {
    }
}
