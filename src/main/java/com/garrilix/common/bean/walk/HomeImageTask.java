package com.garrilix.common.bean.walk;

/**
 * An image task row: the image and the link it opens.
 */
public class HomeImageTask {
    private String image;
    private String url;

    /**
     * Both getters return null when the field was never set.
     */
    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
