package com.velbelix.agricul.bean.normal;

import java.util.List;

/**
 * A page of goods to put on sale.
 */
public class UploadAllBean {
    private List<ProductBean> list;

    public List<ProductBean> getList() {
        return list;
    }
}
