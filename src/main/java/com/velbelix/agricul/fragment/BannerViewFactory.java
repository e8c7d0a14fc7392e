package com.velbelix.agricul.fragment;

class BannerViewFactory implements com.bigkoo.convenientbanner.a.a_2 {

    final HomeBanner owner;

    BannerViewFactory(HomeBanner owner) {
        this.owner = owner;
    }

    @Override
    public Object a() {
        return createHolder();
    }

    public OtherHomeFragment.BannerHolder createHolder() {
        return owner.fragment.new BannerHolder();
    }
}
