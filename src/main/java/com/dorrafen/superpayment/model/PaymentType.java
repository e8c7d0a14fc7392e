package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * The way the user chose to pay: its type and, for a bound card, the card.
 */
public class PaymentType implements Serializable {

    private int type;
    private BindCard bindCard;

    public void setType(int type) {
        this.type = type;
    }

    public BindCard getBindCard() {
        return bindCard;
    }

    public void setBindCard(BindCard bindCard) {
        this.bindCard = bindCard;
    }
}
