/*
 * Forwards a tap on a mall item's view to the adapter's exchange listener with that item. The
 * listener is read at click time, and if none is set the tap is ignored.
 */
package com.velbelix.agricul.activity;

import android.view.View;

import com.velbelix.agricul.bean.normal.IntegralMall;

class IntegralMallItemClickListener implements View.OnClickListener {

    final IntegralMallActivity.MallAdapter holder;
    final IntegralMall mall;

    IntegralMallItemClickListener(IntegralMallActivity.MallAdapter holder, IntegralMall mall) {
        this.holder = holder;
        this.mall = mall;
    }

    @Override
    public void onClick(View v) {
        if (null != holder.listener) {
            holder.listener.onExchange(mall);
        }
    }
}
