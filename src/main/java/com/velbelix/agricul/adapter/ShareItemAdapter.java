/*
 * Supplies the grid of share targets, where each cell shows the icon and the label at the same
 * index of two parallel arrays. The adapter exposes positions only, with no item objects.
 */
package com.velbelix.agricul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.agricul.R;

public class ShareItemAdapter extends BaseAdapter {
    /**
     * Order matters: label i pairs with icon i, and getCount uses this array's length, so both
     * arrays must stay the same length.
     */
    private static String[] shareLabels = {"微信",
            "朋友圈", "QQ",
            "QQ空间"};
    private int[] shareIcons = {R.drawable.sns_weixin_icon, R.drawable.sns_weixin_timeline_icon,
            R.drawable.sns_qqfriends_icon, R.drawable.sns_qq_station};
    private LayoutInflater inflater;

    public ShareItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return shareLabels.length;
    }

    @Override
    public Object getItem(int position) {
        // Callers learn the chosen target from the position alone; there is no item object or
        // stable id.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are inflated without a parent. A recycled convertView is reused as is, because
            // both of its fields are rewritten below.
            convertView = inflater.inflate(R.layout.share_item, null);
        }
        ImageView iv = (ImageView) convertView.findViewById(R.id.share_icon);
        TextView tv = (TextView) convertView.findViewById(R.id.share_title);
        iv.setImageResource(shareIcons[position]);
        tv.setText(shareLabels[position]);
        return convertView;
    }
}
