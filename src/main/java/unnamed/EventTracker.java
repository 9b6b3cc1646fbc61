package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Records named analytics events and page visits. There is no analytics service: each event is
 * written to the log and the latest ones are kept in memory. The first argument of every call is
 * the caller's context or page tag and is not used.
 */
public final class EventTracker {

    private static final String TAG = "EventTracker";
    /**
     * The oldest event is dropped once 200 are kept, so memory stays bounded.
     */
    private static final int MAX_KEPT = 200;

    public static final EventTracker instance = new EventTracker();

    private final List<String> recent = new ArrayList<>();
    private final Map<String, Long> pageStarts = new HashMap<>();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return instance;
    }

    public static EventTracker get() {
        return instance;
    }

    public void onEvent(Object context, String event) {
        record(event, null);
    }

    public void track(Object context, String event) {
        record(event, null);
    }

    public void track(Object context, String event, String param) {
        record(event, param);
    }

    public void trackEvent(Object context, String event) {
        record(event, null);
    }

    public void logEvent(Object context, String event) {
        record(event, null);
    }

    public void trackWithParam(Object context, String event, String param) {
        record(event, param);
    }

    public void onPageStart(Object context, String page) {
        startPage(page);
    }

    public void trackView(Object context, String page) {
        startPage(page);
    }

    public void trackPage(Object context, String page) {
        startPage(page);
    }

    /** Records the page visit with how long the page was shown since its start. */
    public synchronized void onPageEnd(Object context, String page) {
        // The start is removed, so a second end for the same start records 0 ms.
        Long start = pageStarts.remove(page);
        // A page ended without a start records 0 ms instead of failing.
        long shownMs = start == null ? 0 : SystemClock.elapsedRealtime() - start;
        record(page, "shown " + shownMs + " ms");
    }

    /** The latest recorded events, oldest first, as "event" or "event: param". */
    public synchronized List<String> getRecentEvents() {
        // This returns a copy, so callers can read it outside the lock while new events arrive.
        return new ArrayList<>(recent);
    }

    private synchronized void startPage(String page) {
        // A new start for an open page replaces its earlier time. elapsedRealtime is not moved by
        // wall-clock changes.
        pageStarts.put(page, SystemClock.elapsedRealtime());
    }

    private synchronized void record(String event, String param) {
        // A null param gives just the event name; an empty one still adds the colon.
        String line = param == null ? event : event + ": " + param;
        if (recent.size() >= MAX_KEPT) {
            recent.remove(0);
        }
        recent.add(line);
        LogUtil.d(TAG, line);
    }
}
