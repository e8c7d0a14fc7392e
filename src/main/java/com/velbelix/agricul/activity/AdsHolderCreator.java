package com.velbelix.agricul.activity;

/**
 * Builds one BannerImageHolder each time the banner asks for a holder.
 */
class AdsHolderCreator implements com.bigkoo.convenientbanner.a.a_2 {

    final ShopkeeperManagerAdsCallback parent;

    AdsHolderCreator(final ShopkeeperManagerAdsCallback p) {
        parent = p;
    }

    @Override
    public Object a() {
        return createAdsHolder();
    }

    public ShopkeeperManagerActivity.BannerImageHolder createAdsHolder() {
        // An inner-class holder needs the outer activity instance.
        return parent.activity.new BannerImageHolder();
    }
}
