/*
 * Feeds the mall banner: the returned ad list is handed to the slideshow, which then builds its
 * views with the value of AppEnter.initGalleryFinal().
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.base.AppEnter;
import com.velbelix.agricul.bean.normal.AdsBean;
import com.velbelix.agricul.api.ResponseCallback;

import java.util.List;

class IntegralMallBannerCallback extends ResponseCallback<List<AdsBean>> {

    final IntegralMallActivity activity;

    IntegralMallBannerCallback(IntegralMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<AdsBean> result, String desc) {
        activity.slideShow.setImageUrls(result);
        activity.slideShow.buildViews(AppEnter.initGalleryFinal());
    }
}
