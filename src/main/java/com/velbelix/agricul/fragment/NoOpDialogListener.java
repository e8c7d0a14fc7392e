package com.velbelix.agricul.fragment;

import com.velbelix.agricul.view.AppDialog;

class NoOpDialogListener implements AppDialog.ConfirmCallback {

    final PermissionCheckClickListener parent;

    NoOpDialogListener(PermissionCheckClickListener listener) {
        this.parent = listener;
    }

    @Override
    public void onConfirm() {
        // The dialog only informs the user; nothing to do on confirm.
    }
}
