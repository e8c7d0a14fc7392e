/*
 * Sets pageNo to 1 and submits the prices; SetPricePagerCallback reads pageNo to pick the pager
 * page or to apply the changed prices.
 */
package com.velbelix.agricul.fragment;

import android.view.View;

class SetPriceModeOneClickListener implements View.OnClickListener {
    final Uc_SetPriceFragment fragment;

    SetPriceModeOneClickListener(Uc_SetPriceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.pageNo = 1;
        fragment.submitPrices();
    }
}
