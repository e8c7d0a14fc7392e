/*
 * Supplies the gift banner with image holders; each createHolder call builds a new inner
 * BannerImageHolder bound to the GiftActivity reached through the callback.
 */
package com.velbelix.agricul.activity;

class GiftHolderCreator implements com.bigkoo.convenientbanner.holder.CBViewHolderCreator<GiftActivity.BannerImageHolder> {

    final GiftBannerCallback holder;

    GiftHolderCreator(GiftBannerCallback holder) {

        this.holder = holder;
    }

    @Override
    public GiftActivity.BannerImageHolder createHolder() {

        return holder.activity.new BannerImageHolder();
    }
}
