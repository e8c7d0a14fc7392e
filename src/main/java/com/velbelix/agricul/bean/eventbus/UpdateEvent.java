package com.velbelix.agricul.bean.eventbus;

import com.velbelix.agricul.bean.normal.ProductBean;
import com.velbelix.agricul.bean.normal.ProductGroup;

import java.util.List;

/**
 * More of the home list: either groups of goods or goods, to add to what is shown.
 */
public class UpdateEvent {

    private final List<ProductGroup> groups;
    private final List<ProductBean> goods;

    public UpdateEvent(List<ProductGroup> groups, List<ProductBean> goods) {
        this.groups = groups;
        this.goods = goods;
    }

    public List<ProductGroup> getGroups() {
        return groups;
    }

    public List<ProductBean> getGoods() {
        return goods;
    }
}
