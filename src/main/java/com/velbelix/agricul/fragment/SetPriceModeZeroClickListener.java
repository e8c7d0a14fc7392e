/*
 * Sets pageNo to 0 and submits the prices; SetPricePagerCallback reads pageNo to decide which
 * pager page to show.
 */
package com.velbelix.agricul.fragment;

import android.view.View;

class SetPriceModeZeroClickListener implements View.OnClickListener {
    final Uc_SetPriceFragment fragment;

    SetPriceModeZeroClickListener(Uc_SetPriceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.pageNo = 0;
        fragment.submitPrices();
    }
}
