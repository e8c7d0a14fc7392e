package com.velbelix.agricul.bean.normal;

import java.util.List;

/**
 * The home page's ad block: the ads and the product and package lists that go with them.
 */
public class Advertisement {
    private List<AdDetail> ads;
    private List<ProductBean> products;
    private List<ProductGroup> packages;

    public List<AdDetail> getAds() {
        return ads;
    }

    public List<ProductBean> getProducts() {
        return products;
    }

    public List<ProductGroup> getPackages() {
        return packages;
    }
}
