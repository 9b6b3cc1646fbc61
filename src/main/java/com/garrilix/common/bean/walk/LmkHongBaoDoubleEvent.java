package com.garrilix.common.bean.walk;

/**
 * The reward video for doubling a zero-threshold red packet finished; did names the packet to
 * double.
 */
public class LmkHongBaoDoubleEvent {
    private final String did;

    /**
     * did is kept as given; a null id passes through unchecked.
     */
    public LmkHongBaoDoubleEvent(String did) {
        this.did = did;
    }

    public String getDid() {
        return did;
    }
}
