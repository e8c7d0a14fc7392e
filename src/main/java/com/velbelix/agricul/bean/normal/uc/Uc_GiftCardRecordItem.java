/*
 * Describes one use of a gift card: its use type, time, remark, the balance and the amount, all
 * kept as strings and only read here.
 */
package com.velbelix.agricul.bean.normal.uc;

/**
 * A use of a gift card.
 */
public class Uc_GiftCardRecordItem {
    private String useType;
    private String createTime;
    private String remark;
    private String balance;
    private String amount;

    public String getUseType() {
        return useType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getBalance() {
        return balance;
    }

    public String getAmount() {
        return amount;
    }
}
