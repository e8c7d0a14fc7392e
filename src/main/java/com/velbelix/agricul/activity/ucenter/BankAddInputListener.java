/*
 * Receives the text typed into an InputAlertDialog and sends it to ApiService.submitWithdraw
 * between the wallet activity's accountId and cardId, with BankAddCallback handling the reply.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.view.InputAlertDialog;

class BankAddInputListener implements InputAlertDialog.InputCallback {
    final Uc_Wallet_MeActivity activity;

    BankAddInputListener(Uc_Wallet_MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputConfirmed(String input) {
        ApiService.submitWithdraw(activity.accountId, input, activity.cardId, new BankAddCallback(this));
    }
}
