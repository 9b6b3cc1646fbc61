package com.garrilix.common.bean.walk;

/**
 * Asks the home screen to switch to one of its pages.
 */
public class HomeViewPageEvent {
    /** The idiom challenge page. */
    public static final int HOME_CCY_PAGE = 1;
    /** The video page. */
    public static final int HOME_VIDEO_PAGE = 2;

    private final int page;

    /**
     * page is not checked against the two constants, so other values pass through.
     */
    public HomeViewPageEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
