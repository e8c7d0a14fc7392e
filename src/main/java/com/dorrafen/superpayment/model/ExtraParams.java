package com.dorrafen.superpayment.model;

/**
 * Values the caller already knows of the user (name, ID, phone, card), filled into the SDK's forms.
 * A stable value is shown but can't be edited.
 */
public class ExtraParams {

    /**
     * One prefilled value and whether the user may change it.
     */
    public static class Param {

        private String value;
        private boolean stable;

        public Param(String value, boolean stable) {
            this.value = value;
            this.stable = stable;
        }

        public String getValue() {
            return value;
        }

        public boolean isStable() {
            return stable;
        }
    }

    private Param realName;
    private Param certNo;
    private Param mobileNo;
    private Param cardNo;

    public Param getRealName() {
        return realName;
    }

    public void setRealName(Param realName) {
        this.realName = realName;
    }

    public Param getCertNo() {
        return certNo;
    }

    public void setCertNo(Param certNo) {
        this.certNo = certNo;
    }

    public Param getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(Param mobileNo) {
        this.mobileNo = mobileNo;
    }

    public Param getCardNo() {
        return cardNo;
    }

    public void setCardNo(Param cardNo) {
        this.cardNo = cardNo;
    }
}
