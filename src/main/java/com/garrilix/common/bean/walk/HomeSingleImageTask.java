package com.garrilix.common.bean.walk;

/**
 * A full-width image row of the home list: the image and the link it opens.
 */
public class HomeSingleImageTask {
    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    /**
     * May return null; there is no empty-string fallback as in HomeTask.
     */
    public String getUrl() {
        return url;
    }
}
