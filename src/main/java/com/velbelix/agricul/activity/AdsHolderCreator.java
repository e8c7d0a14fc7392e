/*
 * Supplies the banner with image holders, each bound to the shopkeeper manager activity that is
 * reached through the ads callback.
 */
package com.velbelix.agricul.activity;

class AdsHolderCreator implements com.bigkoo.convenientbanner.holder.CBViewHolderCreator<ShopkeeperManagerActivity.BannerImageHolder> {

    final ShopkeeperManagerAdsCallback parent;

    AdsHolderCreator(final ShopkeeperManagerAdsCallback p) {
        parent = p;
    }

    @Override
    public ShopkeeperManagerActivity.BannerImageHolder createHolder() {
        return createAdsHolder();
    }

    public ShopkeeperManagerActivity.BannerImageHolder createAdsHolder() {
        // BannerImageHolder is a non-static inner class, so it is created with a qualified new on
        // parent.activity.
        return parent.activity.new BannerImageHolder();
    }
}
