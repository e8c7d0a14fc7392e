/*
 * Opens the link of a tapped banner ad in a web view. The ad is looked up by the page position the
 * banner reports, as an index into the list this listener was given.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.bean.normal.AdsBean;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.utils.CollectionUtils;

import java.util.List;

class AdsBannerClickListener implements com.bigkoo.convenientbanner.listener.OnItemClickListener {

    final ShopkeeperManagerAdsCallback parent;
    /**
     * Holds the raw list of AdsBean. The banner's position indexes into it, so it must be in the
     * same order as the images the banner shows.
     */
    final List ads;

    AdsBannerClickListener(final ShopkeeperManagerAdsCallback p, final List a) {
        parent = p;
        ads = a;
    }

    @Override
    public void onItemClick(int position) {
        // Only a link that CollectionUtils.isNotBlank accepts is opened; otherwise the tap does
        // nothing.
        if (CollectionUtils.isNotBlank(((AdsBean) ads.get(position)).getLink())) {
            Navigator.getInstance().openWebView(((AdsBean) ads.get(position)).getLink());
        }
    }
}
