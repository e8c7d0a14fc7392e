/*
 * Handles a click on a type 1 row's check box in mode 3 when checking is refused. It unchecks the
 * box and shows a short toast with the no_allowe_shelf string.
 */
package com.velbelix.agricul.adapter;

import android.view.View;

import com.velbelix.agricul.R;
import com.velbelix.agricul.utils.AppUtils;

/**
 * 上架失败提示
 */
class ShelfDeniedClickListener implements View.OnClickListener {
    final PriceListAdapter adapter;
    final PriceListAdapter.PriceViewHolder holder;

    ShelfDeniedClickListener(PriceListAdapter adapter, PriceListAdapter.PriceViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The click has already toggled the box on, so it is set back to false.
        holder.checkBox.setChecked(false);
        AppUtils.showShortToast(adapter.context.getString(R.string.no_allowe_shelf));
    }
}
