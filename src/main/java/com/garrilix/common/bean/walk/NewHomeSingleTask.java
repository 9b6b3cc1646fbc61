package com.garrilix.common.bean.walk;

/**
 * A task card taking the full width of the home list.
 */
public class NewHomeSingleTask {
    private String title;
    private String desc;
    private String image;
    private String url;

    /**
     * All four getters return null for missing fields, and no defaults are applied.
     */
    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
