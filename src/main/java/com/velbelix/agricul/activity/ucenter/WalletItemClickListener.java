/*
 * Opens the wallet detail screen for a tapped wallet row, passing the row's account id and wallet
 * type to Navigator.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;
import android.widget.AdapterView;

import com.velbelix.agricul.cache.Navigator;

class WalletItemClickListener implements AdapterView.OnItemClickListener {
    final Uc_WalletActivity activity;

    WalletItemClickListener(Uc_WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as an index into walletAdapter's items, so the list must
        // have no header rows that shift positions.
        String accountId = activity.walletAdapter.getItems().get(position).getAccount().getId();
        String walletType = activity.walletAdapter.getItems().get(position).getWalletType();
        Navigator.getInstance().openWalletMe(accountId, walletType);
    }
}
