/*
 * Lists location servers as checkable rows. Position 0 is shown as the current one: it has marker
 * views, is checked and cannot be clicked. Every other row is unchecked and clickable, and a click
 * sends its server to the OnLocationSelectedListener through LocationItemClickListener. Child
 * views are found through ViewUtils.findCachedView on rows that may be recycled.
 */
package com.velbelix.agricul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.normal.LocationServer;
import com.velbelix.agricul.utils.ViewUtils;

import java.util.List;

public class LocationServerAdapter extends BaseAdapter {

    private Context context;
    private List<LocationServer> servers;
    /**
     * Package-private so LocationItemClickListener can read it when a click happens.
     */
    OnLocationSelectedListener listener;

    public Object getItem(int position) {
        return getServerAt(position);
    }

    public LocationServerAdapter(Context context, List<LocationServer> servers, OnLocationSelectedListener listener){
        this.context = context;
        this.servers = servers;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return servers.size();
    }

    public LocationServer getServerAt(int pos){
        return servers.get(pos);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocationServer server = getServerAt(position);
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_update_location, parent, false);
        }

        CheckBox checkBox = (CheckBox) ViewUtils.findCachedView(convertView, R.id.update_loccation_title);
        TextView cTop = (TextView) ViewUtils.findCachedView(convertView, R.id.update_location_current_top);
        View cBottom = ViewUtils.findCachedView(convertView, R.id.update_location_current_bottom);
        checkBox.setText(server.getShopName());

        // A new listener is set on every bind, so a recycled row always reports the server at its
        // current position.
        checkBox.setOnClickListener(new LocationItemClickListener(this, server));
        // Both branches set visibility, checked state and clickability, because a recycled row may
        // carry the other branch's state.
        if (position == 0) {
            cTop.setVisibility(View.VISIBLE);
            cBottom.setVisibility(View.VISIBLE);
            checkBox.setChecked(true);
            // With clicks off, the current row never reaches LocationItemClickListener, so it is
            // never reported as a selection.
            checkBox.setClickable(false); // 不可取消
        } else {
            cTop.setVisibility(View.GONE);
            cBottom.setVisibility(View.GONE);
            checkBox.setChecked(false);
            checkBox.setClickable(true);
        }

        return convertView;
    }

    public interface OnLocationSelectedListener{
        void onLocationSelected(LocationServer server);
    }


}
