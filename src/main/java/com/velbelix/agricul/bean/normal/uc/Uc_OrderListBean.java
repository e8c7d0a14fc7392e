/*
 * Holds one page of the user's orders with its page index and size, each order a ListBean of id,
 * code, status and goods. Only the nested classes are Serializable; the page itself is not. Fields
 * are only read here.
 */
package com.velbelix.agricul.bean.normal.uc;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's orders.
 */
public class Uc_OrderListBean {
    private int pageIndex;
    private int pageSize;
    private List<ListBean> list;

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String orderId;
        private String code;
        private String orderStatus;
        private List<GoodsListBean> goodsList;

        public String getOrderId() {
            return orderId;
        }

        public String getCode() {
            return code;
        }

        /** The order's state code (UcOrderAdapter: 1 to pay, 2/7 to ship, 3/8 to receive, 4/5/6/99 done). */
        public String getStatus() {
            // The getter is named getStatus though the field is orderStatus, and the code is a
            // string here but an int in Uc_OrderDetailBean.
            return orderStatus;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public static class GoodsListBean implements Serializable {
            private String goodsSpecificationId;
            private String title;
            /**
             * Goods rows here carry a logoId, not the url that Uc_OrderDetailBean's rows carry.
             */
            private String logoId;

            public String getGoodsSpecificationId() {
                return goodsSpecificationId;
            }

            public String getTitle() {
                return title;
            }

            public String getLogoId() {
                return logoId;
            }
        }
    }
}
