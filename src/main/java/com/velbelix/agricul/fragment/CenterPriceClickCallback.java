/*
 * When a row's check state changes in PriceListAdapter, re-syncs the fragment's checkboxes; the
 * changed bean itself is not read.
 */
package com.velbelix.agricul.fragment;

import com.velbelix.agricul.adapter.PriceListAdapter;
import com.velbelix.agricul.bean.normal.CenterPriceBean;

class CenterPriceClickCallback implements PriceListAdapter.OnPriceCheckListener {
    final Uc_SetPriceFragment fragment;

    CenterPriceClickCallback(Uc_SetPriceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckChanged(CenterPriceBean centerPriceBean) {
        fragment.syncCheckBox();
    }
}
