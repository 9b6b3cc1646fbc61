package unnamed;

/**
 * A countdown the server asked for: its length (e.g. in milliseconds) and the request type it
 * belongs to. Presenters call onRequestType, which hands on to onCountDownResult.
 */
public interface CountdownCallback<T> {

    /**
     * Overriding onRequestType stops the hand-on to onCountDownResult.
     */
    default void onRequestType(T value, int type) {
        onCountDownResult(value, type);
    }

    void onCountDownResult(T value, int type);
}
