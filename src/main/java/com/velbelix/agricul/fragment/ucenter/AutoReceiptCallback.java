/*
 * Refreshes the order list once a delayed-receipt request succeeds, reaching the fragment through
 * the click listener that sent the request; only success is handled here.
 */
package com.velbelix.agricul.fragment.ucenter;

import com.velbelix.agricul.api.ResponseCallback;

class AutoReceiptCallback extends ResponseCallback<String>{

    final AutoReceiptClickListener clickListener;

    AutoReceiptCallback(AutoReceiptClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(String result, String module) {
        clickListener.fragment.refreshList();
    }
}
