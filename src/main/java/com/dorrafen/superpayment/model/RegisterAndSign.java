package com.dorrafen.superpayment.model;

/**
 * A new card binding, known by its pact number until it is confirmed.
 */
public class RegisterAndSign {

    private String pactNo;

    public String getPactNo() {
        return pactNo;
    }

    public void setPactNo(String pactNo) {
        this.pactNo = pactNo;
    }
}
