/*
 * Read-only holder of one bank card entry: id, bank name, card number and the default-account
 * flag, with the flag kept as a string rather than a boolean.
 */
package com.velbelix.agricul.bean.normal.uc;

/**
 * A bank card of the wallet.
 */
public class Uc_WalletBankItemBean {
    private String id;
    private String bankName;
    private String bankNo;
    private String defaultAccount;

    public String getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getDefaultAccount() {
        return defaultAccount;
    }
}
