/*
 * Callback that delivers one int, passed as a parameter named version.
 */
package unnamed;

public interface IntResultCallback {
    public void onResult(int version);
}
