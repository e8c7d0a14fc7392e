/*
 * Toggles the thumbnail selection: tapping the selected one resets it to -1, tapping any other
 * makes that one selected.
 */
package com.velbelix.agricul.adapter;

import android.view.View;

class PhotoThumbClickListener implements View.OnClickListener {
    final PhotoThumbAdapter adapter;
    final int position;

    PhotoThumbClickListener(PhotoThumbAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectedPosition == position) {
            adapter.selectedPosition = -1;
        } else {
            adapter.selectedPosition = position;
        }
        // Redraws every row so both the old and new thumbnails update their tint.
        adapter.notifyDataSetChanged();
    }
}
