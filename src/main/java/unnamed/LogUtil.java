package unnamed;

import android.util.Log;

/**
 * Log lines for logcat; a null tag or message is printed as "null".
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns null into "null", so Log never gets a null argument.
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(String.valueOf(tag), String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(String.valueOf(tag), String.valueOf(msg));
    }
}
