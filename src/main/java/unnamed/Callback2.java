/*
 * Callback receiving either typed data or an error message, each with a status code.
 */
package unnamed;

public interface Callback2<T> {

    void onSuccess(T data, int statusCode);

    void onFailure(String errorMsg, int statusCode);

}
