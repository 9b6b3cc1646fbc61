package com.garrilix.common.bean;

/**
 * Whether the user is a target of the ad platform's real-time audience (RTA) campaign, which
 * offers such users a cash withdrawal.
 */
public class RtaIsTargetBean {

    private boolean is_rta_target;

    /**
     * False unless the reply sets it.
     */
    public boolean getIs_rta_target() {
        return is_rta_target;
    }
}
