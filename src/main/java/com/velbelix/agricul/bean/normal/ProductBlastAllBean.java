package com.velbelix.agricul.bean.normal;

import java.util.List;

/**
 * A page of hot goods.
 */
public class ProductBlastAllBean {
    private List<ProductBean> list;

    public List<ProductBean> getList() {
        return list;
    }
}
