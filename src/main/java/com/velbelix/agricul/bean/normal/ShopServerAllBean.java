package com.velbelix.agricul.bean.normal;

import java.util.List;

/**
 * The shops of an area.
 */
public class ShopServerAllBean {
    private List<LocationServer> list;

    public List<LocationServer> getList() {
        return list;
    }
}
