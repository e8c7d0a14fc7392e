/*
 * Groups a default shop ID, an order statistics block of type FarmingDetail, a list of
 * LocationServer shops and two price-setting flags into one Serializable holder.
 */
package com.velbelix.agricul.bean.normal;

import java.io.Serializable;
import java.util.List;

public class FarmingAllBean implements Serializable{

    /**
     * Nothing here checks that defaultShopId matches any entry in shopList.
     */
    private String defaultShopId;
    private FarmingDetail orderStatistics;
    private List<LocationServer> shopList;
    /**
     * Both flags are primitives and stay false when never set.
     */
    private boolean selfsetprice;//自动调整商品价格的权限
    private boolean shopsetprice;//自动调整商品价格开关

    public boolean isShopsetprice() {
        return shopsetprice;
    }

    public void setShopsetprice(boolean shopsetprice) {
        this.shopsetprice = shopsetprice;
    }

    public boolean isSelfsetprice() {
        return selfsetprice;
    }

    public void setSelfsetprice(boolean selfsetprice) {
        this.selfsetprice = selfsetprice;
    }

    public List<LocationServer> getShopList() {
        return shopList;
    }

    public void setShopList(List<LocationServer> shopList) {
        this.shopList = shopList;
    }

    public FarmingDetail getOrderStatistics() {
        return orderStatistics;
    }

    public void setOrderStatistics(FarmingDetail orderStatistics) {
        this.orderStatistics = orderStatistics;
    }

    public String getDefaultShopId() {
        return defaultShopId;
    }

    public void setDefaultShopId(String defaultShopId) {
        this.defaultShopId = defaultShopId;
    }
}
