package com.velbelix.agricul.bean.normal;

import java.util.List;

/**
 * The home page's groups of goods.
 */
public class PeriodicCateList {
    private List<ProductGroup> groups;

    public List<ProductGroup> getGroups() {
        return groups;
    }
}
