/*
 * Shows a list of image URLs as pictures, one per row, loading each through the shared ImageLoader
 * into a reused view.
 */
package com.velbelix.agricul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.utils.ViewUtils;
import com.velbelix.agricul.cache.ImageLoader;

import java.util.List;

public class PhotoAdapter extends BaseAdapter {

    private Context context;

    /**
     * Row count and order come straight from this list; getItem and getView read it by position.
     */
    private List<String> photoUrls;

    @Override
    public Object getItem(int position) {
        return getPhotoUrl(position);
    }



    public PhotoAdapter(Context context, List<String> photoUrls) {
        this.context = context;
        this.photoUrls = photoUrls;

    }

    @Override
    public int getCount() {
        return photoUrls.size();
    }

    public String getPhotoUrl(int position) {
        return photoUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent without attaching, so the layout's size attributes take
            // effect.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false);
        }
        ImageView photoSKu = (ImageView) ViewUtils.findCachedView(convertView, R.id.item_photo_image);
        // Each bind loads the URL again, so a recycled view shows the picture for its new
        // position.
        ImageLoader.getInstance().displayImage(photoSKu, getPhotoUrl(position));
        return convertView;
    }


}
