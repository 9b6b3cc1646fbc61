package com.garrilix.common.bean.walk;

/**
 * An image row of the home list that opens a tool page: the image and the link.
 */
public class HomeToolImageTask {
    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    /**
     * May return null; no fallback is applied to url.
     */
    public String getUrl() {
        return url;
    }
}
