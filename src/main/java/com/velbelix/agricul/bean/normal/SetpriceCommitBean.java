/*
 * Builds a price submission for one goods spec: callers set the goods id, spec id and prices, and
 * nothing here reads them back.
 */
package com.velbelix.agricul.bean.normal;

/**
 * A price set for a good's spec.
 */
public class SetpriceCommitBean {
    private String goodsId;
    private String specId;
    private String prices;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public void setPrices(String prices) {
        this.prices = prices;
    }
}
