/*
 * Opens the link of a tapped banner ad in a web view, looking the ad up by the clicked position;
 * an ad whose link is blank does nothing on click.
 */
package com.velbelix.agricul.fragment;

import com.velbelix.agricul.bean.normal.AdsBean;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.utils.CollectionUtils;

import java.util.List;

class BannerClickListener implements com.bigkoo.convenientbanner.listener.OnItemClickListener {

    final HomeBanner holder;
    /**
     * Raw list: each element is cast to AdsBean on click, so it must hold only AdsBean items
     * indexed like the banner pages.
     */
    final List ads;

    BannerClickListener(HomeBanner holder, List ads) {
        this.holder = holder;
        this.ads = ads;
    }

    @Override
    public void onItemClick(int position) {
        if (CollectionUtils.isNotBlank(((AdsBean) ads.get(position)).getLink())) {
            Navigator.getInstance().openWebView(((AdsBean) ads.get(position)).getLink());
        }
    }
}
