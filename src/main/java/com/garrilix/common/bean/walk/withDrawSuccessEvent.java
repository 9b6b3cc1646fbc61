package com.garrilix.common.bean.walk;

/**
 * A withdrawal was paid out; wallets and balances are read again.
 */
public class withDrawSuccessEvent {
}
