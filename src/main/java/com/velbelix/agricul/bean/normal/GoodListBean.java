package com.velbelix.agricul.bean.normal;

import java.util.List;

/**
 * A page of found goods.
 */
public class GoodListBean {
    private List<ProductBean> list;

    public List<ProductBean> getList() {
        return list;
    }
}
