package com.velbelix.agricul.bean.normal;

import java.util.List;

/**
 * A page of comments on a good.
 */
public class GoodCommentAllBean {
    private List<GoodComment> list;

    public List<GoodComment> getList() {
        return list;
    }
}
