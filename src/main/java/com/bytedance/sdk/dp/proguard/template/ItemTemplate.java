/*
 * Wraps one data object with the view type, binding and click behavior of its row, plus the
 * equality rules the adapter's diff uses.
 */
package com.bytedance.sdk.dp.proguard.template;

import android.view.View;

import java.util.List;

public abstract class ItemTemplate<T> {
    protected T data;
    /**
     * Set by onRecycled and cleared only by bindWithPayloads.
     */
    protected boolean recycled = false;

    public ItemTemplate(T data) {
        this.data = data;
    }

    public abstract int getViewType();

    public abstract void bind(ItemViewHolder holder);

    public void bindWithPayloads(ItemViewHolder holder, List<Object> payloads) {
        recycled = false;
        bind(holder);
    }

    public void onRecycled(ItemViewHolder holder) {
        recycled = true;
    }

    public void onClick(ItemViewHolder holder, int pos) {
    }

    public boolean onLongClick(ItemViewHolder holder, int pos) {
        return false;
    }

    /**
     * Class and view type alone decide identity, so any two templates of one class with one view
     * type match.
     */
    public boolean isSameItem(ItemTemplate<T> other) {
        return this.getClass() == other.getClass() && this.getViewType() == other.getViewType();
    }

    public T getData() {
        return data;
    }

    /**
     * Data is compared by reference, not with equals.
     */
    public boolean isSameContent(ItemTemplate<T> other) {
        return this.getClass() == other.getClass() && this.data == other.data;
    }

    public void onViewCreated(View view) {
    }
}
