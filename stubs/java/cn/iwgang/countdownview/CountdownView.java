// Stand-in for CountdownView (cn.iwgang.countdownview, not served by the registry): counts down with a main-thread
// timer, shows the time left as HH:MM:SS (MM:SS under an hour), calls the interval and end listeners, and pauses when
// detached from the window.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

/**
 * This extends TextView, unlike the library's CountdownView, which extends View and draws the time
 * itself; setText and TextView styling apply only to this stub.
 */
public class CountdownView extends TextView {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    public interface OnCountdownIntervalListener {
        void onInterval(CountdownView cv, long remainTime);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;

    private OnCountdownEndListener endListener;
    private OnCountdownIntervalListener intervalListener;
    private long interval;
    private long lastIntervalRemain;

    private boolean running;
    private long endAt;       // elapsedRealtime at which the count reaches zero, while running
    private long remainTime;  // time left when stopped

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        show(0);
    }

    /** Starts counting down from the given number of milliseconds. */
    public void start(long millis) {
        handler.removeCallbacks(tick);
        remainTime = Math.max(0, millis);
        endAt = SystemClock.elapsedRealtime() + remainTime;
        lastIntervalRemain = remainTime;
        running = true;
        tick();
    }

    /** Stops counting; the time left is kept. */
    public void stop() {
        if (running) {
            remainTime = Math.max(0, endAt - SystemClock.elapsedRealtime());
            running = false;
        }
        handler.removeCallbacks(tick);
    }

    public long getRemainTime() {
        return running ? Math.max(0, endAt - SystemClock.elapsedRealtime()) : remainTime;
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        endListener = listener;
    }

    public void setOnCountdownIntervalListener(long interval, OnCountdownIntervalListener listener) {
        this.interval = interval;
        intervalListener = listener;
    }

    private void tick() {
        if (!running) {
            return;
        }
        long remain = getRemainTime();
        show(remain);
        if (remain <= 0) {
            running = false;
            remainTime = 0;
            if (endListener != null) {
                endListener.onEnd(this);
            }
            return;
        }
        if (intervalListener != null && interval > 0 && lastIntervalRemain - remain >= interval) {
            lastIntervalRemain = remain;
            intervalListener.onInterval(this, remain);
        }
        // Wakes again when the shown second changes (or the next interval falls due, if sooner).
        long delay = remain % 1000 == 0 ? 1000 : remain % 1000;
        if (intervalListener != null && interval > 0) {
            delay = Math.min(delay, Math.max(1, interval - (lastIntervalRemain - remain)));
        }
        handler.postDelayed(tick, Math.min(delay, remain));
    }

    private void show(long remain) {
        // Rounded up so the last second shows 00:01, not 00:00.
        long seconds = (remain + 999) / 1000;
        long h = seconds / 3600;
        long m = seconds / 60 % 60;
        long s = seconds % 60;
        setText(h > 0
                ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s));
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
