package com.garrilix.common.bean.walk;

/**
 * The title above a group of tasks in the home list.
 */
public class HomeTaskCategoryTitle {
    private String title;

    /**
     * The no-arg constructor leaves title null, so getTitle then returns null.
     */
    public HomeTaskCategoryTitle() {
    }

    public HomeTaskCategoryTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
