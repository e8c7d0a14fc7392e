/*
 * Adds the selected product spec to the cart with the quantity typed in numEdit. No request is
 * sent when no spec is selected.
 */
package com.velbelix.agricul.activity;

import android.text.TextUtils;

import com.velbelix.agricul.api.ApiService;

class GoodDetailAddToCartTask implements Runnable {

    final GoodDetailActivity activity;

    GoodDetailAddToCartTask(GoodDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {

        String specId = activity.getSelectedSpecId();

        if (!TextUtils.isEmpty(specId)) {
            String quantity = activity.numEdit.getText().toString().trim();
            // A quantity of exactly "0" is sent as 1, and the field is corrected to match. Any
            // other text, including empty, is sent as typed.
            if (quantity.equals("0")) {
                quantity = "1";
                activity.numEdit.setText("1");
            }
            ApiService.addToCart(specId,
                    quantity,
                    new GoodDetailAddToCartCallback(this));
        }
    }
}
