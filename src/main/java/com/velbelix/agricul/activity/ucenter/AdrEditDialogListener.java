/*
 * Handles confirmation of the edit-success dialog by setting result code 1 and then finishing the
 * activity; the result must be set before finish.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.view.AppDialog;

 class AdrEditDialogListener implements AppDialog.ConfirmCallback {
    final AdrEditCallback parent;

    AdrEditDialogListener(AdrEditCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        parent.activity.setResult(1);
        parent.activity.finish();
    }
}
