/*
 * Holds the card position and the open PasswordDialog for one delete request. When a password is
 * entered, it looks up the card and sends that card's id with the password to
 * ApiService.deleteBankCard.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.bean.normal.uc.Uc_WalletBankItemBean;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.view.PasswordDialog;

class MyBankPasswordListener implements PasswordDialog.PasswordListener {
    final MyBankItemListener parent;
    final int position;
    final PasswordDialog dialog;

    MyBankPasswordListener(MyBankItemListener parent, int position, PasswordDialog dialog) {
        this.parent = parent;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onPasswordEntered(String password) {
        // The position is resolved only when the password arrives, so the adapter must still hold
        // the same items in the same order. A reload in between could select a different card.
        Uc_WalletBankItemBean item = parent.activity.bankAdapter.getItem(position);
        ApiService.deleteBankCard(item.getId(), password, new MyBankPasswordCallback(this));
    }
}
