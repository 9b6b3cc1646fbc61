package com.garrilix.common.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter for one item layout: each row is inflated from layoutResId and bound in onUpdate.
 * The adapter keeps its own copy of the list; replaceAll swaps the content.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<BaseAdapterHelper> {

    protected final Context context;
    private final int layoutResId;
    private final List<T> data;

    public CommonRecyclerAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        // The adapter keeps its own copy, so later changes to the caller's list don't reach it
        // unannounced. A null list gives an empty adapter.
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
    }

    /** Fills the row for item at position. */
    public abstract void onUpdate(BaseAdapterHelper helper, T item, int position);

    @NonNull
    @Override
    public BaseAdapterHelper onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // applies the layout params of the row's root.
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        return new BaseAdapterHelper(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAdapterHelper holder, int position) {
        // RecyclerView passes a position in 0..getItemCount()-1, so the get stays in range.
        onUpdate(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** Shows these items instead of the current ones. */
    public void replaceAll(List<T> items) {
        // A null list clears the adapter.
        List<T> copy = items == null ? new ArrayList<>() : new ArrayList<>(items);
        data.clear();
        data.addAll(copy);
        // Nothing tracks which items changed, so every visible row is rebound.
        notifyDataSetChanged();
    }
}
