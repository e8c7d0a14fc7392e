/*
 * Holds one page of goods as a list of ProductBean items.
 */
package com.velbelix.agricul.bean.normal;

import java.util.List;

/**
 * A page of goods.
 */
public class PagedItemList {
    private List<ProductBean> items;

    public List<ProductBean> getItems() {
        return items;
    }
}
