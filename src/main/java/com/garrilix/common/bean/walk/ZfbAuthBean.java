package com.garrilix.common.bean.walk;

/**
 * The Alipay authorisation string the server signs for the app.
 */
public class ZfbAuthBean {
    private String auth_str;

    /**
     * Returns the string as given, or null when the field is absent.
     */
    public String getAuth_str() {
        return auth_str;
    }
}
