package com.garrilix.common.bean.walk;

/**
 * The company line at the bottom of the "me" page.
 */
public class HomeMeCompany {
    private String name;

    public String getName() {
        return name;
    }
}
