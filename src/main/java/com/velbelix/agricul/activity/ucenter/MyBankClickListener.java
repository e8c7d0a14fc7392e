/*
 * Handles clicks on the my-bank screen by opening the bank edit screen through Navigator. It reads
 * the activity's accountId at click time, not at construction.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;

import com.velbelix.agricul.cache.Navigator;

class MyBankClickListener implements View.OnClickListener {
    final Uc_Wallet_MyBankActivity activity;

    MyBankClickListener(Uc_Wallet_MyBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.getInstance().openBankEdit(activity.accountId);
    }
}
