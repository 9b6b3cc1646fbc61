package com.garrilix.common.bean.walk;

/**
 * The tabs of the home screen should be set up again from the config.
 */
public class TabConfigEvent {
}
