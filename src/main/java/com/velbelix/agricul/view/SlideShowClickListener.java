/*
 * Click handler for one slide-show page.
 */
package com.velbelix.agricul.view;

import android.view.View;

import java.util.ArrayList;

class SlideShowClickListener implements View.OnClickListener {
    final SlideShowView.ImagePagerAdapter owner;
    final int position;

    SlideShowClickListener(SlideShowView.ImagePagerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Reports the whole ad list plus this page's position; adsList must really be an
        // ArrayList, or the cast throws ClassCastException, and viewClickListener must be set.
        owner.slideShow.viewClickListener.onImageClick((ArrayList) owner.slideShow.adsList, position);
    }
}
