package com.garrilix.common.bean.walk;

/**
 * The battery started or stopped charging; status is a BatteryManager.BATTERY_STATUS_* value.
 */
public class BatteryChangeEvent {
    /**
     * Final, set once when the event is made.
     */
    private final boolean batteryChanging;
    /**
     * Compare with the BatteryManager.BATTERY_STATUS_* constants, e.g. BATTERY_STATUS_CHARGING.
     */
    private final int status;

    public BatteryChangeEvent(boolean batteryChanging, int status) {
        this.batteryChanging = batteryChanging;
        this.status = status;
    }

    public boolean isBatteryChanging() {
        return batteryChanging;
    }

    public int getStatus() {
        return status;
    }
}
