/*
 * Forwards a tap on an order row to the adapter's OnGoodsClickListener, passing the specification
 * id of the good captured when the row was bound. The listener field is read at click time, and a
 * null listener makes the tap do nothing.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.view.View;

import com.velbelix.agricul.bean.normal.Uc_OrderDetailBean;

class OrderGoodsClickListener implements View.OnClickListener {
    final OrderGoodsAdapter adapter;
    final Uc_OrderDetailBean.OrderGoodsList goods;

    OrderGoodsClickListener(OrderGoodsAdapter orderGoodsAdapter, Uc_OrderDetailBean.OrderGoodsList orderGoodsList) {
        adapter = orderGoodsAdapter;
        goods = orderGoodsList;
    }

    @Override
    public void onClick(View v) {
        if(adapter.goodsListener != null) {
            adapter.goodsListener.onSpecificationSelected(goods.getGoodsSpecificationId());
        }
    }
}
