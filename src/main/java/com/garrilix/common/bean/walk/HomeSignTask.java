package com.garrilix.common.bean.walk;

/**
 * The sign-in card of the home page: the day the user is on and whether today is signed.
 */
public class HomeSignTask {
    private String title;
    /**
     * Day number as given, 0 when unset, with no range check.
     */
    private int sign_day;
    private boolean signed;

    public String getTitle() {
        return title;
    }

    public int getSign_day() {
        return sign_day;
    }

    public boolean isSigned() {
        return signed;
    }
}
