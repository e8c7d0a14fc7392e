/*
 * Handles check box clicks on type 2 rows. It stores the box's new state in the bean, tells the
 * adapter's listener if there is one, and has the adapter rebind all rows.
 */
package com.velbelix.agricul.adapter;

import android.view.View;

import com.velbelix.agricul.bean.normal.CenterPriceBean;

/**
 * 第二种模式点击click
 */
class SecondModeCheckClickListener implements View.OnClickListener {
    final PriceListAdapter adapter;
    final CenterPriceBean bean;
    final PriceListAdapter.PriceViewHolder holder;

    SecondModeCheckClickListener(PriceListAdapter adapter, CenterPriceBean bean, PriceListAdapter.PriceViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The box has already toggled by the time onClick runs, so isChecked gives the new state.
        bean.setCheck(holder.checkBox.isChecked());
        if (adapter.listener != null) {
            adapter.listener.onCheckChanged(bean);
        }
        adapter.notifyDataSetChanged();
    }
}
