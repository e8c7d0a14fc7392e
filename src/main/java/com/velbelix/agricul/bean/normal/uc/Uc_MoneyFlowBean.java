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

    /**
     * One change of the wallet's balance: the same record as a membership's.
     */
    public static class ListBean extends Uc_Vip_FlowItemBean {
    }
}
