/*
 * Handles confirmation of a dialog on Uc_Wallet_MeActivity; onConfirm is empty, so confirming runs
 * no code here.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.view.AppDialog;

class WalletMeDialogListener implements AppDialog.ConfirmCallback {
    final Uc_Wallet_MeActivity activity;

    WalletMeDialogListener(Uc_Wallet_MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {

    }
}
