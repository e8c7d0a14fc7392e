package com.velbelix.agricul.bean.normal;

import java.util.List;

/**
 * A page of the shopkeeper's orders.
 */
public class ShopkeeperOrderListBean {
    private List<ShopkeeperOrderDetail> list;

    public List<ShopkeeperOrderDetail> getList() {
        return list;
    }
}
