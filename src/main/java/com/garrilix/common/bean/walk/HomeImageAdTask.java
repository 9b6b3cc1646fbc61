package com.garrilix.common.bean.walk;

/**
 * An image ad row of the "me" page: the image and the link it opens.
 */
public class HomeImageAdTask {
    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
