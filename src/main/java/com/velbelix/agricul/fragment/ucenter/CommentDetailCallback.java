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

    CommentDetailCallback(Uc_MyOrderFragment fragment, List comments, Uc_OrderListBean.ListBean order) {
        this.fragment = fragment;
        this.comments = comments;
        this.order = order;
    }

    /**
     * Items are added in reply order, not goods order. The screen opens once, when the count
     * reaches the goods count; with 3 goods it opens on the third reply.
     */
    @Override
    public void onSuccess(CommentDetailBean bean, String module) {
        comments.add(bean);
        if (comments.size() == order.getGoodsList().size()) {
            Navigator.getInstance().openOrderGetComment(comments, order);
        }
    }
}
