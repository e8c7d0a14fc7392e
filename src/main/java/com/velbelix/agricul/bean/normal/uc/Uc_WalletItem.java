/*
 * Read-only holder of one wallet: a type string and a nested AccountBean carrying the account's
 * id, code, balance and withdraw balance, all as strings. getAccount returns null when no account
 * was filled in.
 */
package com.velbelix.agricul.bean.normal.uc;

/**
 * A wallet of the user.
 */
public class Uc_WalletItem {
    private String walletType;
    private AccountBean account;

    public String getWalletType() {
        return walletType;
    }

    public AccountBean getAccount() {
        return account;
    }

    /**
     * Static nested, so an AccountBean can exist without an enclosing Uc_WalletItem.
     */
    public static class AccountBean {
        private String id;
        private String code;
        private String balance;
        private String withdrawBalance;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getBalance() {
            return balance;
        }

        public String getWithdrawBalance() {
            return withdrawBalance;
        }
    }
}
