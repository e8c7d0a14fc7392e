package com.velbelix.agricul.bean.normal;

import java.util.List;

/**
 * The goods of an order, each with its comment.
 */
public class CommentListParentBean {
    private List<CommentListBean> goodsList;

    public List<CommentListBean> getGoodsList() {
        return goodsList;
    }
}
