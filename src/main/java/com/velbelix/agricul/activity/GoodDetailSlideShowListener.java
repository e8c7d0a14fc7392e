/*
 * Opens the full-size picture viewer when a slideshow image on the detail page is tapped, passing
 * Navigator the whole image list and the tapped position.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.bean.normal.AdsBean;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.view.SlideShowView;

import java.util.ArrayList;

class GoodDetailSlideShowListener implements SlideShowView.ImageClickListener {

    final GoodDetailActivity activity;

    GoodDetailSlideShowListener(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageClick(ArrayList<AdsBean> dataList, int position) {
        Navigator.getInstance().openBigPicture(dataList, position);
    }
}
