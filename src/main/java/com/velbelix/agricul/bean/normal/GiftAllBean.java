package com.velbelix.agricul.bean.normal;

import java.util.List;

/**
 * A page of gift goods.
 */
public class GiftAllBean {
    private List<ProductBean> list;

    public List<ProductBean> getList() {
        return list;
    }
}
