/*
 * Holds the templates in row order for the adapter, which keeps them index-aligned with its items;
 * each method forwards to an ArrayList.
 */
package com.bytedance.sdk.dp.proguard.template;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TemplateStore {
    @NonNull
    private final List<ItemTemplate> templates;

    /**
     * Copies the given list, so later changes to it do not reach the store; null starts it empty.
     */
    public TemplateStore(List<? extends ItemTemplate> initTemplates) {
        if (initTemplates == null) {
            templates = new ArrayList<>();
        } else {
            this.templates = new ArrayList<>(initTemplates);
        }
    }

    public void insert(int idx, ItemTemplate template) {
        templates.add(idx, template);
    }

    public void addAll(List<? extends ItemTemplate> temps) {
        templates.addAll(temps);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<? extends ItemTemplate> getTemplates() {
        return templates;
    }

    public void removeAt(int idx) {
        templates.remove(idx);
    }

    public void clear() {
        templates.clear();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0..size-1.
     */
    public ItemTemplate get(int position) {
        return templates.get(position);
    }

    public int size() {
        return templates.size();
    }

    public void insertAll(int idx, List<? extends ItemTemplate> templates) {
        this.templates.addAll(idx, templates);
    }
}
