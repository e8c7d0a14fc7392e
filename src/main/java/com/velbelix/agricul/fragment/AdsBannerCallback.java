/*
 * Fills the home fragment's banner from a list of ads. Each ad's image URL becomes one page, drawn
 * by BannerHolderCreator. Taps go to AdsBannerClickListener, which holds the same ad list so that
 * page positions match ad indices.
 */
package com.velbelix.agricul.fragment;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.AdsBean;

import java.util.ArrayList;
import java.util.List;

class AdsBannerCallback extends ResponseCallback<List<AdsBean>> {
    final HomeFragment fragment;

    AdsBannerCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<AdsBean> adsBeen, String msg) {
        //初始化图片数据
        ArrayList<String> imageList = new ArrayList<>();
        // The image list keeps the order of adsBeen, so page i shows ad i; the click listener
        // depends on that order.
        for (AdsBean adsBean : adsBeen) {
            imageList.add(adsBean.getImgUrl());
        }
        fragment.banner.setPages(new BannerHolderCreator(this), imageList)
                .setPageIndicator(new int[]{R.drawable.dot_false, R.drawable.dot_true})
                .setOnItemClickListener(new AdsBannerClickListener(this, adsBeen));
        // Auto-scrolling starts only after the pages are set, turning every 3000 ms.
        fragment.banner.startTurning(3000L);
    }
}
