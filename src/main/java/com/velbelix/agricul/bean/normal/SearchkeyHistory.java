package com.velbelix.agricul.bean.normal;

/**
 * A word the user searched for.
 */
public class SearchkeyHistory {
    private String searchKey;

    public String getSearchKey() {
        return searchKey;
    }
}
