package com.velbelix.agricul.bean.normal.uc;

import java.util.List;

/**
 * A page of the wallet's money flow.
 */
public class Uc_MoneyFlowBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String flowType;
        private String createdDate;
        private String accountBalance;
        private String amount;
        private String notes;

        public String getFlowType() {
            return flowType;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getAccountBalance() {
            return accountBalance;
        }

        public String getAmount() {
            return amount;
        }

        public String getNotes() {
            return notes;
        }
    }
}
