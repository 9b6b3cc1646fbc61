package com.garrilix.common.bean.walk;

/**
 * The floating widgets of the home page should be redrawn.
 */
public class HomeUpdateFloatViewEvent {
}
