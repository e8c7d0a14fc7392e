/*
 * Read-only holder of one page of withdrawals, kept as a list of nested ListBean entries.
 */
package com.velbelix.agricul.bean.normal.uc;

import java.util.List;

/**
 * A page of the wallet's withdrawals.
 */
public class Uc_WithDrawBean {
    /**
     * Null until filled; getList returns this same list object, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One withdrawal: submitter, bank, bank account, amount, notes, submitting date and process
     * result, every value a string and readable only through getters.
     */
    public static class ListBean {
        private String submittername;
        private String bank;
        private String bankAccount;
        private String amount;
        private String notes;
        private String submittingDate;
        private String processResult;

        public String getSubmittername() {
            return submittername;
        }

        public String getBank() {
            return bank;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public String getAmount() {
            return amount;
        }

        public String getNotes() {
            return notes;
        }

        public String getSubmittingDate() {
            return submittingDate;
        }

        public String getProcessResult() {
            return processResult;
        }
    }
}
