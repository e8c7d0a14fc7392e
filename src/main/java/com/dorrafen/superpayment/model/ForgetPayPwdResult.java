package com.dorrafen.superpayment.model;

/**
 * The token of a verified card, used to reset the pay password.
 */
public class ForgetPayPwdResult {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
