package com.garrilix.common.bean.walk;

/**
 * The user's gold changed; views showing it read it again.
 */
public class GoldUpdateEvent {
}
