/*
 * Handles per-card actions from BankCardAdapter on Uc_Wallet_MyBankActivity. Setting a default
 * sends the card id straight to the server and reloads the data through MyBankDeleteCallback.
 * Deleting first asks for a password in a PasswordDialog, and MyBankPasswordListener then sends
 * the delete request.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.adapter.ucenter.BankCardAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.view.PasswordDialog;

class MyBankItemListener implements BankCardAdapter.BankCardListener {
    final Uc_Wallet_MyBankActivity activity;

    MyBankItemListener(Uc_Wallet_MyBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetDefault(int position) {
        // position indexes bankAdapter directly, and that item's id is sent with accountId to
        // setDefaultBankCard.
        ApiService.setDefaultBankCard(activity.accountId,
                activity.bankAdapter.getItem(position).getId(), new MyBankDeleteCallback(this));
    }

    @Override
    public void onDelete(int position) {
        PasswordDialog dialog = new PasswordDialog();
        // The same dialog instance is given to the listener, so the delete callback can dismiss it
        // when the reply arrives.
        dialog.showPasswordDialog(new MyBankPasswordListener(this,position,dialog), new EmptyClickListener(this));
    }
}
