package unnamed;

import com.garrilix.common.network.ApiCallback;

/**
 * A result, or a failure message, with an int that names the request (a model's request type) or
 * carries the server's code. The models call onSuccess and onFailure; the listeners in the tree
 * take the same two roles under other names, so each name below hands on to the next and a
 * listener overrides the one it uses:
 * onSuccess -> onResult -> onDataLoaded, and onFailure -> onError -> onEventResult.
 * Handed to ApiClient.enqueue directly, the server's code is the int.
 * From Kotlin, ResultCallback { result -> } builds one that takes successful results only.
 */
public interface ResultCallback<T> extends ApiCallback<T> {

    /**
     * Overriding this or onResult without handing on cuts off the later names.
     */
    default void onSuccess(T data, int type) {
        onResult(data, type);
    }

    default void onResult(T data, int type) {
        onDataLoaded(data, type);
    }

    default void onDataLoaded(T data, int type) {
    }

    default void onFailure(String msg, int type) {
        onError(msg, type);
    }

    default void onError(String msg, int type) {
        onEventResult(msg, type);
    }

    default void onEventResult(String msg, int type) {
    }

    /**
     * From ApiClient the server's code takes the place of type, and the success message is
     * dropped.
     */
    @Override
    default void onSuccess(T result, int code, String msg) {
        onSuccess(result, code);
    }

    /**
     * serverError is dropped; the message and code go to onFailure.
     */
    @Override
    default void onError(boolean serverError, int code, String msg) {
        onFailure(msg, code);
    }
}
