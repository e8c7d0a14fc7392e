package com.velbelix.agricul.bean.normal;

/**
 * What a quick payment starts with: the payer and the trade number.
 */
public class YiJiFuBean {
    private String userId;
    private String tradeNo;

    public String getUserId() {
        return userId;
    }

    public String getTradeNo() {
        return tradeNo;
    }
}
