package com.garrilix.common.bean.walk;

/**
 * The user asked to withdraw the red-packet balance from the home header.
 */
public class MoneyWithDrawEvent {
}
