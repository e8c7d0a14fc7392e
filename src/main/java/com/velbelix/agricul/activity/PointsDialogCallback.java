package com.velbelix.agricul.activity;

/**
 * Reaches the activity through two parent links to call loadData().
 */
class PointsDialogCallback implements com.velbelix.agricul.view.AppDialog.ConfirmCallback{

    final ConfirmReceiptCallback parent;

    PointsDialogCallback(final ConfirmReceiptCallback p) {
        parent = p;
    }

    @Override
    public void onConfirm() {
        parent.parent.activity.loadData();
    }
}
