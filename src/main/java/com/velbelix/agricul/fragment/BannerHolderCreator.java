package com.velbelix.agricul.fragment;

class BannerHolderCreator implements com.bigkoo.convenientbanner.a.a_2 {
    final AdsBannerCallback parent;

    BannerHolderCreator(AdsBannerCallback parent) {
        this.parent = parent;
    }

    @Override
    public Object a() {
        return newBannerView();
    }

    public HomeFragment.BannerHolder newBannerView() {
        return parent.fragment.new BannerHolder();
    }
}
