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

    public Param getCertNo() {
        return certNo;
    }

    public Param getMobileNo() {
        return mobileNo;
    }

    public Param getCardNo() {
        return cardNo;
    }
}
