package unnamed;

import com.garrilix.common.network.ApiCallback;

/**
 * A loaded result or a failure message, each with the server's code. Handed to
 * ApiClient.enqueue directly.
 */
public interface LoadDataCallback<T> extends ApiCallback<T> {

    void onLoadDataSuccess(T data, int code);

    void onLoadDataFail(String msg, int code);

    @Override
    default void onSuccess(T result, int code, String msg) {
        // The success message is dropped.
        onLoadDataSuccess(result, code);
    }

    @Override
    default void onError(boolean serverError, int code, String msg) {
        // serverError is dropped; only msg and code pass on.
        onLoadDataFail(msg, code);
    }
}
