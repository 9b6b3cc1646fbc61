/*
 * Adapts a list of strings to option views, each showing its string and a letter label taken from
 * its position.
 */
package com.garrilix.lqcd.widget.flowlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrilix.lqcd.R;

import java.util.List;

public class TagAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;

    public TagAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so FlowTagLayout builds no children from it.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null root drops the layout params of the item layout's root view.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_question_option_tag, null);

        }
        TextView tvTag = convertView.findViewById(R.id.item_tag_tv);
        TextView tvOption = convertView.findViewById(R.id.item_option_tv);
        tvTag.setText(items.get(position));
        // Adding 65 to the position and casting to char gives letters in order: 0 gives A, 1 gives
        // B, 2 gives C.
        tvOption.setText(String.valueOf((char)(position+65)));
        return convertView;
    }
}
