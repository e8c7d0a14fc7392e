package com.dorrafen.superpayment.model;

/**
 * The token of a verified card, used by the payment that follows.
 */
public class VerifyCardResult {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
