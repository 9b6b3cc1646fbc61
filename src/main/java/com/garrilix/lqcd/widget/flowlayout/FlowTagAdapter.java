package com.garrilix.lqcd.widget.flowlayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Plain text tags (the "适合人群" list of an evaluation intro): the option tags' adapter with one
 * TextView per entry, which FlowTagLayout then styles with its item padding, background, text size
 * and colour. A null list gives no tags.
 */
public class FlowTagAdapter extends TagAdapter {
    private final Context context;
    private final List<String> items;

    public FlowTagAdapter(Context context, List<String> items) {
        super(context, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView. Anything else is replaced by a
        // new, unstyled TextView, which FlowTagLayout then styles.
        TextView tag = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tag.setText(items.get(position));
        return tag;
    }
}
