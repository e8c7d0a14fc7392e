/*
 * Describes one of the user's orders in full: ids, status and activity type as ints, buyer name,
 * phone and address, amounts, gift-card amount, comments, payment description and its goods rows.
 * It and its nested OrderGoodsList are Serializable, and every field is only read here.
 */
package com.velbelix.agricul.bean.normal;

import java.io.Serializable;
import java.util.List;

/**
 * An order of the user in full.
 */
public class Uc_OrderDetailBean implements Serializable {
    private String orderId;
    private String orderCode;
    /**
     * orderStatus is an int here but a string in Uc_OrderListBean.ListBean.
     */
    private int orderStatus;
    private int activityType;
    private String userName;
    private String phone;
    private String address;
    /**
     * amount and paidAmount are strings while giftCardAmount is a double, so any sum across them
     * needs the strings parsed first.
     */
    private String amount;
    private String paidAmount;
    private double giftCardAmount;
    private String comments;
    private String orderPayMethodDes;
    private List<OrderGoodsList> orderGoodsList;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getActivityType() {
        return activityType;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public double getGiftCardAmount() {
        return giftCardAmount;
    }

    public String getComments() {
        return comments;
    }

    public String getOrderPayMethodDes() {
        return orderPayMethodDes;
    }

    public List<OrderGoodsList> getOrderGoodsList() {
        return orderGoodsList;
    }

    /**
     * One good of an order: spec id, title, spec text, price and count, all as strings.
     * ShopkeeperOrderDetail holds these rows as well.
     */
    public static class OrderGoodsList implements Serializable {
        private String goodsSpecificationId;
        private String title;
        private String specificationDesc;
        private String price;
        private String number;
        private String url;

        public String getGoodsSpecificationId() {
            return goodsSpecificationId;
        }

        public String getTitle() {
            return title;
        }

        public String getSpecificationDesc() {
            return specificationDesc;
        }

        public String getPrice() {
            return price;
        }

        public String getNumber() {
            return number;
        }

        public String getUrl() {
            return url;
        }
    }
}
