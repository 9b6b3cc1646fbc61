package com.garrilix.common.bean.walk;

/**
 * Two task cards side by side in the home list.
 */
public class NewHomeDoubleTask {
    private java.util.List<NewHomeSingleTask> items;

    /**
     * Returns the field itself, not a copy; it may be null and is not limited in size.
     */
    public java.util.List<NewHomeSingleTask> getItems() {
        return items;
    }
}
