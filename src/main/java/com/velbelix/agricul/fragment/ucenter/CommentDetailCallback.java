package com.velbelix.agricul.fragment.ucenter;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.CommentDetailBean;
import com.velbelix.agricul.bean.normal.uc.Uc_OrderListBean;
import com.velbelix.agricul.cache.Navigator;

import java.util.List;

class CommentDetailCallback extends ResponseCallback<CommentDetailBean> {

    final Uc_MyOrderFragment fragment;
    final List comments;
    final Uc_OrderListBean.ListBean order;
    /** The goods' place in the order (and in comments). */
    final int position;

    CommentDetailCallback(Uc_MyOrderFragment fragment, List comments, Uc_OrderListBean.ListBean order, int position) {
        this.fragment = fragment;
        this.comments = comments;
        this.order = order;
        this.position = position;
    }

    /**
     * Each item goes to its goods' place. The screen opens once, when every place is filled; with
     * 3 goods it opens on the third reply.
     */
    @Override
    public void onSuccess(CommentDetailBean bean, String module) {
        comments.set(position, bean);
        if (!comments.contains(null)) {
            Navigator.getInstance().openOrderGetComment(comments, order);
        }
    }
}
