package com.garrilix.common.bean;

/**
 * A newer app version from /Index/appUpdate: its version code, its version name, the release
 * notes and whether the update is forced (is_force == 1). Gson fills the fields by name.
 */
public class UpdateInfoBean {

    private int version;
    private String versionname;
    private String message;
    /**
     * Only 1 forces the update; any other value, 0 included, leaves it optional.
     */
    private int is_force;

    public int getVersion() {
        return version;
    }

    public String getVersionname() {
        return versionname;
    }

    public String getMessage() {
        return message;
    }

    public int getIs_force() {
        return is_force;
    }
}
