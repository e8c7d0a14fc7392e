/*
 * Handles a tap on a banner page by opening the tapped ad's link in a web view; a blank link does
 * nothing.
 */
package com.velbelix.agricul.fragment;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.velbelix.agricul.bean.normal.AdsBean;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.utils.CollectionUtils;

import java.util.List;

class AdsBannerClickListener implements OnItemClickListener {
    final AdsBannerCallback parentCallback;
    final List list;

    AdsBannerClickListener(AdsBannerCallback parentCallback, List list) {
        this.parentCallback = parentCallback;
        this.list = list;
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the same ad list the banner's pages were built from, so the tapped page
        // maps to its own ad.
        if (CollectionUtils.isNotBlank(((AdsBean) list.get(position)).getLink())) {
            //跳转广告
            Navigator.getInstance().openWebView(((AdsBean) list.get(position)).getLink());
        }
    }
}
