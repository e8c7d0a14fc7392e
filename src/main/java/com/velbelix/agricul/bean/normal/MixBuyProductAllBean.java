package com.velbelix.agricul.bean.normal;

import java.util.List;

/**
 * A page of goods that can be bought mixed, with the order minimum and step.
 */
public class MixBuyProductAllBean {
    private String moq;
    private String ioq;
    private List<MixBuyProductBean> goods;

    public String getMoq() {
        return moq;
    }

    public String getIoq() {
        return ioq;
    }

    public List<MixBuyProductBean> getGoods() {
        return goods;
    }
}
