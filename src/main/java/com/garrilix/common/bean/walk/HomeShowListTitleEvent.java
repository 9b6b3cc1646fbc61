package com.garrilix.common.bean.walk;

/**
 * Whether the home task list has tasks, so its title is shown.
 */
public class HomeShowListTitleEvent {
    private final boolean show;

    /**
     * false hides the title; the flag cannot change after it is created.
     */
    public HomeShowListTitleEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
