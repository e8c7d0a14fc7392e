/*
 * Lowers one row's price by 1 on click, working on the field picked by the adapter's mode:
 * CenterPS in mode 1 and PricingPB in mode 2. The new value is written to the row's edit box
 * first, then parsed back from the box into the bean and copied to ChangedPrice. If the step would
 * go below the bean's getPc() value, a no_lower_price toast is shown and nothing changes.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.view.View;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.normal.CenterPriceBean;
import com.velbelix.agricul.utils.AppUtils;

class PriceDecreaseListener implements View.OnClickListener {
    final PriceListAdapter adapter;
    final CenterPriceBean bean;
    final PriceListAdapter.PriceViewHolder holder;

    PriceDecreaseListener(PriceListAdapter priceListAdapter, CenterPriceBean centerPriceBean, PriceListAdapter.PriceViewHolder priceViewHolder) {
        this.adapter = priceListAdapter;
        this.bean = centerPriceBean;
        this.holder = priceViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        double p2 = 0.0d;
        // Mode 1 lets the price land exactly on getPc(): with CenterPS 10 and getPc() 9, it steps
        // to 9.0.
        if (adapter.mode == 1) {
            // If the getter throws, p stays 0, and the step then passes only when getPc() is -1 or
            // less.
            double p = 0.0d;
            try {
                p = bean.getCenterPS();
            } catch (Exception e) {
            }
            if (p - 1.0d >= bean.getPc()) {
                // Double concatenation gives text such as "9.0", and the cursor is moved to its
                // end.
                holder.numberEdit.setText("" + (p - 1.0d));
                holder.numberEdit.setSelection(holder.numberEdit.getText().toString().length());
                // Parsing back from the box keeps the bean equal to the text shown.
                bean.setCenterPS(Double.parseDouble(holder.numberEdit.getText().toString()));
                bean.setChangedPrice(bean.getCenterPS());
            } else {
                AppUtils.showShortToast(adapter.context.getString(R.string.no_lower_price));
            }
        }
        if (adapter.mode == 2) {
            try {
                p2 = bean.getPricingPB();
            } catch (Exception e) {
            }
            // Mode 2 needs the result to be strictly above getPc(): with PricingPB 10 and getPc()
            // 9, the step is refused and the toast appears.
            if (p2 - 1.0d > bean.getPc()) {
                holder.numberEdit.setText("" + (p2 - 1.0d));
                holder.numberEdit.setSelection(holder.numberEdit.getText().toString().length());
                bean.setPricingPB(Double.parseDouble(holder.numberEdit.getText().toString()));
                bean.setChangedPrice(bean.getPricingPB());
            } else {
                AppUtils.showShortToast(adapter.context.getString(R.string.no_lower_price));
            }
        }
    }
}
