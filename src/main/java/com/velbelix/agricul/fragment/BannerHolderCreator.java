/*
 * Gives the banner a new page holder each time it asks; each holder is an inner
 * HomeFragment.BannerHolder bound to the fragment that owns the banner.
 */
package com.velbelix.agricul.fragment;

class BannerHolderCreator implements com.bigkoo.convenientbanner.holder.CBViewHolderCreator<HomeFragment.BannerHolder> {
    final AdsBannerCallback parent;

    BannerHolderCreator(AdsBannerCallback parent) {
        this.parent = parent;
    }

    @Override
    public HomeFragment.BannerHolder createHolder() {
        return newBannerView();
    }

    public HomeFragment.BannerHolder newBannerView() {
        // Creating an inner-class instance needs the fragment itself, reached through the parent
        // callback.
        return parent.fragment.new BannerHolder();
    }
}
