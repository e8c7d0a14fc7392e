/*
 * Handles a click on a price row's check box: it copies the box's checked state into that row's
 * CenterPriceBean, passes the bean to the adapter's listener when one is set, and then redraws the
 * whole list.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.view.View;

import com.velbelix.agricul.bean.normal.CenterPriceBean;

class CheckClickListener implements View.OnClickListener {
    final PriceListAdapter adapter;
    final CenterPriceBean bean;
    final PriceListAdapter.PriceViewHolder holder;

    CheckClickListener(PriceListAdapter priceListAdapter, CenterPriceBean centerPriceBean, PriceListAdapter.PriceViewHolder priceViewHolder) {
        this.adapter = priceListAdapter;
        this.bean = centerPriceBean;
        this.holder = priceViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The box has already toggled by the time onClick runs, so the bean gets the state the
        // user now sees.
        this.bean.setCheck(this.holder.selectBox.isChecked());
        if (this.adapter.listener != null) {
            this.adapter.listener.onPriceSelected(this.bean);
        }
        this.adapter.notifyDataSetChanged();
    }
}
