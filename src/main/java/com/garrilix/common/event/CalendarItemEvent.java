package com.garrilix.common.event;

/**
 * A day was tapped in the calendar. timeMillis is the day's time; 0 means no day.
 */
public class CalendarItemEvent {

    private final long timeMillis;

    public CalendarItemEvent(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public long getTimeMillis() {
        return timeMillis;
    }
}
