/*
 * Takes the amount typed in the withdraw dialog, stores it in the activity's cardId field, and
 * shows the password dialog only while walletState is above zero.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.view.InputAlertDialog;

class WithdrawInputListener implements InputAlertDialog.InputCallback {
    final WalletWithdrawCallback parent;

    WithdrawInputListener(WalletWithdrawCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onInputConfirmed(String input) {
        parent.activity.cardId = input;
        // With 0 withdrawals left, the input is still stored, but nothing further happens.
        if (parent.activity.walletState > 0) {
            parent.activity.showPasswordDialog();
        }
    }
}
