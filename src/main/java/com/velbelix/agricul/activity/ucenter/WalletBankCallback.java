/*
 * Reads the user's bank cards for Uc_Wallet_MeActivity. It stores the number of cards in
 * bindStatus and copies the number and bank name of the default card into the activity.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.bean.normal.uc.Uc_WalletBankItemBean;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.utils.CollectionUtils;

import java.util.List;

class WalletBankCallback extends ResponseCallback<List<Uc_WalletBankItemBean>> {
    final Uc_Wallet_MeActivity activity;

    WalletBankCallback(Uc_Wallet_MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Uc_WalletBankItemBean> walletBankItemBeanList, String msg) {

        // If the list fails this check, nothing is written, so bindStatus, cardNumber and bankName
        // keep their earlier values.
        if (CollectionUtils.isNotEmpty(walletBankItemBeanList)) {
            activity.bindStatus = walletBankItemBeanList.size();

            for (int i = 0; i < walletBankItemBeanList.size(); i++) {
                Uc_WalletBankItemBean bankItemBean = walletBankItemBeanList.get(i);
                // A card is the default when getDefaultAccount returns "1". If several cards
                // match, the last one in the list wins, and if none match, the card fields stay
                // unchanged.
                if ("1".equals(bankItemBean.getDefaultAccount())) {
                    activity.cardNumber = bankItemBean.getBankNo();
                    activity.bankName = bankItemBean.getBankName();
                }
            }
        }
    }
}
