package com.garrilix.common.bean.walk;

/**
 * The lottery row of the home list: title, image and the link of the lottery page.
 */
public class HomeLotteryTask {
    private String title;
    private String image;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    /**
     * May return null; unlike HomeTask's getUrl, there is no empty-string fallback.
     */
    public String getUrl() {
        return url;
    }
}
