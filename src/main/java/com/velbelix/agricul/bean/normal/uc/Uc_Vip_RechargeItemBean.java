/*
 * Read-only holder of one membership recharge: amount, status text and two dates, all strings. The
 * date getters keep the underscore spelling of their fields.
 */
package com.velbelix.agricul.bean.normal.uc;

/**
 * A recharge of a membership.
 */
public class Uc_Vip_RechargeItemBean {
    private String amount;
    private String statusDesc;
    private String submit_date;
    private String process_date;

    public String getAmount() {
        return amount;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getSubmit_date() {
        return submit_date;
    }

    public String getProcess_date() {
        return process_date;
    }
}
