package com.garrilix.common.event;

/**
 * A day was tapped in the Huawei-style calendar. timeMillis is the day's time; 0 means no day.
 */
public class CalendarClickEvent {

    private final long timeMillis;

    public CalendarClickEvent(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public long getTimeMillis() {
        return timeMillis;
    }
}
