package com.garrilix.common.event;

/**
 * The calendar-remind subsidy should be requested again.
 */
public class CalendarSubsidyEvent {
}
