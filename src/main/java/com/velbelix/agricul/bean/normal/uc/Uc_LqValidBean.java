package com.velbelix.agricul.bean.normal.uc;

import java.util.List;

/**
 * A page of the user's gift cards.
 */
public class Uc_LqValidBean {
    private int total;
    private List<String> list;

    public int getTotal() {
        return total;
    }

    public List<String> getList() {
        return list;
    }
}
