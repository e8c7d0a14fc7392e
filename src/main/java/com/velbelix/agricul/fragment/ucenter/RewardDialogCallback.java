/*
 * Refreshes the order list when the reward message is confirmed, reaching the fragment through the
 * receipt callback and its click listener.
 */
package com.velbelix.agricul.fragment.ucenter;

import com.velbelix.agricul.view.AppDialog;

class RewardDialogCallback implements AppDialog.ConfirmCallback {

    final ReceiptCallback callback;

    RewardDialogCallback(ReceiptCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        callback.clickListener.fragment.refreshList();
    }
}
