/*
 * Receives an order's comment list and opens the order comment screen with it. The list it fills
 * is made fresh by the fragment for each tap, so goods from earlier taps never mix in.
 */
package com.velbelix.agricul.fragment.ucenter;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.CommentListParentBean;
import com.velbelix.agricul.bean.normal.uc.Uc_OrderListBean;
import com.velbelix.agricul.cache.Navigator;

import java.util.List;

class CommentListCallback extends ResponseCallback<CommentListParentBean> {

    final Uc_MyOrderFragment fragment;
    final List comments;
    final Uc_OrderListBean.ListBean order;

    CommentListCallback(Uc_MyOrderFragment fragment, List comments, Uc_OrderListBean.ListBean order) {
        this.fragment = fragment;
        this.comments = comments;
        this.order = order;
    }

    @Override
    public void onSuccess(CommentListParentBean result, String module) {
        // Appends rather than replaces; the screen opens on each successful reply, with no check
        // that the goods list is non-empty.
        comments.addAll(result.getGoodsList());
        Navigator.getInstance().openOrderComment(comments, order);
    }
}
