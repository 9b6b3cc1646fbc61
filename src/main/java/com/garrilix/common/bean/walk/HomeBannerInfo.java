package com.garrilix.common.bean.walk;

/**
 * A banner row of the "me" page: an image and the link it opens.
 */
public class HomeBannerInfo {
    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
