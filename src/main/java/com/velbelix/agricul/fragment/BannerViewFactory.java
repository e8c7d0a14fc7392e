/*
 * Creates page holders for the banner widget, each one an inner BannerHolder bound to the owner's
 * fragment instance.
 */
package com.velbelix.agricul.fragment;

class BannerViewFactory implements com.bigkoo.convenientbanner.holder.CBViewHolderCreator<OtherHomeFragment.BannerHolder> {

    final HomeBanner owner;

    BannerViewFactory(HomeBanner owner) {
        this.owner = owner;
    }

    @Override
    public OtherHomeFragment.BannerHolder createHolder() {
        return owner.fragment.new BannerHolder();
    }
}
