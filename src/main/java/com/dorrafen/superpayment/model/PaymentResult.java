package com.dorrafen.superpayment.model;

/**
 * The status of a card payment (success / processing).
 */
public class PaymentResult {

    private String tradeStatus;

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }
}
