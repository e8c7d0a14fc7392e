/*
 * Raises one row's price by 1 on click, with no upper bound: CenterPS when the adapter's mode is 1
 * and PricingPB when it is 2, while any other mode does nothing. The new value goes into the row's
 * edit box, is parsed back from the box into the bean, and is copied into ChangedPrice.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.view.View;

import com.velbelix.agricul.bean.normal.CenterPriceBean;

class PriceIncreaseListener implements View.OnClickListener {
    final PriceListAdapter adapter;
    final CenterPriceBean bean;
    final PriceListAdapter.PriceViewHolder holder;

    PriceIncreaseListener(PriceListAdapter priceListAdapter, CenterPriceBean centerPriceBean, PriceListAdapter.PriceViewHolder priceViewHolder) {
        this.adapter = priceListAdapter;
        this.bean = centerPriceBean;
        this.holder = priceViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        double price2 = 0.0d;
        if (adapter.mode == 1) {
            double price = 0.0d;
            // If the getter throws, the price restarts from 0, so the box shows "1.0".
            try {
                price = bean.getCenterPS();
            } catch (Exception e) {
            }
            // The sum is a double, so the text carries a decimal part: 5 becomes "6.0", which
            // parseDouble reads back as 6.
            holder.numberEdit.setText("" + (price + 1.0d));
            holder.numberEdit.setSelection(holder.numberEdit.getText().toString().length());
            bean.setCenterPS(Double.parseDouble(holder.numberEdit.getText().toString()));
            bean.setChangedPrice(bean.getCenterPS());
        }
        if (adapter.mode == 2) {
            try {
                // A failing getter leaves price2 at 0, the same fallback as mode 1.
                price2 = bean.getPricingPB();
            } catch (Exception e) {
            }
            holder.numberEdit.setText("" + (price2 + 1.0d));
            holder.numberEdit.setSelection(holder.numberEdit.getText().toString().length());
            bean.setPricingPB(Double.parseDouble(holder.numberEdit.getText().toString()));
            bean.setChangedPrice(bean.getPricingPB());
        }
    }
}
