package com.velbelix.agricul.bean.normal;

import java.util.List;

/**
 * A page of the goods on sale (goods/shopitems.do, as the home's PagedItemList reads it).
 */
public class UploadAllBean {
    private List<ProductBean> items;

    public List<ProductBean> getList() {
        return items;
    }
}
