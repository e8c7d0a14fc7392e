/*
 * Applies a cart's select-all box to every good in that cart, redraws the goods list, then tells
 * the MixCartAdapter's listener that the cart changed.
 */
package com.velbelix.agricul.adapter;

import android.widget.CompoundButton;

final class MixCartCheckListener implements CompoundButton.OnCheckedChangeListener{

    final MixCartAdapter owner;
    final MixCartAdapter.CartGoodAdapter adapter;
    MixCartCheckListener(MixCartAdapter owner, MixCartAdapter.CartGoodAdapter adapter){
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // setAllChecked with refresh true already calls notifyDataSetChanged before the explicit
        // call below.
        adapter.setAllChecked(isChecked, true);
        adapter.notifyDataSetChanged();

        if (owner.listener != null) {
            owner.listener.onCartChanged();
        }
    }

}
