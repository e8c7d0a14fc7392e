/*
 * Read-only holder of one balance change of a membership: flow type, date, account balance, amount
 * and notes. Every value is a string, so callers parse or format amounts themselves.
 */
package com.velbelix.agricul.bean.normal.uc;

/**
 * A change of a membership's balance.
 */
public class Uc_Vip_FlowItemBean {
    private String flowType;
    private String createdDate;
    private String accountBalance;
    private String amount;
    private String notes;

    public String getFlowType() {
        return flowType;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public String getAmount() {
        return amount;
    }

    public String getNotes() {
        return notes;
    }
}
