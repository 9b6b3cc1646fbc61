package unnamed;

/**
 * A model's result with the status string its reply carries (e.g. "1" for a task already done
 * today), or a failure message.
 */
public interface ModelCallback<T> {

    void onSuccess(T result, String status);

    void onFailure(String msg);
}
