package com.velbelix.agricul.fragment;

import android.widget.CompoundButton;

/**
 * The cart's "select all" box: selects or clears every good, then the total follows.
 */
class CartCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CartFragment fragment;

    CartCheckedListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (fragment.cartAdapter != null) {
            fragment.cartAdapter.setAllSelected(isChecked);
            fragment.updatePrice();
        }
    }
}
