/*
 * Applies the select-all check box to every row of the price adapter, then redraws the list and
 * syncs the check box state on the fragment.
 */
package com.velbelix.agricul.fragment;

import android.widget.CompoundButton;

class ShelfCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final Uc_SetPriceFragment fragment;

    ShelfCheckedListener(Uc_SetPriceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // With no adapter yet, or when statusIndex is 3, selection is refused and a message is
        // shown instead.
        if(null == fragment.priceAdapter || fragment.statusIndex==3){
            fragment.showMessage("有不可上架商品");
            return;
        }
        fragment.priceAdapter.selectAll(isChecked);
        fragment.priceAdapter.notifyDataSetChanged();
        fragment.syncCheckBox();
    }


}
