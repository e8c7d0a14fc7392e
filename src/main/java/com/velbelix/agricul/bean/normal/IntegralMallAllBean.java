package com.velbelix.agricul.bean.normal;

import java.util.List;

/**
 * A page of the points mall.
 */
public class IntegralMallAllBean {
    private List<IntegralMall> list;

    public List<IntegralMall> getList() {
        return list;
    }
}
