/*
 * Clears a system property, swallows any Throwable, and always returns an empty string.
 */
package unnamed;

public final class SystemPropertyUtil {

    public static String clearProperty(String key) {
        try {
            System.clearProperty(key);
        } catch (Throwable ignore) {
        }
        return "";
    }
}
