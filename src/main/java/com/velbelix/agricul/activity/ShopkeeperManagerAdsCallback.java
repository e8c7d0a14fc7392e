/*
 * Fills the shopkeeper manager banner from the ads response: one image URL per ad in the
 * response's order, a two-drawable page indicator, and a click listener that opens the tapped ad's
 * link.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.AdsBean;

import java.util.ArrayList;
import java.util.List;

class ShopkeeperManagerAdsCallback extends ResponseCallback<List<AdsBean>> {

    final ShopkeeperManagerActivity activity;

    ShopkeeperManagerAdsCallback(final ShopkeeperManagerActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(List<AdsBean> result, String msg) {
        ArrayList<String> imgList = new ArrayList<>();
        for (AdsBean banners : result) {
            imgList.add(banners.getImgUrl());
        }

        // The URL list and the ad list share the same order, so a page position from the banner
        // maps straight to its ad in AdsBannerClickListener.
        activity.banner.setPages(new AdsHolderCreator(this),
                imgList)
                .setPageIndicator(new int[]{R.drawable.dot_false, R.drawable.dot_true})
                .setOnItemClickListener(new AdsBannerClickListener(this, result));

        // Pages turn automatically every 3000 ms.
        activity.banner.startTurning(3000L);
    }
}
