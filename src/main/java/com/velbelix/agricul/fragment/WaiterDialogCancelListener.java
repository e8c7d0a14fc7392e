/*
 * Confirm callback for the no-permission dialog; its onConfirm is empty, so confirming triggers
 * nothing more.
 */
package com.velbelix.agricul.fragment;

import com.velbelix.agricul.view.AppDialog;

class WaiterDialogCancelListener implements AppDialog.ConfirmCallback {
    final HomeWaiterClickListener parent;

    WaiterDialogCancelListener(HomeWaiterClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
    }
}
