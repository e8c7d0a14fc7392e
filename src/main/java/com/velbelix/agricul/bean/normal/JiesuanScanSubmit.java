/*
 * Builds the request for a scan checkout. Callers set the member code, the coupon code and a list
 * of ProductInfoEntity rows, one per scanned good. The class has setters only, so nothing in it
 * reads the values back.
 */
package com.velbelix.agricul.bean.normal;

import java.util.List;

/**
 * A scan checkout: member and coupon codes and the scanned goods.
 */
public class JiesuanScanSubmit {
    private String memberBarCode;
    private String couponBarCode;
    private List<ProductInfoEntity> GOODS;

    public void setMemberBarCode(String memberBarCode) {
        this.memberBarCode = memberBarCode;
    }

    public void setCouponBarCode(String couponBarCode) {
        this.couponBarCode = couponBarCode;
    }

    public void setGOODS(List<ProductInfoEntity> GOODS) {
        this.GOODS = GOODS;
    }

    /**
     * One scanned good: its gsid, count and price, all kept as strings, so callers format the
     * numbers themselves.
     */
    public static class ProductInfoEntity {
        private String gsid;
        private String num;
        private String price;

        public void setGsid(String gsid) {
            this.gsid = gsid;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
