/*
 * Raises a row's edited price by one when the plus button is pressed, with no upper limit. The
 * value is written into the edit box, then parsed back from the box text into the bean.
 */
package com.velbelix.agricul.adapter;

import android.view.View;

import com.velbelix.agricul.bean.normal.CenterPriceBean;

/**
 * 价格增加
 */
class PriceIncrementClickListener implements View.OnClickListener {
    final PriceListAdapter adapter;
    final CenterPriceBean bean;
    final PriceListAdapter.PriceViewHolder holder;

    PriceIncrementClickListener(PriceListAdapter adapter, CenterPriceBean bean, PriceListAdapter.PriceViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        double temp = 0.0;
        try {
            temp = bean.getChangedPrice();
        } catch (Exception e) {
        }
        // For example, 12.0 becomes 13.0 and the box shows "13.0". If reading the price threw,
        // counting starts from 0 and the box shows "1.0".
        temp = temp + 1.0;
        // This setText also triggers the row's PriceInputWatcher, which stores the same parsed
        // value.
        holder.numEdit.setText(temp + "");
        holder.numEdit.setSelection(holder.numEdit.getText().toString().length());
        bean.setChangedPrice(Double.parseDouble(holder.numEdit.getText().toString()));
    }
}
