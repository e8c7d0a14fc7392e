package com.dorrafen.superpayment.model;

import java.util.List;

/**
 * The user's bound cards and the pact number of the default one.
 */
public class QueryBindCard {

    private List<BindCard> cardList;
    private String defaultPactNo;

    public List<BindCard> getCardList() {
        return cardList;
    }

    public void setCardList(List<BindCard> cardList) {
        this.cardList = cardList;
    }

    public String getDefaultPactNo() {
        return defaultPactNo;
    }

    public void setDefaultPactNo(String defaultPactNo) {
        this.defaultPactNo = defaultPactNo;
    }
}
