/*
 * Shows image URLs as tappable thumbnails of which at most one is selected. The selected index
 * lives in selectedPosition, -1 meaning none; PhotoThumbClickListener toggles it and asks for a
 * redraw, and getView then tints the matching thumbnail gray and clears the tint on all others.
 */
package com.velbelix.agricul.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.utils.ViewUtils;
import com.velbelix.agricul.cache.ImageLoader;

import java.util.List;

public class PhotoThumbAdapter extends BaseAdapter {

    private Context context;

    private List<String> photoUrls;

    /**
     * Package-private so PhotoThumbClickListener can toggle it; the setter does not redraw, so
     * callers must notify the adapter themselves.
     */
    int selectedPosition = -1;

    private ImageView selectedView = null;

    @Override
    public Object getItem(int position) {
        return getPhotoUrl(position);
    }



    public PhotoThumbAdapter(Context context, List<String> photoUrls) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_little, parent, false);
        }
        final ImageButton PhotoSKu = (ImageButton) ViewUtils.findCachedView(convertView, R.id.item_photo_little_image);
        ImageLoader.getInstance().displayImage(PhotoSKu, getPhotoUrl(position));
        // A new listener per bind carries the current position, since a recycled button would
        // otherwise keep an old one.
        PhotoSKu.setOnClickListener(new PhotoThumbClickListener(this, position));
        // The else branch matters: a recycled button may still carry the gray tint from a selected
        // position.
        if (selectedPosition == position) {
            PhotoSKu.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        } else {
            PhotoSKu.clearColorFilter();
        }
        return convertView;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
