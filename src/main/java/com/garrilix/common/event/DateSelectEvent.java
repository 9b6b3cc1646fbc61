package com.garrilix.common.event;

/**
 * A day was tapped in the calendar grid (CalendarRecyclerAdapter). timeMillis is the day's time; 0 means no day.
 */
public class DateSelectEvent {

    private final long timeMillis;

    /**
     * Subscribers must check for 0, the no-day value, before turning timeMillis into a date.
     */
    public DateSelectEvent(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public long getTimeMillis() {
        return timeMillis;
    }
}
