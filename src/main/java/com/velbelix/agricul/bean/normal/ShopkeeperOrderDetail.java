/*
 * Describes one order of the shopkeeper's shop, with its id, code, switch flag, remark, settle
 * date, paid amount and its goods. Fields are only read here.
 */
package com.velbelix.agricul.bean.normal;

import java.util.List;

/**
 * An order of the shopkeeper's shop.
 */
public class ShopkeeperOrderDetail {
    private String orderId;
    private String orderCode;
    private String isSwitch;
    private String remark;
    private String settleDate;
    private String paidAmount;
    /**
     * The goods rows reuse Uc_OrderDetailBean.OrderGoodsList, so a change to that class changes
     * these rows too.
     */
    private List<com.velbelix.agricul.bean.normal.Uc_OrderDetailBean.OrderGoodsList> orderGoodsList;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getIsSwitch() {
        return isSwitch;
    }

    public String getRemark() {
        return remark;
    }

    public String getSettleDate() {
        return settleDate;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public List<com.velbelix.agricul.bean.normal.Uc_OrderDetailBean.OrderGoodsList> getOrderGoodsList() {
        return orderGoodsList;
    }
}
