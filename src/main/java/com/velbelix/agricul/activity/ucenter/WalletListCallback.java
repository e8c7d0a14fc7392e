/*
 * Fills the wallet list on Uc_WalletActivity from the reply, then refreshes the adapter.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.bean.normal.uc.Uc_WalletItem;
import com.velbelix.agricul.api.ResponseCallback;

import java.util.List;

class WalletListCallback extends ResponseCallback<List<Uc_WalletItem>> {
    final Uc_WalletActivity activity;

    WalletListCallback(Uc_WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Uc_WalletItem> data, String msg) {
        // A null or empty reply keeps the adapter's current items.
        if (null == data || data.size() == 0) return;
        // the centerYijifu wallet is not listed
        for (int i=0;i<data.size();i++){
            if(data.get(i).getWalletType().equals("centerYijifu")){
                // remove(i--) steps the index back so the element shifted into slot i is also
                // checked; for example, two adjacent centerYijifu entries are both removed.
                data.remove(i--);
            }
        }
        activity.walletAdapter.setItems(data);
        activity.walletAdapter.notifyDataSetChanged();
    }
}
