/*
 * Lowers a row's edited price by one when the minus button is pressed, but never below the bean's
 * getPc value. The new value is written into the edit box and then parsed back from the box into
 * the bean.
 */
package com.velbelix.agricul.adapter;

import android.view.View;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.normal.CenterPriceBean;
import com.velbelix.agricul.utils.AppUtils;

class PriceDecrementClickListener implements View.OnClickListener {

    final PriceListAdapter adapter;
    final CenterPriceBean bean;
    final PriceListAdapter.PriceViewHolder holder;

    PriceDecrementClickListener(PriceListAdapter adapter, CenterPriceBean bean, PriceListAdapter.PriceViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // If reading the changed price throws, the step starts from 0.
        double temsubs = 0.0;
        try {
            temsubs = bean.getChangedPrice();
        } catch (Exception e) {
        }

        // For example, a changed price of 12.0 with pc 10.0 becomes 11.0. A changed price of 10.5
        // would drop to 9.5, which is below 10.0, so nothing changes and a toast is shown instead.
        if ((temsubs - 1) >= bean.getPc()) {
            temsubs = temsubs - 1;
            // Setting the text also fires the row's PriceInputWatcher, which writes the parsed
            // value into the tagged bean before the line below stores it again.
            holder.numEdit.setText(temsubs + "");
            holder.numEdit.setSelection(holder.numEdit.getText().toString().length());
            bean.setChangedPrice(Double.parseDouble(holder.numEdit.getText().toString()));
        } else {
            AppUtils.showShortToast(adapter.context.getString(R.string.no_lower_price));
        }
    }
}
