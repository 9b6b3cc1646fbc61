package unnamed;

/**
 * A failed request, reported with its message and the type of the request.
 */
public interface EventCallback {

    /**
     * type tells which request failed.
     */
    void onEventResult(String msg, int type);
}
