package com.garrilix.common.event;

/**
 * A reward video ended without the reward being verified, so nothing is paid.
 */
public class RewardNotVerifiedEvent {
}
