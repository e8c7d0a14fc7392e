/*
 * Wraps the gateway's list of supported banks, each a BindCardBin; the setter stores and the
 * getter returns the same list reference.
 */
package com.dorrafen.superpayment.model;

import java.util.List;

/**
 * The banks the gateway supports.
 */
public class QuerySupportBankResult {

    private List<BindCardBin> cardList;

    public List<BindCardBin> getCardList() {
        return cardList;
    }

    public void setCardList(List<BindCardBin> cardList) {
        this.cardList = cardList;
    }
}
