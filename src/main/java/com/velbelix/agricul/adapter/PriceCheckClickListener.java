/*
 * Handles a click on a type 1 row's check box. It copies the box's new checked state into the
 * row's price bean, tells the adapter's listener if there is one, and then has the adapter rebind
 * all rows.
 */
package com.velbelix.agricul.adapter;

import android.view.View;

import com.velbelix.agricul.bean.normal.CenterPriceBean;

/**
 * 选择框点击
 */
class PriceCheckClickListener implements View.OnClickListener {
    final PriceListAdapter adapter;
    final CenterPriceBean bean;
    final PriceListAdapter.PriceViewHolder holder;

    PriceCheckClickListener(PriceListAdapter adapter, CenterPriceBean bean, PriceListAdapter.PriceViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The CheckBox has already toggled itself by the time onClick runs, so isChecked gives the
        // new state.
        bean.setCheck(holder.checkBox.isChecked());
        if (adapter.listener != null) {
            adapter.listener.onCheckChanged(bean);
        }
        // Rebinding lets onBindViewHolder show or hide the price editor to match the new check
        // state.
        adapter.notifyDataSetChanged();
    }
}
