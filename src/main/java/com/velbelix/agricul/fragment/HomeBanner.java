package com.velbelix.agricul.fragment;

/**
 * Owner of the home banner's holder factory (BannerViewFactory) and click listener
 * (BannerClickListener): the home tab whose banner they serve.
 */
class HomeBanner {
    final OtherHomeFragment fragment;

    HomeBanner(OtherHomeFragment fragment) {
        this.fragment = fragment;
    }
}
