/*
 * Binds a list of menu entries, each a map holding an image resource and a label, to rows of a
 * list or grid; rows are inflated once and reused through convertView.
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
import com.velbelix.agricul.utils.ViewUtils;

import java.util.List;
import java.util.Map;

public class HomeMenuAdapter extends BaseAdapter {

    private Context context;
    /**
     * Each map must hold an Integer drawable resource id under "image" and a String under "text",
     * since getView casts both values.
     */
    private List<Map<String, Object>> items;

    public HomeMenuAdapter(Context context, List<Map<String, Object>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are not used to tell rows apart; every row reports 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only new views are inflated here; recycled ones skip this and are simply rebound
            // below.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_uc_home_item, null);
        }
        Map<String, Object> menu = items.get(position);
        ImageView image = ViewUtils.findCachedView(convertView, R.id.image);
        TextView text = ViewUtils.findCachedView(convertView, R.id.text);
        image.setImageDrawable(context.getResources().getDrawable((Integer) menu.get("image")));
        text.setText((String) menu.get("text"));
        return convertView;
    }
}
