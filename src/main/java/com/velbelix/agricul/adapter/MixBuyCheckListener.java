/*
 * Keeps MixBuyAdapter's selection map in step with one row's checkbox, keyed by the product's
 * goods spec id.
 */
package com.velbelix.agricul.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.velbelix.agricul.bean.normal.MixBuyProductBean;

class MixBuyCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MixBuyAdapter adapter;
    final CheckBox checkBox;
    final MixBuyProductBean product;

    MixBuyCheckListener(MixBuyAdapter adapter, CheckBox checkBox, MixBuyProductBean product) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.product = product;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {

        // Setting the checkbox to the state it already has does not fire the listener again, and
        // put and remove tolerate duplicate or absent keys.
        if (isCheck) {
            checkBox.setChecked(true);
            adapter.selected.put(product.getGoodsSpecId(), product);
        } else {
            adapter.selected.remove(product.getGoodsSpecId());
            checkBox.setChecked(false);
        }
    }
}
