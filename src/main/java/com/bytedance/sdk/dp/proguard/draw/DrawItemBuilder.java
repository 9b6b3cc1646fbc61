package com.bytedance.sdk.dp.proguard.draw;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.DrawItem;

/**
 * Mutable parameter holder with public fields. A timestamp, maxCount or duration of -1 means
 * unset, and label defaults to an empty string.
 */
public class DrawItemBuilder {
    public String title;
    public int type;
    public String category;
    public List<DrawItem> items;
    public long timestamp = -1;
    public int source;
    public int position;
    public int count;
    public int mode;
    public int maxCount = -1;
    public String subtitle;
    public String tag;
    public int duration = -1;
    public String label = "";
    public Map<String,Object> extras;
    public DrawItem focusItem = null;

    private DrawItemBuilder() {

    }

    public static DrawItemBuilder create() {
        return new DrawItemBuilder();
    }


    public DrawItemBuilder setSource(int source) {
        this.source = source;
        return this;
    }

    public DrawItemBuilder setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public DrawItemBuilder setCategory(String category) {
        this.category = category;
        return this;
    }

    /**
     * A null list leaves any existing items untouched. Otherwise the items are copied into an
     * internal LinkedList, so later changes to the caller's list do not show here.
     */
    public DrawItemBuilder setItems(List<DrawItem> items) {
        if (items == null) return this;

        if (this.items == null) this.items = new LinkedList<>();
        this.items.clear();
        this.items.addAll(items);
        return this;
    }

    public DrawItemBuilder setExtras(Map<String, Object> extras) {
        this.extras = extras;
        return this;
    }

    public DrawItemBuilder setPosition(int position) {
        this.position = position;
        return this;
    }

    public DrawItemBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public DrawItemBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public DrawItemBuilder setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public DrawItemBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DrawItemBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public DrawItemBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public DrawItemBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public DrawItemBuilder setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public DrawItemBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    /**
     * Replaces all items with the single item; a null item leaves the current items as they are.
     */
    public DrawItemBuilder setItem(DrawItem item) {
        if (item == null) return this;

        if (this.items == null) this.items = new LinkedList<>();
        this.items.clear();
        this.items.add(item);
        return this;
    }

    public boolean hasItems() {
        return items != null && !items.isEmpty();
    }

    public DrawItemBuilder setFocusItem(DrawItem item) {
        this.focusItem = item;
        return this;
    }
}
