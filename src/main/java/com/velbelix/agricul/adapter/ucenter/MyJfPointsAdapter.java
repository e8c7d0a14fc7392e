package com.velbelix.agricul.adapter.ucenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbelix.agricul.adapter.BaseListAdapter;

/**
 * One line of text per points entry.
 */
public class MyJfPointsAdapter extends BaseListAdapter<String> {

    public MyJfPointsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView line = (TextView) convertView;
        if (line == null) {
            line = new TextView(context);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            line.setPadding(pad, pad, pad, pad);
            line.setTextColor(0xff333333);
        }
        line.setText(getItem(position));
        return line;
    }
}
