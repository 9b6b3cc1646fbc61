/*
 * Holds one inflated row, caches its child views by id, and offers chained setters that templates
 * call while binding. The adapter passes in the bound template through bind, and the holder keeps
 * it so that recycle can pass the recycled view back to it.
 */
package com.bytedance.sdk.dp.proguard.template;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.image.ImageRequest;

import java.util.List;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps view ids to views found earlier, so findViewById runs once for each id that exists in
     * the row.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private ItemTemplate template;

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Each setter returns this so calls can be chained. Each one gets its view through findView,
     * so an id that belongs to the wrong kind of view throws ClassCastException.
     */
    public ItemViewHolder setTextColor2(int res, int color) {
        TextView textView = findView(res);
        textView.setTextColor(color);
        return this;
    }

    public ItemViewHolder setTag2(int res, Object tag) {
        findView(res).setTag(tag);
        return this;
    }

    public ItemViewHolder setText2(int res, String text) {
        TextView textView = findView(res);
        textView.setText(text);
        return this;
    }

    public ItemViewHolder loadImage(int res, String imageUrl, int width, int height) {
        ImageView imageView = findView(res);
        ImageRequest request = ImageLoader.with(itemView.getContext()).load(imageUrl);
        request.tag("draw_video");
        request.config(Bitmap.Config.RGB_565);
        request.placeholder(R.drawable.ttdp_grid_item_bg);
        request.centerCrop();

        // Both sizes must be positive to resize; for example, 0 by 200 goes to fit() instead.
        if (width > 0 && height > 0) {
            request.resize(width, height);
        } else {
            request.fit();
        }
        request.into(imageView);
        return this;
    }

    public ItemViewHolder setVisible(int res, boolean visible) {
        findView(res).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ItemViewHolder setTextSize2(int res, float size) {
        TextView textView = findView(res);
        textView.setTextSize(size);
        return this;
    }

    public <T extends View> T findView(int resId) {
        View view = views.get(resId);
        if (view == null) {
            view = itemView.findViewById(resId);
            views.put(resId, view);
        }
        // Unchecked cast: the type comes from the caller's assignment.
        return (T) view;
    }

    public void bind(ItemTemplate template, int pos, List<Object> payloads) {
        if (template == null) {
            return;
        }

        // Stored before binding so that recycle can notify this template later.
        this.template = template;
        // No payloads means a full bind; any payload routes to bindWithPayloads, which also clears
        // the template's recycled flag.
        if (payloads == null || payloads.isEmpty()) {
            template.bind(this);
        } else {
            template.bindWithPayloads(this, payloads);
        }
    }

    public ItemViewHolder setOnClickListener2(int res, View.OnClickListener listener) {
        findView(res).setOnClickListener(listener);
        return this;
    }

    public Object getTag2(int res) {
        return findView(res).getTag();
    }

    public void recycle() {
        // A holder that was never bound has no template to notify.
        if (template == null) {
            return;
        }
        template.onRecycled(this);
    }

}
